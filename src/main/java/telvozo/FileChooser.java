/*
 * Common contract for the AWT, Swing and platform-selecting choosers: set the title, filters,
 * selection mode and button text, then call a show method. AwtFileChooser and SwingFileChooser
 * return null from both show methods when the user cancels.
 */
package telvozo;

import java.io.File;

import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Common interface of the platform file choosers.
 */
public interface FileChooser {

    File getDirectory();

    File[] showOpenDialog();

    File showSaveDialog();

    void setDialogTitle(String title);

    @Deprecated
    void setFilters(ExtensionFilterSpec... filterSpecs);

    void setFileFilters(FileNameExtensionFilter... filters);

    boolean isAcceptAllFilterUsed();

    void setAcceptAllFilterUsed(boolean setting);

    Object getNativeComponent();

    void setSelectionMode(int fileSelectionMode);

    void setApproveButtonText(String buttonLabel);

    void setApproveButtonToolTip(String buttonToolTip);

    void setMultiSelectionEnabled(boolean multiSelectionEnabled);

    String getDefaultExtension();

    void setSelectedFileName(String fileName);

    void setVisible(boolean v);
}
