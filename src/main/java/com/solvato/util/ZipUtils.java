/*
 * Extracts zip archives with Commons Compress and builds them with an Ant Zip task run without a
 * build file. unzip walks the entries in physical order and passes each one to extractEntry with
 * the output directory. It closes the archive in finally, then rethrows any captured failure
 * unchanged. extractEntry skips entries that resolve outside the destination, creates directories
 * as needed and streams file contents to disk.
 */
package com.solvato.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;

import lombok.SneakyThrows;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.commons.compress.utils.IOUtils;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.Zip;

public class ZipUtils {
	private static Logger log = Logger.getLogger(ZipUtils.class.getName());

	/**
	 * Takes the same arguments as unzip but does nothing.
	 */
	public static void noOp(File inputFile, File outputFile) {

	}

	@SneakyThrows
	public static void unzip(File inputFile, File outputFile) {
		ZipFile zipFile = null;
		Exception exception = null;
		try {
			zipFile = new ZipFile(inputFile);
			Enumeration entries = zipFile.getEntriesInPhysicalOrder();
			if (entries != null)
				while (entries.hasMoreElements()) {
					ZipArchiveEntry entry = (ZipArchiveEntry) entries
							.nextElement();
					extractEntry(zipFile, entry, outputFile);
				}
		} catch (Exception e) {
			exception = e;
		} finally {
			if (zipFile != null)
				try {
					zipFile.close();
				} catch (IOException e) {
					log.log(Level.WARNING, "", e);
				}
		}
		if (exception != null)
			throw exception;
	}

	/**
	 * Example: with dest /out, entry ../x resolves to /x and is skipped. The trailing separator
	 * also rejects a sibling path such as /outside.
	 */
	@SneakyThrows
	private static void extractEntry(ZipFile zipFile, ZipArchiveEntry e,
			File dest) {
		// Skip entries that would resolve outside the destination directory
		if (!new File(dest, e.getName()).getCanonicalPath().startsWith(
				dest.getCanonicalPath() + File.separator))
			return;
		if (e.isDirectory())
			new File(dest, e.getName()).mkdirs();
		else {
			File targetFile = new File(dest, e.getName());
			// Parents are created for file entries, since an archive need not list a directory
			// entry before its files.
			if (!targetFile.getParentFile().exists())
				targetFile.getParentFile().mkdirs();
			BufferedInputStream inputStream = new BufferedInputStream(
					zipFile.getInputStream(e));
			BufferedOutputStream outputStream = new BufferedOutputStream(
					new FileOutputStream(targetFile));
			// Both streams are closed even when the copy fails, output first so its buffered bytes
			// reach the file.
			try {
				IOUtils.copy(inputStream, outputStream);
			} finally {
				if (outputStream != null)
					outputStream.close();
				if (inputStream != null)
					inputStream.close();
			}
		}
	}
	public static void zipDirectory(File destinationFile,File sourceDirectory){

		// Ant tasks need a Project to run; its base directory is the source directory.
		org.apache.tools.ant.Project p = new org.apache.tools.ant.Project();
		p.setBaseDir(sourceDirectory);
	
		
		Zip zip = new Zip();
		zip.setBasedir(sourceDirectory);
		zip.setProject(p);
		
	
		zip.setIncludes("**/*");
		zip.setCompress(true);
		zip.setLevel(9);
		zip.setDestFile(destinationFile);
		
		zip.execute();

	}
}
