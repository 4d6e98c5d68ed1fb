/*
 * Runnable that calls cancel() on the held ProgressCopyTask; CopyTaskFrame registers it as the
 * dialog's cancel task.
 */
package com.solvato.gui.test;

import telvozo.ProgressCopyTask;

class CopyStartTask implements Runnable{
    
    final ProgressCopyTask task;
    final CopyTaskFrame owner;

    CopyStartTask(CopyTaskFrame owner, ProgressCopyTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
       task.cancel();
    }

}
