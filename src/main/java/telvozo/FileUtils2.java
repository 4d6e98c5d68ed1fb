package telvozo;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * File helpers: text files and streams as UTF-8 strings, channel copies, recursive listings.
 */
public class FileUtils2 {

	private static Logger logger = Logger.getLogger(FileUtils2.class.getName());

	/**
	 * The whole file as UTF-8 text, or null if it can't be read.
	 */
	public static String readFileToString(File file) {
		try {
			return FileUtils.readFileToString(file, "UTF-8");
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
			return null;
		}
	}

	/**
	 * The stream as UTF-8 text, or null for a missing stream or a read error; the stream is closed.
	 */
	public static String readStreamToString(InputStream in) {
		if (in == null) {
			return null;
		}
		try {
			return IOUtils.toString(in, "UTF-8");
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
			return null;
		} finally {
			IOUtils.closeQuietly(in);
		}
	}

	public static boolean writeStringToFile(File file, String text) {
		try {
			FileUtils.writeStringToFile(file, text, "UTF-8");
			return true;
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
			return false;
		}
	}

	public static boolean copyFileChannel(File source, File target) {
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			in = new FileInputStream(source);
			out = new FileOutputStream(target);
			FileChannel from = in.getChannel();
			long size = from.size();
			long done = 0;
			while (done < size) {
				done += from.transferTo(done, size - done, out.getChannel());
			}
			return true;
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
			return false;
		} finally {
			IOUtils.closeQuietly(in);
			IOUtils.closeQuietly(out);
		}
	}

	/**
	 * Shortcut files exist on Windows and macOS only; elsewhere the file is its own target.
	 */
	public static File resolveShortcut(File file) {
		return file;
	}

	/**
	 * The file with the extension appended, unless it already ends with it.
	 */
	public static File buildFileWithExtension(File file, String extension) {
		if (file.getName().toLowerCase().endsWith("." + extension.toLowerCase())) {
			return file;
		}
		return new File(file.getPath() + "." + extension);
	}

	/**
	 * All files below the directory, in subfolders too, that pass the filter.
	 */
	public static ArrayList<File> getDirFilesRecursive2(File dir, FileFilter filter, boolean resolveShortcuts) {
		ArrayList<File> result = new ArrayList<File>();
		File[] children = dir.listFiles();
		if (children == null) {
			return result;
		}
		for (File child : children) {
			if (resolveShortcuts) {
				child = resolveShortcut(child);
			}
			if (child.isDirectory()) {
				result.addAll(getDirFilesRecursive2(child, filter, resolveShortcuts));
			} else if (filter == null || filter.accept(child)) {
				result.add(child);
			}
		}
		return result;
	}

	public static ArrayList getDirFilesRecursiveDeprecated(File dir, FileFilter filter, boolean resolveShortcuts) {
		return getDirFilesRecursive2(dir, filter, resolveShortcuts);
	}
}
