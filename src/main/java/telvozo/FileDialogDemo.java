/*
 * Shows an empty frame, then opens an XFileDialog owned by that frame with a title and a preset
 * filename, and prints the values returned by its c and a methods.
 */
package telvozo;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import net.mideria.XFileDialog;

public class FileDialogDemo {

    public static void main(String[] args) {

        JFrame frame = new JFrame("Test");
        frame.setSize(800, 600);
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
        XFileDialog dialog = new XFileDialog(frame);
        dialog.initWithWindowTitle("Test");
        dialog.setFilename("test-sam.mp3");
        String file=dialog.c();
        System.out.println("file = " + file);
        System.out.println("dialog.getDirectory() = " + dialog.a());
    }
}
