/*
 * Demo window that opens a frame with two buttons. Their listeners call back into this panel to
 * run an open dialog for mp3 files or a save dialog for m3u playlists, and each dialog prints what
 * it returns to standard output.
 */
package telvozo;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import com.solvato.macfilechooser.FileChooserBase;
import com.solvato.macfilechooser.MacOpenFileDialog;

public class DialogDemoPanel extends JPanel {

    /**
     * Builds and shows its own frame, so constructing the panel is all main needs; closing the
     * frame exits the JVM.
     */
    public DialogDemoPanel() {
        JFrame frame = new JFrame("Test");
        frame.setSize(800, 600);
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        frame.add(this);
        frame.setLocationRelativeTo(null);

        JButton openDialog = new JButton("Show Open Dialog");
        openDialog.addActionListener(new OpenDialogListener(this));
        JButton saveDialog = new JButton("Show Save Dialog");
        saveDialog.addActionListener(new SaveDialogListener(this));
        add(openDialog);
        add(saveDialog);
        frame.setVisible(true);
    }


    /**
     * Runs the dialog and then prints each selected file; a null array prints nothing.
     */
    final void showOpenDialog() {

        MacOpenFileDialog openDialog = new MacOpenFileDialog();
        openDialog.setTitle("Musik hinzufügen");
        openDialog.setDirectory("Hinzufügen");
        openDialog.setCanCreateDirectories(true);
        openDialog.setFileTypes(new String[]{"mp3"});
        openDialog.runDialog();
        File[] files = openDialog.getSelectedFiles();
        if (files != null) {
            for (File file : files) {
                System.out.println("file = " + file);
            }
        }
    }

    /**
     * Configures the save panel, runs it, and prints both the chosen file and the file type the
     * panel reports, without a null check.
     */
    final void showSaveDialog() {
        FileChooserBase nsSavePanel = new FileChooserBase();
        nsSavePanel.setTitle("Als M3U-Playlist speichern");
        nsSavePanel.setDirectory("Playlist speichern");
        nsSavePanel.setFileExtension("Playlist speichern untern:");
        nsSavePanel.setLabel("playlist.m3u");
        nsSavePanel.setFileTypes(new String[]{"m3u"});
        nsSavePanel.setShowHidden(true);
        nsSavePanel.runDialog();
        File selectedFile = nsSavePanel.getSelectedFile();
        System.out.println("selectedFile = " + selectedFile);
        System.out.println("nsSavePanel.getSelectedFileType() = " + nsSavePanel.selectedFileType());
    }


    public static void main(String[] args) {
        new DialogDemoPanel();
    }


}
