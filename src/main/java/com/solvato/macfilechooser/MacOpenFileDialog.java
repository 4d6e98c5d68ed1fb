/*
 * Open-style chooser that can return several paths. Files and directories are selectable by
 * default. Each runDialog calls the native open dialog, and storeResults turns the returned path
 * array into File objects while also setting the first path as the single selection.
 */
package com.solvato.macfilechooser;

import java.awt.Window;
import java.io.File;

public class MacOpenFileDialog extends FileChooserBase {

   /**
    * Files from the last dialog that returned a result. It stays null until then.
    */
   private File[] selectedFiles;

   public MacOpenFileDialog() {
      super();
      // files and directories can be chosen by default
      canChooseFiles = true;
      canChooseDirectories = true;
   }

   public File[] getSelectedFiles() {
      return selectedFiles;
   }

   /**
    * A null result leaves both selectedFiles and the earlier selectedPath unchanged. For two
    * returned paths, selectedFiles gets two Files and getSelectedFile returns the first. An empty
    * array gives an empty selectedFiles and a null selectedPath.
    */
   private void storeResults(final String... paths) {
      if (paths == null)
         return;

      selectedFiles = new File[paths.length];
      for (int i = 0; i < paths.length; i++) {
         selectedFiles[i] = new File(paths[i]);
      }
      selectedPath = paths.length > 0 ? paths[0] : null;
   }

   /**
    * Differs from runDialog() only by passing hasParent true to the native call.
    */
   @Override
   public void runDialog(Window parent) {
      String[] result = NativeFileChooserMac.OpenNativeFileDialog2(
              getTitle(),
              getDirectory(),
              getFileExtension(),
              getLabel(),
              getMessage(),
              isCanChooseFiles(),
              isCanChooseDirectories(),
              isCanCreateDirectories(),
              isShowHidden(),
              getFileTypes(),
              true);
      storeResults(result);
   }

   @Override
   public void runDialog() {
      String[] result = NativeFileChooserMac.OpenNativeFileDialog2(
              getTitle(),
              getDirectory(),
              getFileExtension(),
              getLabel(),
              getMessage(),
              isCanChooseFiles(),
              isCanChooseDirectories(),
              isCanCreateDirectories(),
              isShowHidden(),
              getFileTypes(),
              false);
      storeResults(result);
   }
}
