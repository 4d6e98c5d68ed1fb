/*
 * Copies a file or a whole directory tree on its own thread. Any failure is logged as a warning
 * and not rethrown.
 */
package telvozo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FileCopyTask extends Thread {
	private Logger log = Logger.getLogger(this.getClass().getName());
	private File source;
	private File target;

	public FileCopyTask(File source, File target) {
		this.source = source;
		this.target = target;
	}

	@Override
	public void run() {
		try {
			copy(source, target);
		} catch (IOException e) {
			log.log(Level.WARNING, "", e);
		}
	}

	/**
	 * Directories are handled by recursion: each level creates its own target folder with mkdir,
	 * which makes one level only, and then copies each child entry under the same name. A failure
	 * inside one file's byte loop is logged and the next entry is still copied.
	 */
	public void copy(File src, File dest) throws FileNotFoundException {
		if (src.isDirectory()) {
			if (!dest.exists()) {
				dest.mkdir();
			}

			String list[] = src.list();
			for (int i = 0; i < list.length; i++)
				copy(new File(src, list[i]), new File(dest, list[i]));

		} else {
			InputStream in = new FileInputStream(src);
			OutputStream out = new FileOutputStream(dest);

			try {
				byte[] buf = new byte[1024];
				int len;
				// read returns -1 at end of stream, which ends the loop; each pass writes only the
				// len bytes actually read into the 1024-byte buffer.
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
			} catch (Exception e) {
				log.log(Level.WARNING, "", e);
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						log.log(Level.WARNING, "", e);
					}
				}
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						log.log(Level.WARNING, "", e);
					}
				}
			}
		}
	}

}
