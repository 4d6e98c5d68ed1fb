/*
 * Collects files from a source directory recursively through FileUtils2 with a FileSelector
 * filter, and prepares a CopyProgressDialog with a message, status texts and link and cancel
 * tasks. It then copies up to ten of those files into a target directory with ProgressCopyTask.
 * The progress listener and cancel task are attached before the dialog is shown and the task is
 * started, so events from the start of the copy reach the dialog.
 */
package com.solvato.gui.test;

import java.io.File;
import java.util.ArrayList;

import telvozo.CopyProgressDialog;
import telvozo.FileUtils2;
import telvozo.ProgressCopyTask;
import telvozo.Stopwatch;

public class CopyTaskFrame {

    public CopyTaskFrame() {

        ArrayList<File> files = FileUtils2.getDirFilesRecursive2(
                new File("/Users/demo/Music/Prince_Kay_One-Rich_Kidz-DE-2013-VOiCE/"), new FileSelector(this), true);

        File targetFile = new File("/Users/demo/Desktop/test2/");

        CopyProgressDialog progressModal = new CopyProgressDialog();
        progressModal.setHtmlMessage(
                String.format("Kopieren von %d Tracks nach \"<a href=\"cmd:headlineTask()\">%s</a>\"",
                        files.size(), targetFile.getName()));
        progressModal.setStatus("Kopieren stoppen", "Stopping...");
        progressModal.setLinkTask(new CopyCancelTask(this, targetFile));


        Stopwatch stopWatch = new Stopwatch(false);

        // The loop stops once the index reaches the array length, so at most the first 10 files
        // are taken in list order. Example: with 25 files found, entries 0 to 9 are used.
        File[] filesA = new File[10];        
        int i = 0;
        for (File f : files) {
            filesA[i] = f;
            i++;
            if (i > filesA.length - 1) {
                break;
            }
        }

        System.out.println("filesA = " + filesA);
        
        ProgressCopyTask task = new ProgressCopyTask(filesA, targetFile);
        task.addListener(new CopyProgressListener(this, progressModal));
        progressModal.setCancelTask(new CopyStartTask(this, task));
        progressModal.setVisible(true);
        stopWatch.resetTimer();
        task.start();


    }

    public static void main(String[] args) {
        new CopyTaskFrame();

    }
}
