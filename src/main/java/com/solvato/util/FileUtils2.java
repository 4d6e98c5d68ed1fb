/*
 * Static file helpers for listing supported files and drives, extracting jar entries or whole jar
 * directories, copying files and resource trees, handling names and extensions, formatting sizes,
 * deflating bytes and zipping. Most methods signal failure by returning false, null or an empty
 * list, and log or print the exception instead of throwing it; extractJarDirectory can throw
 * IOException. copyFile and copyStreamToFile both end in copyStream, which closes both streams.
 * copyResource picks extractJarDirectory or copyRecursive by the URL's connection type.
 */
package com.solvato.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.filechooser.FileSystemView;

import org.jdesktop.swingx.util.OS;

import com.solvato.model.licensing.SupportedFileFilter;

import telvozo.CdDrive;

public class FileUtils2 {

    private static Logger logger = Logger.getLogger(FileUtils2.class.getName());

    /**
     * Shortcuts are resolved first. The non-recursive path returns the direct children that pass
     * the filter; a non-directory root gives an empty list, as on the recursive path.
     */
    public static ArrayList listFiles2(File rootDirectory, boolean recursive) {
        SupportedFileFilter filter = new SupportedFileFilter(true, true);
        rootDirectory = telvozo.FileUtils2.resolveShortcut(rootDirectory);

        if (recursive) {
            return telvozo.FileUtils2.getDirFilesRecursiveDeprecated(rootDirectory, filter, false);
        }

        // listFiles returns null when the root is not a directory or an I/O error occurs, and the
        // check below turns that into an empty list.
        File[] files = rootDirectory.listFiles(filter);
        if (files == null) {
            return new ArrayList();
        }
        ArrayList allFiles = new ArrayList(files.length);

        for (File file : files) {
            allFiles.add(file);
        }

        return allFiles;
    }

    public static Vector listDrives() {
        Vector result = new Vector(2);

        // On Windows it keeps roots that FileSystemView reports as drives and not floppies, and
        // for which canWrite is false. Elsewhere it lists every entry under /mnt/ without
        // filtering. Each result is a CdDrive built from the absolute path and an empty string.
        if (OS.isWindows()) {
            for (File file : File.listRoots()) {
                boolean isDrive = FileSystemView.getFileSystemView().isDrive(file);
                String driveDesc = file.getAbsolutePath();
                String driveTypeDesc = file.getName();
                boolean readOnly = file.canWrite();

                if (isDrive && !FileSystemView.getFileSystemView().isFloppyDrive(file) && !readOnly) {
                    result.add(new CdDrive(file.getAbsolutePath(), ""));
                }
            }
        } else {
            for (File file : new File("/mnt/").listFiles()) {
                boolean isDrive = FileSystemView.getFileSystemView().isDrive(file);
                String driveDesc = file.getAbsolutePath();
                String driveTypeDesc = file.getName();
                boolean readOnly = file.canWrite();
                result.add(new CdDrive(file.getAbsolutePath(), ""));
            }
        }

        return result;
    }

