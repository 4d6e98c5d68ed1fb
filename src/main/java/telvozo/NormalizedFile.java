/*
 * File whose string-path constructors first turn doubled backslashes into single ones and, when
 * not on Windows, turn backslashes into the platform separator. Paths that start with two
 * backslashes are passed on unchanged. The constructors taking a File parent or a URI hand their
 * arguments straight to File. exists() checks the absolute form of the path.
 */
package telvozo;

import com.solvato.util.HC_OS;

import java.io.File;
import java.net.URI;

public class NormalizedFile extends File
{
    /**
     * Normalizes the given path (which replaces \\*\\ by the system specific java separator).
     */
    public NormalizedFile(String pathname)
    {
        super(normalizePath(pathname));
    }


    private static String normalizePath(String pathname) {
        if (pathname == null)
            return pathname;

        // workaround for network paths
        if (pathname.startsWith("\\\\"))
            return pathname;
        
        // Two consecutive backslashes become one, so dir, two backslashes, file becomes dir\file,
        // and when not on Windows it becomes dir/file.
        pathname = pathname.replace("\\\\", "\\");
        if (!HC_OS.isWindows())
            pathname = pathname.replace("\\", File.separator);
        return pathname;
    }

    public NormalizedFile(String parent, String  child) {
        super(normalizePath(parent), child);
    }

    public NormalizedFile(File parent, String child) {
        super(parent, child);
    }

    public NormalizedFile(URI uri) {
        super(uri);
    }

    @Override
    public boolean exists() {
        if (this.getAbsoluteFile() != null)
            return this.getAbsoluteFile().exists();
        return super.exists();
    }
}
