/*
 * Java face of a native library that shows file dialogs and that queries or sets which application
 * handles a file type or URL scheme. Every operation is a static native method, so each one
 * depends on the static initializer having loaded the library when the class is first used. The
 * dialog methods come in two forms, and the ones ending in 2 take an extra hasParent flag. Open
 * dialogs return an array of paths and save dialogs return a single path. GetSelectedFileType
 * reports a file type kept on the native side.
 */
package com.solvato.macfilechooser;

import com.solvato.util.HC_OS;
import com.solvato.util.SystemUtils;

import java.awt.Dimension;
import java.awt.Point;

public class NativeFileChooserMac {
   public static Point lastLocation;
   public static Dimension lastSize;

   native public static final boolean IsFileTypeHandled(String fileType);

   native public static final boolean IsURLSchemeHandled(String urlScheme);

   native public static final boolean IsApplicationTheDefaultFileTypeHandler(String applicationName,
                                                                            String fileType);

   native public static final boolean IsApplicationTheDefaultURLSchemeHandler(String applicationName,
                                                                             String urlScheme);

   /**
    * These two return the native side's int result rather than a boolean.
    */
   native public static final int SetDefaultFileTypeHandler(String applicationName, String fileType);

   native public static final int SetDefaultURLSchemeHandler(String applicationName, String urlScheme);

   native public static final String[] GetAllHandlersForFileType(String fileType);

   native public static final String[] GetAllHandlersForURLScheme(String urlScheme);

   native public static final String[] OpenNativeFileDialog(String title, String directory, String fileExtension,
                                                            String label, String message, boolean canChooseFiles,
                                                            boolean canChooseDirectories,
                                                            boolean canCreateDirectories,
                                                            boolean showHidden, String[] fileTypes);

   /**
    * Takes the same arguments as OpenNativeFileDialog plus hasParent. MacOpenFileDialog calls this
    * form.
    */
   native public static final String[] OpenNativeFileDialog2(String title, String directory, String fileExtension,
                                                             String label, String message,
                                                             boolean canChooseFiles,
                                                             boolean canChooseDirectories,
                                                             boolean canCreateDirectories,
                                                             boolean showHidden, String[] fileTypes,
                                                             boolean hasParent);

   native public static final String SaveNativeFileDialog(String title, String directory, String fileExtension,
                                                          String label, String message, boolean canChooseFiles,
                                                          boolean canChooseDirectories, boolean canCreateDirectories,
                                                          boolean showHidden, String[] fileTypes);

   /**
    * Takes the same arguments as SaveNativeFileDialog plus hasParent. FileChooserBase.runDialog
    * calls this form.
    */
   native public static final String SaveNativeFileDialog2(String title, String directory, String fileExtension,
                                                           String label, String message, boolean canChooseFiles,
                                                           boolean canChooseDirectories, boolean canCreateDirectories,
                                                           boolean showHidden, String[] fileTypes, boolean hasParent);

   /**
    * FileChooserBase.selectedFileType forwards here, so its value comes from native state rather
    * than from a Java object.
    */
   native public static final String GetSelectedFileType();

   static {
      // Picks one of two library builds by OS version. The choice is made once, when the class is
      // initialized, and both names go through SystemUtils.loadLibrary instead of
      // System.loadLibrary.
      if (HC_OS.isMacOSX106OrHigher())
         SystemUtils.loadLibrary("NativeFileChooserMac");   // Mac OS X 10.6+
      else
         SystemUtils.loadLibrary("NativeFileChooserMac_1050");  // older than Mac OS X 10.6
   }
}
