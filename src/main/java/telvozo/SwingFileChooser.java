/*
 * Implements FileChooser with one JFileChooser shared by every instance, so the title, filters,
 * selection mode and current directory carry over from one instance to the next. Each constructor
 * only records the owner window and reconfigures the shared chooser. The show methods run it
 * modally against that owner and return null on cancel.
 */
package telvozo;

import java.awt.Window;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * An implementation using the Swing file chooser.
 */
public class SwingFileChooser implements FileChooser {

    /**
     * Static: created once when the class loads and reused by all instances.
     */
    private static JFileChooser chooser = new JFileChooser();

    private Window owner;

    public void setSelectedFileName(String fileName) {
        System.out.println("not yet implemented");
    }

    public Object getNativeComponent() {
        return chooser;
    }

    public void setMultiSelectionEnabled(boolean multiSelectionEnabled) {
        chooser.setMultiSelectionEnabled(multiSelectionEnabled);
    }

    public void setApproveButtonText(String buttonLabel) {
        chooser.setApproveButtonText(buttonLabel);
    }

    public void setApproveButtonToolTip(String buttonToolTip) {
        chooser.setApproveButtonToolTipText(buttonToolTip);
    }

    public SwingFileChooser(File dir) {
        // No owner window, and multi-selection turned on.
        this(null, dir, false, true);
    }

    @Override
    public void setVisible(boolean v) {
    }

    public SwingFileChooser(Window parent, File dir, boolean retryOnError, boolean multiSelect) {
        this.owner = parent;
        chooser.setMultiSelectionEnabled(multiSelect);
        // Overwrites the directory left by any earlier instance; a null dir points the chooser at
        // the user's default directory.
        chooser.setCurrentDirectory(dir);
    }

    /** The selected directory, or the parent of the selected file. */
    public File getDirectory() {
        // Null until something has been selected; a selected file is replaced by its parent
        // folder.
        File file = chooser.getSelectedFile();
        if (file != null && !file.isDirectory()) {
            file = file.getParentFile();
        }
        return file;
    }

    public File[] showOpenDialog() {
        if (chooser.showOpenDialog(owner) == JFileChooser.APPROVE_OPTION) {
            // Reads the shared chooser's current flag, so a setting made through another instance
            // decides the shape of the result.
            if (chooser.isMultiSelectionEnabled()) {
                return chooser.getSelectedFiles();
            }
            else {
                return new File[] { chooser.getSelectedFile() };
            }
        }
        else {
            return null;
        }
    }

    public File showSaveDialog() {
        if (chooser.showSaveDialog(owner) == JFileChooser.APPROVE_OPTION) {
            return chooser.getSelectedFile();
        }
        else {
            return null;
        }
    }

    public void setDialogTitle(String title) {
        chooser.setDialogTitle(title);
    }

    @Deprecated
    public void setFilters(ExtensionFilterSpec... filterSpecs) {
        // Convert
        FileNameExtensionFilter[] fileNameExtensionFilters = new FileNameExtensionFilter[filterSpecs.length];
        // One filter per spec, in order; FileNameExtensionFilter throws for a spec with no
        // extensions.
        for (int i = 0; i < filterSpecs.length; i++) {
            fileNameExtensionFilters[i] = new FileNameExtensionFilter(filterSpecs[i].getLabel(), filterSpecs[i].getExtensions());
        }
        setFileFilters(fileNameExtensionFilters);
    }

    public void setFileFilters(FileNameExtensionFilter... filters) {
        // Remove all the existing filters...
        for (FileFilter fileFilter : chooser.getChoosableFileFilters()) {
            // getChoosableFileFilters returns a copy, so removing inside the loop does not disturb
            // the iteration; the accept-all filter is removed too.
            chooser.removeChoosableFileFilter(fileFilter);
        }

        // Setup whether all filter is allowed
        chooser.setAcceptAllFileFilterUsed(isAcceptAllFilterUsed());

        // The new filters are added after the accept-all entry that the line above restores when
        // its flag was on, in the order given.
        for (FileNameExtensionFilter nextFilter : filters) {
            chooser.addChoosableFileFilter(nextFilter);
        }
    }

    public boolean isAcceptAllFilterUsed() {
        return chooser.isAcceptAllFileFilterUsed();
    }

    public void setAcceptAllFilterUsed(boolean setting) {
        chooser.setAcceptAllFileFilterUsed(setting);
    }

    public void setSelectionMode(int fileSelectionMode) {
        chooser.setFileSelectionMode(fileSelectionMode);
    }

    /**
     * Returns the first extension of the active filter, or of the first extension filter while
     * "all files" is active; null without extension filters.
     */
    public String getDefaultExtension() {
        FileFilter filter = chooser.getFileFilter();
        for (FileFilter choosable : chooser.getChoosableFileFilters()) {
            // Once filter holds an extension filter it is kept, so the first extension filter in
            // the list wins. With accept-all active and choosables [All Files, mp3, wav], the
            // first pass sets All Files, the second sets mp3, and "mp3" is returned.
            if (!(filter instanceof FileNameExtensionFilter)) {
                filter = choosable;
            }
        }
        if (filter instanceof FileNameExtensionFilter) {
            // Index 0 always exists, because a FileNameExtensionFilter cannot be built without
            // extensions.
            return ((FileNameExtensionFilter) filter).getExtensions()[0];
        }
        return null;
    }
}
