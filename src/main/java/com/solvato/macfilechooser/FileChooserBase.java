/*
 * Holds the options for a native file dialog and runs a save-style dialog through
 * NativeFileChooserMac. Callers set options through the setters, call one of the runDialog
 * methods, and then read the outcome with getSelectedFile. The options reach the native call
 * through the getters, so a subclass that overrides a getter changes what the dialog receives.
 * selectedPath is the only state the dialog writes, and it is shared with subclasses. Subclasses
 * replace runDialog but keep getSelectedFile.
 */
package com.solvato.macfilechooser;

import java.awt.Window;
import java.io.File;

public class FileChooserBase {

   protected String directory;
   protected String title;
   protected String defaultName;
   protected boolean allowMultiple;
   protected boolean showHidden;
   protected String fileExtension;
   protected boolean checkExisting;
   protected String[] fileTypes;
   protected boolean canChooseFiles;
   protected boolean canChooseDirectories;
   protected boolean canCreateDirectories;
   /**
    * Path from the most recent dialog run. It is null before any run or when the native call
    * returns null.
    */
   protected String selectedPath;
   protected String label;
   private String message;

   public String getMessage() {
      return message;
   }

   public void setMessage(String message) {
      this.message = message;
   }

   public String[] getFileTypes() {
      return fileTypes;
   }

   /**
    * Stores the array reference as given. A caller that passes an explicit array and changes it
    * later also changes the file types seen by the next dialog.
    */
   public void setFileTypes(String... fileTypes) {
      this.fileTypes = fileTypes;
   }

   public String getDefaultName() {
      return defaultName;
   }

   public void setDefaultName(String defaultName) {
      this.defaultName = defaultName;
   }

   public String getFileExtension() {
      return fileExtension;
   }

   public void setFileExtension(String fileExtension) {
      this.fileExtension = fileExtension;
   }

   public String getLabel() {
      return label;
   }

   public void setLabel(String label) {
      this.label = label;
   }

   public String getDirectory() {
      return directory;
   }

   public void setDirectory(String directory) {
      this.directory = directory;
   }

   public String getTitle() {
      return title;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public boolean isCanCreateDirectories() {
      return canCreateDirectories;
   }

   public void setCanCreateDirectories(boolean canCreateDirectories) {
      this.canCreateDirectories = canCreateDirectories;
   }

   public boolean isCanChooseDirectories() {
      return canChooseDirectories;
   }

   public void setCanChooseDirectories(boolean canChooseDirectories) {
      this.canChooseDirectories = canChooseDirectories;
   }

   public boolean isCanChooseFiles() {
      return canChooseFiles;
   }

   public void setCanChooseFiles(boolean canChooseFiles) {
      this.canChooseFiles = canChooseFiles;
   }

   public boolean isShowHidden() {
      return showHidden;
   }

   public void setShowHidden(boolean showHidden) {
      this.showHidden = showHidden;
   }

   public boolean isCheckExisting() {
      return checkExisting;
   }

   public void setCheckExisting(boolean checkExisting) {
      this.checkExisting = checkExisting;
   }

   public boolean isAllowMultiple() {
      return allowMultiple;
   }

   public void setAllowMultiple(boolean allowMultiple) {
      this.allowMultiple = allowMultiple;
   }

   /**
    * Builds a new File from selectedPath on each call. A null result means no dialog has produced
    * a path yet.
    */
   public File getSelectedFile() {
      if (selectedPath != null)
         return new File(selectedPath);
      return null;
   }

   /**
    * Asks the native library rather than this instance, so the answer is whatever the native side
    * last recorded.
    */
   public String selectedFileType() {
      return NativeFileChooserMac.GetSelectedFileType();
   }

   /**
    * Passes the options in the native call's fixed argument order, with hasParent false. The
    * returned path, which may be null, replaces any earlier selection.
    */
   public void runDialog() {
      selectedPath = NativeFileChooserMac.SaveNativeFileDialog2(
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
   }

   /**
    * Same as runDialog() except that the native call receives hasParent true.
    */
   public void runDialog(final Window parent) {
      selectedPath = NativeFileChooserMac.SaveNativeFileDialog2(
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
   }
}
