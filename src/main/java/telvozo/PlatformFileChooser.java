/*
 * Picks a Windows, macOS or Swing chooser when constructed and forwards every FileChooser call to
 * it, remembering the file picked by the last show call. resolveSelectedFile then checks that
 * choice against the delegate's default extension. In a sandboxed macOS app, a name without an
 * extension triggers a warning and a new dialog; otherwise the default extension is applied.
 * Callers therefore show a dialog first and resolve afterwards.
 */
package telvozo;

import com.solvato.jnative.mac.JNativeMacJava7;
import com.solvato.util.FileUtils2;
import com.solvato.util.HC_OS;

import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Delegates to the file chooser of the current platform.
 */
public class PlatformFileChooser implements FileChooser {

    public static String allFilesLabel = "All Files";

    private Logger logger = Logger.getLogger(getClass().getName());

    /**
     * Set once in the constructor and never replaced, so the platform choice is fixed for the
     * object's life.
     */
    private FileChooser delegate = null;

    /** Record the selected file */
    private File selected;

    private Window owner;

    /**
     * Decides which dialog resolveSelectedFile reopens after an extension warning: a save dialog
     * when true, an open dialog when false.
     */
    private boolean retryOnError;

    public static void setAllFilesLabel(String allFilesLabel) {
        PlatformFileChooser.allFilesLabel = allFilesLabel;
    }
    
    /**
     * True only on macOS and only when the app runs sandboxed; that case alone makes
     * resolveSelectedFile refuse names without an extension.
     */
    public static boolean isNativeMacDialog() {
        boolean result = false;
        if (HC_OS.isMacOSX()) {
            result = JNativeMacJava7.isSandboxed();
        }
        return result;
    }

    public PlatformFileChooser(Window window, File dir, boolean retryOnError, boolean multi) {
        this.owner = window;
        this.retryOnError = retryOnError;
        // Windows is tested before macOS, and any other system gets the Swing chooser.
        if (HC_OS.isWindows()) {
            delegate = new WindowsFileChooser(window, dir, retryOnError, multi);
        }
        else if (HC_OS.isMacOSX()) {
            System.out.println("mac");
            delegate = new MacFileChooser(window, dir, retryOnError, multi);
        }
        else {
            delegate = new SwingFileChooser(window, dir, retryOnError, multi);
        }
        logger.log(Level.INFO, "FC=" + delegate);
    }

    public FileChooser getDelegate() {
        return delegate;
    }

    public File getSelectedFile() {
        return selected;
    }

    @Override
    public void setVisible(boolean v) {
        delegate.setVisible(v);
    }

    @Override
    public File getDirectory() {
        return delegate.getDirectory();
    }

    @Override
    public File[] showOpenDialog() {
        File[] selection = delegate.showOpenDialog();
        // Keeps only the first of several files; a null or empty result clears the previous
        // selection.
        if (selection != null && selection.length > 0) {
            this.selected = selection[0];
        }
        else {
            this.selected = null;
        }
        return selection;
    }

    @Override
    public File showSaveDialog() {
        // A cancelled save dialog stores null, which clears any earlier choice.
        this.selected = delegate.showSaveDialog();
        return selected;
    }

    @Override
    public void setDialogTitle(String title) {
        delegate.setDialogTitle(title);
    }

    @Deprecated
    public void setFilters(ExtensionFilterSpec... filterSpecs) {
        delegate.setFilters(filterSpecs);
    }

    public void setFileFilters(FileNameExtensionFilter... filters) {
        delegate.setFileFilters(filters);
    }

    @Override
    public boolean isAcceptAllFilterUsed() {
        return delegate.isAcceptAllFilterUsed();
    }

    @Override
    public void setAcceptAllFilterUsed(boolean setting) {
        delegate.setAcceptAllFilterUsed(setting);
    }

    @Override
    public Object getNativeComponent() {
        return delegate.getNativeComponent();
    }

    @Override
    public void setSelectionMode(int fileSelectionMode) {
        delegate.setSelectionMode(fileSelectionMode);
    }

    @Override
    public void setApproveButtonText(String buttonLabel) {
        delegate.setApproveButtonText(buttonLabel);
    }

    @Override
    public void setApproveButtonToolTip(String buttonToolTip) {
        delegate.setApproveButtonToolTip(buttonToolTip);
    }

    @Override
    public void setMultiSelectionEnabled(boolean multiSelectionEnabled) {
        delegate.setMultiSelectionEnabled(multiSelectionEnabled);
    }

    @Override
    public String getDefaultExtension() {
        return delegate.getDefaultExtension();
    }

    @Override
    public void setSelectedFileName(String fileName) {
        delegate.setSelectedFileName(fileName);
    }

    public void setFileFilter(FileFilter fileFilter) {
        throw new AssertionError("todo");
    }

    public File resolveSelectedFile() {
        File answer = getSelectedFile();
        // Read before the null check so that both branches use the same extension.
        String ext = delegate.getDefaultExtension();
        if (answer != null) {
            // Enforce extension
            if ((ext == null || FileUtils2.getFileExtension(answer) == null) && isNativeMacDialog()) {
                // Display warning
                String disallowString = String.format(NativeChooserMessages.getInstance().getBundle()
                                              .getString("no_extension_error.msg"), ext, answer.getName(), ext);

                JOptionPane.showMessageDialog(owner, disallowString);

                // Reopens a dialog, which replaces selected, then resolves again. The recursion
                // stops only when the user cancels, which makes selected null, or picks a name
                // that passes the check.
                if (retryOnError) {
                    showSaveChooser(owner);
                    return resolveSelectedFile();
                }
                else {
                    showOpenChooser(owner);
                    return resolveSelectedFile();
                }
            }
            else if (ext != null && ext.trim().length() > 0){
                return FileUtils2.withExtension(answer, ext);
            }
        }
        return answer;
    }

    public void setDirectoryMode(boolean directoryMode) {
        throw new AssertionError("todo");
    }

    /**
     * parent is not used, since the delegate got its owner at construction. Returns APPROVE_OPTION
     * and stores the first file when at least one file came back.
     */
    public int showOpenChooser(Container parent) {
        File[] files = delegate.showOpenDialog();
        if (files != null && files.length > 0) {
            this.selected = files[0];
            return JFileChooser.APPROVE_OPTION;
        }
        else {
            this.selected = null;
            return JFileChooser.CANCEL_OPTION;
        }
    }

    /**
     * Maps the save result to APPROVE_OPTION or CANCEL_OPTION, depending on whether a file came
     * back.
     */
    public int showSaveChooser(Container parent) {
        this.selected = delegate.showSaveDialog();
        return selected != null ? JFileChooser.APPROVE_OPTION : JFileChooser.CANCEL_OPTION;
    }
}
