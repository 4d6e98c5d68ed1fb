package telvozo;

import java.awt.Window;
import java.io.File;

/**
 * File chooser for Mac OS X: the Swing chooser in the platform's look and feel.
 */
public class MacFileChooser extends SwingFileChooser {

    public MacFileChooser(Window window, File dir, boolean retryOnError, boolean multi) {
        super(window, dir, retryOnError, multi);
    }
}
