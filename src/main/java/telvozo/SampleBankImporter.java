/*
 * Imports a bundled sample bank archive from the working directory through SampleBankManager and
 * then exits. The file also holds copy helpers. copyRecursively mirrors a directory tree using
 * stream copies. copyFileChannel copies one file through NIO channels and reports success as a
 * boolean.
 */
package telvozo;

import com.solvato.telvozo.main.SampleBank;
import com.solvato.telvozo.main.SampleBankImportException;
import com.solvato.telvozo.main.SampleBankManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import javax.swing.JFrame;

public class SampleBankImporter {

    public static void main(String[] args) {
        // The archive path is relative, so it is resolved against the directory the program was
        // started from.
        File defaultFile = new File("TelvoZo-Drumset1.sbkz");

        SampleBank defaultSB = null;
        try {
            defaultSB = SampleBankManager.getInstance().importSampleBankArchive(defaultFile);

            // After a successful import the archive is deleted when the JVM exits. A null result
            // shows an error dialog, and an import exception is only printed.
            if (defaultSB != null) {
                defaultFile.deleteOnExit();
            } else {
                Dialogs.showMessage(new JFrame("TelvoZo"), "Couldn't import default TelvoZo SampleBank because of an unknown error.");
            }
        } catch (SampleBankImportException e) {
            e.printStackTrace();
        }

        // Exits with status 0 whether or not the import succeeded.
        System.exit(0);
    }

    private static void copyDataFolder() {
        // The destination is TelvoZo/data in the user's home directory.
        File dest = new File(System.getProperty("user.home") + File.separator + "TelvoZo/data");

        try {
            // Copies the relative "data" folder into the destination.
            copyRecursively(new File("data"), dest);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void copyRecursively (File src, File dest) throws IOException {
        if (src.isDirectory()) {
            // Any destination path containing "CVS" is skipped together with its whole subtree,
            // even when that text is only part of a longer name.
            if (dest.getAbsolutePath().contains("CVS"))
                return;

            // mkdir creates only the last path level. That is enough inside the tree, because each
            // level of recursion creates its own directory before going deeper.
            if (!dest.exists())
                dest.mkdir();

            // Each child name is joined to both the source and the destination, so each recursive
            // call mirrors one level of the tree.
            String files[] = src.list();
            for (int i = 0; i < files.length; i++) {
                File srcFile = new File(src, files[i]);
                File destFile = new File(dest, files[i]);
                copyRecursively(srcFile, destFile);
            }

        }
        else {
            InputStream in = new FileInputStream(src);
            OutputStream out = new FileOutputStream(dest);

            byte[] buf = new byte[1024];
            int len;
            // Copies in 1024-byte chunks; read returns -1 at end of file, which ends the loop.
            while ((len = in.read(buf)) > 0){
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
        }
    }

    public static boolean copyFileChannel(File source, File target) {
        FileChannel in = null;
        FileChannel out = null;
        boolean isCopied = false; //status of copying process.
        try {
            in = new FileInputStream(source).getChannel();
            out = new FileOutputStream(target).getChannel();
            // Copies the source's whole current size, starting at position 0, in a single
            // transferTo call.
            in.transferTo(0, in.size(), out);
            // Set only after transferTo returns without throwing.
            isCopied = true;
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            // Each channel is closed separately and only if it was opened, so the source is still
            // closed when opening the target fails.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isCopied; //true if the file was copied, false otherwise.
    }
}