    public static boolean extractEntry(File jarFile, String jarEntryName, File destFile) {
        InputStream is = null;
        BufferedInputStream fis = null;
        FileOutputStream fos = null;
        boolean rc = false;

        try {
            // Returns false without creating destFile when the jar is missing.
            if (!jarFile.exists()) {
                logger.info("res.jar doesn't exists! SolvaTo isn't in a consistent state.");
                return rc;
            }

            JarFile jar = new JarFile(jarFile);
            ZipEntry jarEntry = jar.getEntry(jarEntryName);

            is = jar.getInputStream(jarEntry);
            fos = new FileOutputStream(destFile);
            fis = new BufferedInputStream(is);

            // Copies byte by byte from the entry stream into destFile.
            for (int c = 0; (c = is.read()) != -1; ) {
                fos.write(c);
            }

            fos.flush();
            // rc becomes true only after the whole entry has been written and flushed.
            rc = true;
        } catch (IOException ex) {
            logger.log(Level.WARNING, "", ex);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException ex) {
                logger.log(Level.WARNING, "", ex);
            }

            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException ex) {
                logger.log(Level.WARNING, "", ex);
            }

            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ex) {
                logger.log(Level.WARNING, "", ex);
            }
        }

        return rc;
    }

    /**
     * Returns the first character of the absolute path, such as "C" for "C:\". The second
     * substring needs a path of at least two characters.
     */
    public static String getDriveLetter(File driveFile) {
        String driveAbsolutePath = driveFile.getAbsolutePath();

        String driveLetter = driveAbsolutePath.substring(0, 1);
        String colon = driveAbsolutePath.substring(1, 2);

        return driveLetter;
    }

    /*
     * Get the extension of a file.
     */
    public static String getFileExtension(File file) {
        // Returns an empty string for a null file but null for a name without an extension, so
        // callers must handle both.
        if (file == null) {
            return "";
        }

        String s = file.getName();
        return getExtension(s);
    }

    public static String getExtension(String fileName) {
        String ext = null;
        String s = fileName;
        // The last dot must be neither the first nor the last character. "Song.MP3" gives "mp3"
        // and "a.tar.gz" gives "gz", while ".profile" and "name." give null.
        int i = s.lastIndexOf('.');

        if (i > 0 && i < s.length() - 1) {
            ext = s.substring(i + 1).toLowerCase();
        }

        return ext;
    }

    public static File withExtension(File file, String fileExtension) {
        String existingExtension = getFileExtension(file);

        // The comparison is case-sensitive against the lower-cased existing extension, so an
        // upper-case fileExtension is always appended. "a.mp3" with "mp3" is kept; "a.wav" with
        // "mp3" becomes "a.wav.mp3".
        if (existingExtension == null || !existingExtension.equals(fileExtension)) {
            file = new File(file.getAbsolutePath() + "." + fileExtension);
        }

        return file;
    }

    public static String formatSize(long bytes, int decimals) {
        NumberFormat formatter = NumberFormat.getNumberInstance();

        if (decimals >= 0) {
            formatter.setMaximumFractionDigits(decimals);
        }

        // Chooses MB above 1,048,576 bytes, KB above 10,240 bytes, and raw bytes otherwise. In an
        // English locale, 5,000 gives "5,000 bytes" and 20,480 gives "20 KB". A negative decimals
        // keeps the formatter's default fraction digits.
        double temp = (double) bytes / 1024 / 1024;

        if (temp > 1) {
            return formatter.format(temp).concat(" MB");
        }

        temp = (double) bytes / 1024;

        if (temp > 10) {
            return formatter.format(temp).concat(" KB");
        } else {
            return formatter.format(bytes).concat(" bytes");
        }
    }

    /**
     * Deflates the whole input in one pass at best compression. finish marks the input complete,
     * then deflate fills 1 KB chunks until finished. The original length is not stored, so
     * decompressing needs its own sizing.
     */
    public static byte[] compress(byte[] input) {
        Deflater compressor = new Deflater();
        compressor.setLevel(Deflater.BEST_COMPRESSION);

        compressor.setInput(input);
        compressor.finish();

        ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length);

        byte[] buf = new byte[1024];
        while (!compressor.finished()) {
            int count = compressor.deflate(buf);
            bos.write(buf, 0, count);
        }
        try {
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bos.toByteArray();
    }

    public static boolean zipFiles(File outFile, ArrayList inFiles) {
        final int BUFFER = 18024;

        try {
            ZipOutputStream out = new ZipOutputStream(new FileOutputStream(outFile));
            out.setLevel(Deflater.DEFAULT_COMPRESSION);

            byte data[] = new byte[BUFFER];

            // Every element must be a File. Any other element fails the cast, and the catch turns
            // that into a false return. Entries are named by file name only, so two inputs with
            // the same name produce a duplicate entry, which ZipOutputStream rejects.
            for (File file : (ArrayList<File>) inFiles) {
                FileInputStream fi = new FileInputStream(file);

                ZipEntry entry = new ZipEntry(file.getName());
                out.putNextEntry(entry);

                int count;

                while ((count = fi.read(data)) > 0) {
                    out.write(data, 0, count);
                }

                fi.close();
                out.closeEntry();
            }

            out.close();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The first regex matches a slash and turns it into "-". The second replaces : \ * ? | < and >
     * with "_". For example, "AC/DC: Live?" becomes "AC-DC_ Live_".
     */
    public static String sanitizeFileName(String name) {
        return name.replaceAll("\\/", "-").replaceAll("[:\\\\/*?|<>]", "_");
    }

    /**
     * Returns the canonical file of the sanitized name under parent. If canonicalizing fails it
     * falls back to "unknown" under parent, and returns null if that also fails.
     */
    public static File resolveSafeFile(File parent, String name) {
        String safeName = sanitizeFileName(name);
        File destFile = null;

        try {
            destFile = new File(parent, safeName).getCanonicalFile();
        } catch (IOException ex) {
            try {
                destFile = new File(parent, "unknown").getCanonicalFile();
            } catch (IOException ex1) {
            }
        }

        return destFile;
    }

    /**
     * Copies a file into destDirectory under its own name, or re-creates a directory there and
     * recurses into its children. It stops at the first failure, reuses an existing target
     * directory and overwrites existing files. The assert is checked only when assertions are
     * enabled.
     */
    private static boolean copyRecursive(File src, File destDirectory) {
        assert destDirectory.isDirectory();

        if (!src.isDirectory()) {
            return copyFile(src, new File(destDirectory, src.getName()));
        } else {
            File destFile = new File(destDirectory, src.getName());

            if (!destFile.exists() && !destFile.mkdir()) {
                return false;
            }

            for (File file : src.listFiles()) {
                if (!copyRecursive(file, destFile)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Writes each jar entry under the connection's entry name to destDirectory at its path
     * relative to that prefix; the prefix's own entry maps to destDirectory itself. Directories
     * are made one level at a time with mkdir. A directory entry whose parent does not exist yet
     * throws IOException, and a file whose directory is missing returns false.
     */
    public static boolean extractJarDirectory(final File destDirectory, final JarURLConnection jarUrlConnection) throws IOException {
        final JarFile jarFile = jarUrlConnection.getJarFile();
        final Enumeration<JarEntry> logEntries = jarFile.entries();

        while (logEntries.hasMoreElements()) {
            final JarEntry currentLogEntry = logEntries.nextElement();

            if (!currentLogEntry.getName().startsWith(jarUrlConnection.getEntryName())) {
                // this entry is not in dir we are interested in, move to next one
                continue;
            }

            final String relativeEntryPath = relativeEntryPath(currentLogEntry.getName(), jarUrlConnection.getEntryName());
            File entryFile = new File(destDirectory, relativeEntryPath);

            if (currentLogEntry.isDirectory()) {
                // directory entry, create it in the destination
                if (ensureDirectory(entryFile)) {
                    continue;
                } else {
                    throw new IOException("Could not create directory: " + entryFile.getAbsolutePath());
                }
            } else {
                // create a new stream
                final InputStream is = jarFile.getInputStream(currentLogEntry);
                // and copy it to the destination
                if (!copyStreamToFile(is, entryFile)) {
                    // Returns at the first file that cannot be written and leaves the entries
                    // already extracted in place.
                    return false;
                }
                is.close();
            }
        }

        return true;
    }

    /**
     * For a jar URL, the directory's contents are extracted into destinationDirectory. Any other
     * URL is read as a file path and copied with copyRecursive, which puts the source itself,
     * under its own name, inside destinationDirectory.
     */
    public static boolean copyResource(URL resourceUrl, File destinationDirectory) {
        try {
            final URLConnection urlConnection = resourceUrl.openConnection();

            if (urlConnection instanceof JarURLConnection) {
                return FileUtils2.extractJarDirectory(destinationDirectory, (JarURLConnection) urlConnection);
            } else {
                return copyRecursive(new File(resourceUrl.getPath()), destinationDirectory);
            }
        } catch (final IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Failing to open destinationFile is logged and gives false; on success, copyStream closes
     * both streams.
     */
    private static boolean copyStreamToFile(final InputStream inputStream, final File destinationFile) {
        try {
            final OutputStream out = new FileOutputStream(destinationFile);

            return copyStream(inputStream, out);
        } catch (final FileNotFoundException e) {
            logger.log(Level.WARNING, "", e);
            return false;
        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1, then closes both streams; an IOException is
     * printed and gives false.
     */
    private static boolean copyStream(final InputStream inputStream, final OutputStream out) {
        try {
            byte[] buf = new byte[1024];
            int len;

            while ((len = inputStream.read(buf)) > 0) {
                out.write(buf, 0, len);
            }

            inputStream.close();
            out.close();

            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Creates only the last path element with mkdir, and returns true for any existing path, even
     * a plain file.
     */
    private static boolean ensureDirectory(File file) {
        if (!file.exists()) {
            return file.mkdir();
        }

        return true;
    }

    /**
     * Overwrites destinationFile; a missing source or an unopenable target is printed and gives
     * false.
     */
    public static boolean copyFile(File sourceFile, File destinationFile) {
        try {
            final InputStream is = new FileInputStream(sourceFile);
            final OutputStream out = new FileOutputStream(destinationFile);

            return copyStream(is, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Strips the prefix when present, so "res/img/a.png" with "res/" gives "img/a.png". A null or
     * empty argument, or a prefix that does not match, returns entryPath unchanged.
     */
    private static String relativeEntryPath(final String entryPath, final String targetDirEntryName) {
        if (isEmpty(entryPath) || isEmpty(targetDirEntryName)) {
            return entryPath;
        } else if (entryPath.startsWith(targetDirEntryName)) {
            return entryPath.substring(targetDirEntryName.length());
        } else {
            return entryPath;
        }
    }

    private static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Builds a jar:file: URL for each entry whose name starts with entryPath, the directory entry
     * included. An empty entryPath matches every entry, and an IOException returns the URLs
     * collected so far.
     */
    public static ArrayList listJarEntryUrls(File jarPath, String entryPath) {
        ArrayList o = new ArrayList();

        try {
            JarFile jarFile = new JarFile(jarPath);
            Enumeration<JarEntry> entries = jarFile.entries();

            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();

                if (entry.getName().startsWith(entryPath)) {
                    URL url = new URL(String.format("jar:file:%s!/%s", jarPath, entry.getName()));
                    o.add(url);
                }
            }
        } catch (IOException ex) {
            logger.log(Level.WARNING, "", ex);
        }

        return o;
    }
}
