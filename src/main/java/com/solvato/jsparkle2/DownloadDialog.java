/*
 * Drives the download and install of an update: the constructor builds and shows the dialog, then
 * starts an UpdateDownloader whose property events DownloadProgressListener turns into progress
 * updates and state changes. The show methods rewrite the labels and swap the single action
 * button's listener, so what the button does depends on the current state. After a successful
 * download, runInstall either unpacks an app update or registers InstallerLauncher as a shutdown
 * hook and exits. unzip uses the system unzip tool on macOS and ZipUtils elsewhere.
 */
package com.solvato.jsparkle2;

import com.solvato.util.HC_OS;
import com.solvato.util.ZipUtils;

import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import net.miginfocom.swing.MigLayout;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecutor;

import telvozo.AntialiasedLabel;
import telvozo.BaseDialog;
import telvozo.DesktopHelper;
import telvozo.MainFrames;
import telvozo.MultiFireButton;
import telvozo.ValueSlider;

/**
 * 
 * This class manages the Download of new installer/updates.
 * 
 */
public class DownloadDialog extends BaseDialog {
	ValueSlider progressBar;

	private MultiFireButton actionButton;

	private AntialiasedLabel sizeLabel;

	/**
	 * Package-visible so DownloadProgressListener can read its cancelled state, result and file
	 * when the download finishes.
	 */
	UpdateDownloader downloadTask;
	AppDescriptor app;

	UpdateChecker updateInfo;

	private String progressFormat;

	/**
	 * Shared by all instances; it uses the default locale's decimal separator, so under a German
	 * locale 1.5 shows as "1,5 MB".
	 */
	private static DecimalFormat sizeFormat = null;

	private AntialiasedLabel statusLabel;

	Logger logger2 = Logger.getLogger(getClass().getName());

	private ResourceBundle bundle = ResourceBundle
			.getBundle("com.solvato.jsparkle2.DownloadDialog");
	static {
		sizeFormat = new DecimalFormat("0.0 MB");
		sizeFormat.setDecimalSeparatorAlwaysShown(true);
	}

	public DownloadDialog(AppDescriptor app,
			UpdateChecker updateInfo) {
		super((Window) MainFrames.getMainWindow());
		this.app = app;

		this.updateInfo = updateInfo;
		// buildUi has to run before startDownload, because startDownload sets the progress bar
		// that buildUi creates.
		buildUi();

		pack();
		setLocationRelativeTo(null);
		setVisible(true);

		startDownload(app.getUrl());
	}

	private void buildUi() {
		JLabel iconLabel = new JLabel(app.getIcon());

		this.statusLabel = new AntialiasedLabel(
				this.bundle.getString("l.load_update"));
		this.statusLabel.setFont(statusLabel.getFont().deriveFont(Font.BOLD,
				(float) 12));

		this.sizeLabel = new AntialiasedLabel();

		actionButton = new MultiFireButton(this.bundle.getString("b.cancel"));
		actionButton.addActionListener(new CancelActionListener(this));

		// Filled by updateDownloadProgress with the done and total sizes, e.g. "5.0 MB von 20.0
		// MB".
		progressFormat = "%s von %s";

		progressBar = new ValueSlider(0, 100);

		// hidemode 2 gives hidden components such as sizeLabel zero size and no gaps.
		MigLayout migLayout = new MigLayout(
				"fill, ins 20, w :400:, hidemode 2", "[][]push[]",
				"[][][]20:push");
		setLayout(migLayout);

		add(iconLabel,
				"spany 3,grow,top, gapright 15, hidemode 2");
		add(statusLabel, "span 2");

		add(progressBar, "newline, skip 1, grow, span 2, gaptop 3");

		add(sizeLabel, "newline, skip 1, gapright 20");

		add(actionButton, "");

	}

	@Override
	public void cancel() {
		cancelDownload();
		dispose();

	}

	private void cancelDownload() {
		if (this.downloadTask != null && !this.downloadTask.isDone()) {
			this.downloadTask.cancelDownload();
		}
	}

	@Override
	public void ok() {
		dispose();
	}

