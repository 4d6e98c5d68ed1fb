package com.solvato.model.licensing;

import java.io.File;
import java.util.AbstractSet;

import javax.swing.filechooser.FileFilter;

import telvozo.FileUtils3;

/**
 * Filters files by their extensions for file choosers
 */
public class SupportedFileFilter extends FileFilter implements java.io.FileFilter {

   /**
    * Comes from AudioEngine.getSupportedFiles, so add and remove change that same set.
    */
   private AbstractSet extensions;
   private String description;
   private boolean includeDirectories;
   private static String allFilesLabel = "All Supported Files";
   private static String allFilesDescription = "All Files  (*.*)";

   public static void setAllFilesLabel(String allFilesLabel) {
      SupportedFileFilter.allFilesLabel = allFilesLabel;
   }

   public static void setAllFilesDescription(String allFilesDescription) {
      // The " (*.*)" suffix is appended here, so callers pass the text without it.
      SupportedFileFilter.allFilesDescription = allFilesDescription + " (*.*)";
   }

   public SupportedFileFilter(boolean includeDirectories, boolean addM3uExtension) {
      this.includeDirectories = includeDirectories;
      // The m3u removal below works on this same set.
      this.extensions = (AudioEngine.getSupportedFiles());

      // drop the m3u extension unless it is wanted
      if (!addM3uExtension)
         removeExtension("m3u");

      description = defaultDescription();
   }

   /**
    * Gets the default description for the files selected with this filter.
    */
   private String defaultDescription() {
      return "All Supported Files";
   }

   @Override
   public String getDescription() {
      return description;
   }

   /**
    * Adds an extension to the file filter
    */
   public void addExtension(String extension) {
      extensions.add(extension);
   }

   /**
    * Removes an extension from the filter
    */
   public void removeExtension(String extension) {
      extensions.remove(extension);
   }

   @Override
   public boolean accept(File file) {
      // Directories pass only if allowed, readable and not hidden, dot-prefixed or the Windows
      // system folder.
      if (file.isDirectory()) {
         return includeDirectories && file.canRead() && !file.isHidden() && !file.getName().startsWith(".") &&
                 !file.getName().equals("System Volume Information");
      }

      String extension = FileUtils3.getExtension(file);
      // Files without an extension are rejected; the match is exact, with no case folding here.
      return extension != null && extensions.contains(extension);
   }
}
