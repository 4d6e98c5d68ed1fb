/*
 * Accepts a file only when it is a directory.
 */
package telvozo;

import java.io.File;
import java.io.FileFilter;

final class DirectoryFilter implements FileFilter {
  public boolean accept(File f) {
    return f.isDirectory();
  }
}