	public static void main(String[] args) {
		AppDescriptor app = new AppDescriptor();
		// The second setUrl replaces the first, so the demo downloads the second address.
		app.setUrl("http://www.downloads.example/_releases/EverDump/EverDump-1.0.0-mac.zip");
		app.setUrl("http://downloads.example/_releases/MidiSimulator/MidiSimulator-1.5.0-mac.zip");
		app.setAppName("EverNote");
		app.setVersion("1.0.0");
		app.setLocalFile(new File("/Applications/MidiSimulator.app"));
		app.setNewVersion("1.1.0");
		app.setType(InstallType.TYPE_APP);
		new DownloadDialog(app, new UpdateChecker(app.getAppName(), app.getVersion(), "", app.getLocalFile(), null, null))
				.showChecking();

	}

	public void startDownload(String url) {
		// The listener is attached before execute so no early event is lost; the bar stays
		// indeterminate until a known length is reported.
		this.downloadTask = new UpdateDownloader(url);
		this.downloadTask.addPropertyChangeListener(new DownloadProgressListener(this));
		this.downloadTask.execute();
		progressBar.setIndeterminate(true);

	}

	private void onDownloaded(File file) {

	}

	/**
	 * The percentage uses integer arithmetic, e.g. 5242880 of 20971520 bytes gives 25 and the
	 * label "5.0 MB von 20.0 MB"; a total of zero makes the division throw.
	 */
	void updateDownloadProgress(DownloadProgress p) {
		int progress = (int) ((p.getBytesDone() * 100) / p.getBytesTotal());
		progressBar.setValue(progress);
		String done = formatSize(p.getBytesDone());
		String total = formatSize(p.getBytesTotal());
		String s = String.format(progressFormat, done, total);
		sizeLabel.setText(s);

	}

	public static String formatSize(long bytes) {
		// Divides the bytes by 1024 twice, e.g. 1572864 gives 1.5, shown as "1.5 MB".
		return sizeFormat.format(bytes / 1024.0 / 1024.0);
	}

	private void setupInitialState() {

		statusLabel.setText(this.bundle.getString("l.load_update"));
		actionButton.setText(this.bundle.getString("b.cancel"));
		actionButton.setEnabled(true);
		actionButton.addActionListener(new CancelActionListener(this));
		sizeLabel.setVisible(false);
	}

	/**
	 * After this the button runs runInstall through InstallActionListener and is the default
	 * button, so Enter also starts the install.
	 */
	final void showReadyToInstall() {
		progressBar.setIndeterminate(false);
		progressBar.setValue(100);
		statusLabel.setText(bundle.getString("l.ready_to_install"));
		actionButton.setText(bundle.getString("b.install_and_restart"));
		actionButton.setEnabled(true);
		removeAllActionListeners(actionButton);
		actionButton.addActionListener(new InstallActionListener(this));
		sizeLabel.setVisible(false);
		JRootPane rootPane = SwingUtilities.getRootPane(actionButton);
		rootPane.setDefaultButton(actionButton);
	}

	/**
	 * Unlike the other states, the texts here are fixed German strings, and IdleActionListener
	 * makes the button do nothing.
	 */
	public void showChecking() {
		progressBar.setIndeterminate(true);
		statusLabel.setText("Nach Aktualisierung suchen ...");

		removeAllActionListeners(actionButton);
		actionButton.setText("Abbrechen");
		actionButton.addActionListener(new IdleActionListener(this));
		sizeLabel.setVisible(false);
		JRootPane rootPane = SwingUtilities.getRootPane(actionButton);
		rootPane.setDefaultButton(actionButton);
	}

	final void showDownloadFailed() {
		progressBar.setIndeterminate(false);
		statusLabel.setText(bundle.getString("l.download_failed"));
		actionButton.setText(bundle.getString("b.cancel"));
		actionButton.setEnabled(true);
		removeAllActionListeners(actionButton);
		actionButton.addActionListener(new CancelActionListener(this));
		sizeLabel.setVisible(false);
	}

	/**
	 * The button is disabled and has no listener, so unpacking cannot be cancelled from the
	 * dialog.
	 */
	private void showUnzipping() {
		progressBar.setValue(0);
		progressBar.setIndeterminate(true);
		statusLabel.setText(bundle.getString("l.unzip_update"));
		actionButton.setText(bundle.getString("b.cancel"));
		actionButton.setEnabled(false);
		removeAllActionListeners(actionButton);
		sizeLabel.setVisible(false);
		JRootPane rootPane = SwingUtilities.getRootPane(actionButton);
		rootPane.setDefaultButton(actionButton);
	}

