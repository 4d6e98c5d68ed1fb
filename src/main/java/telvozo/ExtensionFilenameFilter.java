/*
 * Adapts Swing extension filters to the AWT FilenameFilter that AwtFileChooser installs on its
 * FileDialog. A name passes when any filter accepts the file formed from the directory and that
 * name.
 */
package telvozo;

import java.io.File;
import java.io.FilenameFilter;

import javax.swing.filechooser.FileNameExtensionFilter;

class ExtensionFilenameFilter implements FilenameFilter {

    final FileNameExtensionFilter[] filters;

    final AwtFileChooser owner;

    ExtensionFilenameFilter(AwtFileChooser owner, FileNameExtensionFilter[] filters) {
        this.owner = owner;
        this.filters = filters;
    }

    public boolean accept(File file, String name) {
        for (FileNameExtensionFilter extensionFilter : filters) {
           if (extensionFilter.accept(new File(file, name))) {
               return true;
           }
        }
        // An empty filter array rejects every name.
        return false;
    }
}
