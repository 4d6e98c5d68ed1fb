/*
 * Reacts to property-change events from a copy task. An "evt.progress" event carries a
 * ProgressInfo that updates the dialog and its hint text, and "evt.task_done" disposes the dialog.
 * lastRemaining keeps the previous remaining-time value between events.
 */
package com.solvato.gui.test;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import com.solvato.util.SizeFormat;

import telvozo.CopyProgressDialog;
import telvozo.ProgressInfo;

class CopyProgressListener implements PropertyChangeListener{


    long lastRemaining = 0;
    final CopyProgressDialog dialog;
    final CopyTaskFrame owner;


    CopyProgressListener(CopyTaskFrame owner, CopyProgressDialog progressModal) {
        this.owner = owner;
        dialog = progressModal;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {

        if(event.getPropertyName().equals("evt.progress")) {                   
            ProgressInfo progressInfo = (ProgressInfo) event.getNewValue();
            dialog.updateProgress(progressInfo);


            // The remaining time is shown only when it differs by less than 5000 from the previous
            // event. Example: 60000 then 58000 differ by 2000, so the time is shown; 60000 then
            // 20000 gives the placeholder. The first event is compared against 0.
            if(Math.abs(progressInfo.getRemaining()-lastRemaining) < 5000) {
                dialog.setHint(String.format("%s von %s  -  noch %s", SizeFormat.formatBytes(progressInfo.getDone()), SizeFormat.formatBytes(progressInfo.getTotal()), SizeFormat.formatDuration(progressInfo.getRemaining())));

            } else {                        
                dialog.setHint(String.format("%s von %s  -  %s", SizeFormat.formatBytes(progressInfo.getDone()), SizeFormat.formatBytes(progressInfo.getTotal()), "Estimating time remaining..."));
            }
            // Updated on every progress event, so each comparison uses the immediately preceding
            // value.
            lastRemaining = progressInfo.getRemaining();
        } else if (event.getPropertyName().equals("evt.task_done")) {
            dialog.dispose();
        }
    }
}