	/**
	 * TYPE_UNKNOWN matches no branch, so only the release-notes step can happen for it.
	 */
	final void runInstall() {


		if (updateInfo.isRunning()) 
		{
			// Runs only when updateInfo reports isRunning and has a notes link; a malformed link
			// is logged and the install continues.
			if(updateInfo.getNotesLink() != null)
			{
				URL url=null;
				try {
					url = new URL(updateInfo.getNotesLink());
					DesktopHelper.openUrl(url);
				} catch (MalformedURLException e) {
					logger2.log(Level.WARNING,"",e);
				}
				
			}
		}

		

		if (app.getType().equals(InstallType.TYPE_APP)) {
			startAppUpdate();
		} else if (app.getType().equals(InstallType.TYPE_ZIP_INSTALLER)
				|| app.getType().equals(InstallType.TYPE_INSTALLER)
				|| app.getType().equals(InstallType.TYPE_ZIP_APP)) {
			InstallerLauncher installerLauncher = new InstallerLauncher(app.getInstallDir());
			// The installer at installDir starts only when the JVM shuts down; System.exit(0)
			// below triggers that when no callback is set.
			Runtime.getRuntime().addShutdownHook(installerLauncher);
			if (updateInfo.getCallback() != null) {
				updateInfo.getCallback().run();
			} else {
				System.exit(0);
			}

		}

	}

	/**
	 * Removes all registered ActionListeners from the given AbstractButton
	 * 
	 * @param button
	 */
	private static void removeAllActionListeners(JButton button) {
		// Clears every listener so that the next addActionListener leaves the button with a single
		// action.
		ActionListener[] listeners = button.getActionListeners();
		if (listeners != null) {
			for (ActionListener listener : listeners) {
				button.removeActionListener(listener);
			}
		}

	}

	final boolean unzipMac(File zipFile, File destinationFile) {

		// Builds "unzip -o -d <dest> <zip>", where -o overwrites existing files without asking;
		// the placeholders are filled from the map at execute time.
		CommandLine cmdLine = CommandLine.parse("unzip -o");

		cmdLine.addArgument("-d");
		cmdLine.addArgument("${destDir}");
		cmdLine.addArgument("${src}");

		HashMap map = new HashMap();
		map.put("src", zipFile);
		map.put("destDir", destinationFile);
		cmdLine.setSubstitutionMap(map);

		DefaultExecutor executor = new DefaultExecutor();

		int resultx = -1;
		try {
			// DefaultExecutor throws on a non-zero exit value, so any failure leaves resultx at -1
			// and the method returns false.
			resultx = executor.execute(cmdLine);
		} catch (IOException e) {
			logger2.log(Level.WARNING, "", e);
		}
		logger2.info("Resultx=" + resultx);
		try {
			// Waits one second before returning, on success and failure alike.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			logger2.log(Level.WARNING, "", e);
		}
		System.out.println("so");

		return resultx == 0;

	}

	final boolean unzip(File zipFile, File destinationFile) {
		if (HC_OS.isMacOSX()) {
			return unzipMac(zipFile, destinationFile);
		}
		// Windows and every other system unpack with ZipUtils
		return unzipWindows(zipFile, destinationFile);
	}

	private void startAppUpdate() {
		SwingWorker unpack = new ZipUnpackWorker(
				this);
		// The unpacking state is shown before the worker starts.
		showUnzipping();

		unpack.execute();

	}

	/**
	 * Returns true as soon as the MacUnpackWorker is started; whether unpacking succeeds is not
	 * known at that point.
	 */
	final boolean unzipInBackground(File zipFile) {

		SwingWorker unpack = new MacUnpackWorker(this,
				zipFile);
		showUnzipping();

		unpack.execute();
		return true;
	}

	final boolean unzipWindows(File zipFile, File destDir) {
		try {
			ZipUtils.unzip(zipFile, destDir);
			return true;
		} catch (Exception e) {
			logger2.log(Level.WARNING, "", e);
			return false;
		}

	}
	
	
}
