/*
 * Swing file-chooser filter that accepts directories and files whose names end in one of a list of
 * extensions. The constructor builds a display label from the description and extensions, and
 * getDescription returns it. A static helper joins several filters into one pipe-delimited string
 * of label and pattern pairs.
 */
package net.mideria;

import java.io.File;
import java.util.List;

import javax.swing.filechooser.FileFilter;

public class ExtensionFileFilter extends FileFilter {
   static final char SPACE = ' ';
   static final char WILDCARD = '*';
   static final char SEMICOLON = ';';
   static final char PIPE = '|';
   static final char OPEN_PAREN = '(';
   static final char CLOSE_PAREN = ')';
   static final String DOT = ".";
   List extensions;
   String description;
   String fullDescription;
   /**
    * With description "Images" and extensions png and jpg, the loop builds "Images (*.png;*.jpg;",
    * the substring drops the last semicolon, and the result is "Images (*.png;*.jpg)".
    */
   public ExtensionFileFilter(String description, List extensions) {
      this.extensions = extensions;

      this.description = description;
      fullDescription = this.description + SPACE + OPEN_PAREN;
      for(String extension : (List<String>) extensions) {
         fullDescription += WILDCARD + DOT + extension + SEMICOLON;

      } 
      fullDescription = fullDescription.substring(0, fullDescription.length() - 1);
      fullDescription += CLOSE_PAREN;

   } 

   public boolean accept(File file) {
      if (file.isDirectory())
         return true;

      // A null or empty extension list accepts every file.
      if (extensions == null)
         return true;

      if (extensions.isEmpty())
         return true;

      boolean accept = false;
      // The name is lowercased but extensions are not, so only lowercase extensions can match.
      String filename = file.getName().toLowerCase();
      if (filename == null)
         return false;

      for (int i = 0; i < extensions.size(); i++) {
         String extension = (String) extensions.get(i);
         // The dot is prefixed, so "png" matches "a.png" but not "apng".
         if (filename.endsWith(DOT + extension)) {
            accept = true;
            break;
         }
      }
      return accept;

   } 


   public String getDescription() {
      return fullDescription;
   }


   public static String toNativeFilterString(ExtensionFileFilter... filters) {
      String copy = "";
      for (ExtensionFileFilter filter : filters) {
         // Each filter adds "label|patterns|", so Images with png and jpg gives "Images
         // (*.png;*.jpg)|*.png;*.jpg|".
         copy += filter.fullDescription + PIPE;

         List extensions = filter.extensions;
         int size = extensions.size();
         for (int i = 0; i < size - 1; i++) {
            copy += WILDCARD + DOT + (String) extensions.get(i) + SEMICOLON;
         }
         // The last pattern is added without a semicolon, so separators appear only between
         // patterns.
         copy += WILDCARD + DOT + (String) extensions.get(size - 1);
         copy += PIPE;

      } 
      System.out.println("Native filter string: " + copy);
      return copy;

   } 

}
