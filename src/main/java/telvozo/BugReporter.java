/*
 * Collects the text of the log and errors files and posts it, with user and runtime details from
 * SystemInfo2, as form fields to a bug report service over HTTP POST. promptAndSend asks the user
 * only when the files hold warnings or exceptions and then sends on a BugReportTask thread.
 * sendWithProgress sends at once on the calling thread. Both go through sendReport to postReport.
 * The class is a PrintStream, so main can open it over the errors file in append mode before
 * prompting.
 */
package telvozo;

import java.awt.Cursor;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class BugReporter extends PrintStream {

	private boolean reportSent = false;
	private boolean reportBusy = false;

	private static Logger log = Logger.getLogger(BugReporter.class.getName());
	// encrypted address of the bug report service
	private static String urlKey = "Ql63UnguOJndrOK3YFNb1IlYIVuRyZogZWRmajvMxg33Bq9VtT4d4RZmclKgivgBvashbTwsAXydhUN9Y6eDfQjPYvy1C0AM";

	public BugReporter(OutputStream out, boolean autoFlush, String encoding)
			throws UnsupportedEncodingException {
		super(out, autoFlush, encoding);
	}

	public BugReporter(OutputStream out, boolean autoFlush) {
		super(out, autoFlush);
	}

	public BugReporter(OutputStream out) {
		super(out);
	}

	public BugReporter(String fileName, String csn)
			throws FileNotFoundException, UnsupportedEncodingException {
		super(fileName, csn);
	}

	public BugReporter(String fileName) throws FileNotFoundException {
		super(fileName);
	}

	/**
	 * Reads the files and sends on the calling thread, which blocks until the POST finishes; frame
	 * must not be null, as its cursor is set directly.
	 */
	public void sendWithProgress(JFrame frame) {
		String logFileContent = readLogFile();
		String errorsFileContent = readErrorsFile();
		String playerOutputFileContent = readPidFile();

		frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		boolean wasSend = sendReport(playerOutputFileContent,
				errorsFileContent, logFileContent);
		frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		if (wasSend) {
			String title = Config.getInstance().getText("debug,debugdialogSucc,title");
			String message = Config.getInstance().getText("debug,debugdialogSucc,message");
			Dialogs.showMessageDialog(frame, message, title,
					JOptionPane.INFORMATION_MESSAGE);
		} else {
			String title = Config.getInstance().getText("debug,debugdialogNotSucc,title");
			String message = Config.getInstance().getText("debug,debugdialogNotSucc,message");
			Dialogs.showMessageDialog(frame, message, title,
					JOptionPane.INFORMATION_MESSAGE);
		}
	}

	public void promptAndSend() {
		String logFileContent = readLogFile();
		String errorsFileContent = readErrorsFile();
		String playerOutputFileContent = readPidFile();

		// Asks only when log.txt contains WARNING or errors.txt contains Exception or WARNING;
		// otherwise nothing happens.
		if (logFileContent.contains("WARNING")
				|| errorsFileContent.contains("Exception")
				|| errorsFileContent.contains("WARNING")) {
			String title, message;
			title = Config.getInstance().getTextByPath("debug/debugdialog/title");
			message = Config.getInstance().getTextByPath("debug/debugdialog/message");
			int result = Dialogs.showDialogOfType(MainFrames.getFrame(), message,
					title, JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE);
			// OK_OPTION and YES_OPTION share the value 0, so this matches a Yes answer to the
			// YES_NO dialog.
			if (result == JOptionPane.OK_OPTION) {
				Thread thread = new Thread(new BugReportTask(this,
						playerOutputFileContent, errorsFileContent,
						logFileContent));
				thread.start();

				try {
					// Waits at most 30 seconds (1000 * 30 ms); if sending takes longer, this
					// returns while the task keeps running.
					thread.join(1000 * 30);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Returns the file as one string with each line preceded by "\n", so a file with lines a and b
	 * gives "\na\nb"; a missing file gives "", and a read error keeps what was read so far.
	 */
	public static String readLogFile() {
		BufferedReader in = null;
		String s;
		StringBuffer content = new StringBuffer();

		File logFile = new File(AppLogger.getLogFilePath());
		if (!logFile.exists()) {
			return "";
		}

		try {
			in = new BufferedReader(new FileReader(logFile));

			while ((s = in.readLine()) != null) {
				content.append("\n");
				content.append(s);
			}
		} catch (IOException e) {
			log.log(Level.WARNING, "", e);
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					log.log(Level.WARNING, "", e);
					e.printStackTrace();
				}
			}
		}
		return content.toString();
	}

	/**
	 * Same line handling as readLogFile, applied to errors.txt.
	 */
	public static String readErrorsFile() {
		File errorsFile = new File(AppLogger.getErrorFilePath());
		if (!errorsFile.exists()) {
			return "";
		}

		StringBuffer content = new StringBuffer();
		BufferedReader in = null;
		String s;
		try {
			in = new BufferedReader(new FileReader(errorsFile));
			while ((s = in.readLine()) != null) {
				content.append("\n");
				content.append(s);
			}
		} catch (IOException e) {
			log.log(Level.WARNING, "", e);
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					log.log(Level.WARNING, "", e);
					e.printStackTrace();
				}
			}
		}
		return content.toString();
	}

	// no pid file content is collected, always returns an empty string
	public static String readPidFile() {
		StringBuffer content = new StringBuffer();
		content.append("");

		BufferedReader in = null;
		return content.toString();
	}

	/**
	 * Posts with an empty email field.
	 */
	public static boolean sendReport(String playerOutputFileContent,
			String errorsFileContent, String logFileContent) {
		return postReport(playerOutputFileContent, errorsFileContent,
				logFileContent, "");
	}

	/**
	 * Returns true only when the server answers HTTP 200; a missing address, any I/O failure or
	 * another status gives false.
	 */
	public static boolean postReport(String playerOutputFileContent,
			String errorsFileContent, String logFileContent, String email) {

		boolean success = false;

		SystemInfo2 sysInfo = new SystemInfo2();

		StringBuffer parameterData = new StringBuffer();
		parameterData.append("username=");
		parameterData.append(sysInfo.getUserName());
		parameterData.append("&");
		parameterData.append("useremail=");
		parameterData.append(email);
		parameterData.append("&");
		parameterData.append("runtime=");
		parameterData.append(sysInfo.formatUptime());
		parameterData.append("&");
		parameterData.append("pidfile=");
		parameterData.append(playerOutputFileContent);
		parameterData.append("&");
		parameterData.append("umerr=");
		// The errors and log text are URL-encoded because they hold line breaks and may hold '&'
		// or '=', which would otherwise split or merge form fields.
		parameterData.append(URLEncoder.encode(errorsFileContent));
		parameterData.append("&");
		parameterData.append("umlog=");
		parameterData.append(URLEncoder.encode(logFileContent));
		parameterData.append("&");
		parameterData.append("licence=");
		parameterData.append(sysInfo.getLicence());

		String data = parameterData.toString();

		int responseCode = 0;
		URL url = null;
		try {
			// The target address is kept only in encrypted form and is decrypted on every call; an
			// address that cannot be decrypted skips sending like a malformed one.
			url = new URL(CryptoHelper.getInstance().decrypt(urlKey));
		} catch (MalformedURLException | SecurityException e1) {
			log.log(Level.WARNING, "", e1);
		}
		DataOutputStream outStream = null;
		HttpURLConnection conn = null;
		// Without a URL nothing is sent and false is returned.
		if (url != null) {

			try {
				conn = (HttpURLConnection) url.openConnection();
				try {
					conn.setRequestMethod("POST");
					conn.setDefaultUseCaches(false);
					conn.setUseCaches(false);
					conn.setDoOutput(true);
					conn.setDoInput(true);
					// DataOutputStream.writeBytes sends one byte per char, so the character count
					// equals the number of bytes written.
					conn.setRequestProperty("Content-Length",
							String.valueOf(data.length()));

					conn.connect();

					outStream = new DataOutputStream(conn.getOutputStream());
					outStream.writeBytes(data);
					outStream.flush();
					outStream.close();

					// getResponseCode reads the server's reply, so this waits until the exchange
					// completes.
					responseCode = conn.getResponseCode();
					if (responseCode == HttpURLConnection.HTTP_OK) {
						success = true;
						log.info("Bugreport successfully send!");
					} else {
						log.warning("Couldn't send bugreport. ResponseCode = "
								+ responseCode);
					}
					conn.disconnect();
				} catch (IOException e) {
				}
			} catch (IOException e) {
			}
		}

		return success;
	}

	public static void main(String[] args) {
		try {
			// Standalone entry: the stream appends to the errors file, which is read for the prompt.
			new BugReporter(new FileOutputStream(AppLogger.getErrorFilePath(), true)).promptAndSend();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
}
