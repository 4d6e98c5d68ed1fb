/*
 * Runnable that CopyTaskFrame hands to the copy dialog as its link task; running it passes the
 * copy target to DesktopHelper.revealFile.
 */
package com.solvato.gui.test;

import java.io.File;

import telvozo.DesktopHelper;

class CopyCancelTask implements Runnable{

    final File target;
    final CopyTaskFrame owner;

    CopyCancelTask(CopyTaskFrame owner, File targetFile) {
        this.owner = owner;
        target = targetFile;
    }


    @Override
    public void run() {
        DesktopHelper.revealFile(target);


    }

}
