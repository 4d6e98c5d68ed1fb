/*
 * File filter that also supplies a description through getDescription2.
 */
package telvozo;

import java.io.FileFilter;

public interface NamedFileFilter extends FileFilter {

  public String getDescription2();
}
