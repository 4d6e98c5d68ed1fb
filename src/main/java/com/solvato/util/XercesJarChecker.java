/*
 * Searches every directory listed in the java.ext.dirs system property, including subdirectories,
 * for files named xerces.jar in any letter case, and shows a modal dialog listing them if any turn
 * up. checkExtensionDirs collects the matches and hands them to showCorruptFiles. That method
 * builds one hyperlink per file, and clicking a link reveals its file through OpenFileListener.
 * The dialog also gets a button whose DialogExitListener disposes it and exits the JVM. main only
 * runs the check.
 */
package com.solvato.util;

import java.awt.Font;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.DirectoryFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.jdesktop.swingx.JXHyperlink;
import org.jdesktop.swingx.JXLabel;

import telvozo.BorderUtils;
import telvozo.MainFrames;
import telvozo.MultiFireButton;

public class XercesJarChecker {

    /**
     * Shared by all calls and assigned once in the static block below, so it is non-null before
     * any static method uses it.
     */
    private static IOFileFilter xercesJarFilter = null;

    private Logger logger = Logger.getLogger(XercesJarChecker.class.getName());

    static {
        //Matches xerces.jar files
        xercesJarFilter = new XercesJarFilter();
    }




    public static void checkExtensionDirs() {
        // Java 9 and later have no extension folders: the property is unset there
        String extensionsPaths = System.getProperty("java.ext.dirs", "");

        // Splits on the platform path separator, ':' on Unix and ';' on Windows; an unset property
        // yields a single empty entry.
        String[] paths = extensionsPaths.split(File.pathSeparator);

        // Becomes true once any directory yields a match, so it ends equal to corruptFiles being
        // non-empty.
        boolean oneIsFound = false;

        ArrayList <File>corruptFiles = new ArrayList<File>();

        for (String path : paths) {
            File pathFile = new File(path);

            //Check if the path exists
            if (pathFile.exists()) {

                //Check if the xerces.jar is in this directory
                Collection<File> filesInDir =
                        FileUtils.listFiles(pathFile,
                        xercesJarFilter,
                        DirectoryFileFilter.DIRECTORY);

                if (!filesInDir.isEmpty()) {
                    oneIsFound = true;
                }

                for (File corruptFile : filesInDir) {
                    corruptFiles.add(corruptFile);
                }
            }
        }

        //If the file is found, then show the corrupt files
        if (oneIsFound) {
            // Reached only with at least one match, so the dialog never shows an empty list.
            showCorruptFiles(corruptFiles);
        }
    }

    /**
     * The dialog is modal, so the final setVisible blocks the caller until the dialog is disposed
     * or the exit button ends the JVM.
     */
    public static void showCorruptFiles(ArrayList<File> files) {
        JDialog dialog = new JDialog(MainFrames.getMainFrame());
        dialog.setModal(true);

        dialog.setSize(800, 600);
        dialog.setDefaultCloseOperation(
                javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        JPanel p = new JPanel();

        JXLabel description = new JXLabel("" +
                "DeckStudio can't start. Please delete the following corrupt " +
                "files and restart DeckStudio.");

        description.setLineWrap(true);
        description.setMaxLineSpan(500);
        Font f = UIManager.getFont("Label.font");
        // Keeps the look-and-feel's label font family but enlarges it to 16 points.
        description.setFont(f.deriveFont(16f));

        MultiFireButton exitButton = new MultiFireButton("Close DeckStudio");
        exitButton.addActionListener(new DialogExitListener(dialog));

        p.setLayout(new MigLayout("", "[grow,fill]", ""));
        p.setBorder(BorderUtils.createTitledBorder(" ", p));
        // Width constraint 300:400: means a minimum of 300, a preferred 400 and no maximum.
        p.add(description, "gapbottom 20, w 300:400:,grow");

        for (File file : files) {
            JXHyperlink fileLabel = new JXHyperlink();
            // The listener reads this link's action command, which falls back to the text set on
            // the next line, so each link reveals its own file.
            fileLabel.addActionListener(new OpenFileListener(fileLabel));
            fileLabel.setText(file.getAbsolutePath());
            p.add(fileLabel, "newline");
        }

        // grow 0 keeps the button at its natural width instead of filling the growing column.
        p.add(exitButton, "grow 0,newline, gaptop 20");


        dialog.add(p);
        dialog.pack();
        // A null reference component centers the dialog on the screen.
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    public static void main(String[] args) {
        checkExtensionDirs();
    }
}
