/*
 * Copies a list of files into a destination folder on its own thread, in 1 MB channel transfers.
 * It reports each chunk to its listeners as a ProgressInfo property change, and a done event
 * follows when the loop ends. run first adds up all source sizes, so percentages and time
 * estimates refer to the whole batch. cancel sets a flag that is checked before each file and
 * before each chunk; the done event is still fired after a cancel.
 */
package telvozo;

import com.solvato.util.MovingAverage;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.ByteChannel;
import java.nio.channels.FileChannel;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ProgressCopyTask extends Thread {

	private File[] sources;
	private File destination;

	public static final String PROGRESS_EVENT = "evt.progress";
	public static final String TASK_DONE_EVENT = "evt.task_done";
	
	private PropertyChangeSupport support;
	private Logger log = Logger.getLogger(this.getClass().getName());
	private long totalBytes = 0l;
	private boolean cancelled;
	private long startTime;
	private MovingAverage estimator;
	/**
	 * This counts bytes across all files in the batch, unlike the local variable of the same name
	 * in transferChannel.
	 */
	private long bytesCopied = 0l;

	public ProgressCopyTask(File[] sources, File destination) {
		super();
		this.sources = sources;
		this.destination = destination;

		this.estimator = new MovingAverage(2);
		support = new PropertyChangeSupport(this);

		// The destination folder and any missing parents are created when the task is built,
		// before run starts.
		if (!this.destination.exists()) {
			this.destination.mkdirs();
		}

	}

	public void addListener(PropertyChangeListener listener) {
		support.addPropertyChangeListener(listener);
	}

	@Override
	public void run() {

		for (File source : sources) {
			if (source != null) {
				totalBytes += source.length();
			}
		}

		startTime = System.currentTimeMillis();
		
		Stopwatch tm = new Stopwatch(false);
		tm.resetTimer();
		
		for (File source : sources) {
			if (cancelled)
				break;
			if (source != null) {
				File target = new File(destination, source.getName());
				copyFile(source, target);
			}
		}

		tm.printDuration(">");
		
		// signal completion
		support.firePropertyChange(TASK_DONE_EVENT, false, true);
		
	}

	/**
	 * Moves up to size bytes in chunks and shrinks the last chunk to whatever remains. transferTo
	 * may move fewer bytes than asked, so the offset advances by its return value. After each
	 * chunk the total time is estimated from the elapsed time and the share copied. With 2000 ms
	 * elapsed and 50 of 200 MB copied, the estimate is 2000*200/50 = 8000 ms. The estimator's
	 * average minus the elapsed time gives the remaining time in milliseconds.
	 */
	public void transferChannel(FileChannel source, ByteChannel destination, long size, final long chunk) throws IOException {

		long offset = 0;
		long block = chunk;
		long newRemaining, bytesCopied = 0;

		while (offset < size) {
			// bail out if cancel() was called
			if (cancelled)
				break;

			// length of data to be copied
			long remaining = size - offset;

			// smaller block at end of stream
			if (remaining < block) {
				block = remaining;
			}
			
			newRemaining = source.transferTo(offset, block, destination);
			bytesCopied = newRemaining;
			this.bytesCopied += bytesCopied;

			// new file offset
			offset = offset + bytesCopied;
						
			long nowTicks = System.currentTimeMillis();
			long nowProgress = (nowTicks - startTime);
			long totalEstimate = (nowProgress * totalBytes) / this.bytesCopied;
			estimator.add(totalEstimate);
			long smoothRemaining = (long) (estimator.getAverage() - nowProgress);

			ProgressInfo info = new ProgressInfo(this.bytesCopied, this.totalBytes, smoothRemaining);
			support.firePropertyChange(PROGRESS_EVENT, null, info);
		}

	}

	/**
	 * Each file gets its own pair of channels. Any exception is logged, and this file is then
	 * skipped while the batch goes on; both channels are closed separately, so a failing close
	 * does not stop the other.
	 */
	public void copyFile(File src, File dest) {
		// channels to source and destination
		FileChannel source = null;
		FileChannel destination = null;

		try {
			FileInputStream fis = new FileInputStream(src);
			FileOutputStream fos = new FileOutputStream(dest);
			source = fis.getChannel();
			destination = fos.getChannel();

			// transfer in blocks of 1 MB
			transferChannel(source, destination, src.length(), 1024 * 1024);

		} catch (Exception e) {
			log.log(Level.WARNING, "", e);
		} finally {
			if (source != null) {
				try {
					source.close();
				} catch (IOException e) {
					log.log(Level.WARNING, "", e);
				}
			}
			if (destination != null) {
				try {
					destination.close();
				} catch (IOException e) {
					log.log(Level.WARNING, "", e);
				}
			}
		}

	}

	public void cancel() {
		cancelled = true;
	}

}
