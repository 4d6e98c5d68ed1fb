package telvozo;

import java.awt.Window;
import java.io.File;

/**
 * File chooser for Windows: the Swing chooser in the platform's look and feel.
 */
public class WindowsFileChooser extends SwingFileChooser {

    public WindowsFileChooser(Window window, File dir, boolean retryOnError, boolean multi) {
        super(window, dir, retryOnError, multi);
    }
}
