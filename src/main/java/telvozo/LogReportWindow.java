/*
 * Opens a standalone frame holding a log-file sending panel. The panel is filled with the files
 * listed by AppLogger, and its send button is made the frame's default button. Closing the frame
 * ends the JVM. The main method sets the system look and feel first, and on macOS it first swaps
 * the titled-border style, and then opens the window.
 */
package telvozo;

import com.solvato.util.HC_OS;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

public class LogReportWindow extends JPanel {

	private AppIconFrame frame;
	private String title;

	public LogReportWindow(String title) {
		this.title = title;
		frame = new AppIconFrame("LogReporter");
		frame.setSize(800, 600);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		buildUi();
		frame.add(this);
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}

	private void buildUi() {
		frame.getRootPane().putClientProperty("apple.awt.brushMetalLook", true);

		if (HC_OS.isMacOSX()) {
			setBorder(BorderUtils.createTitledBorder("", this));
		}

		LogfileSendPanel sendPanel = new LogfileSendPanel(title);
		sendPanel.setLogFiles(AppLogger.listLogFiles());
		sendPanel.setOpaque(false);
		setLayout(new MigLayout("insets 0", "[fill,grow]", "[fill,grow]"));
		add(sendPanel, "grow, h :300:, w :450:");
		// Setting the send button as the default button lets Enter trigger it from anywhere in the
		// frame.
		frame.getRootPane().setDefaultButton(sendPanel.getSendButton());
	}

	public void exit() {
		System.exit(0);
	}

	public static void main(String[] args) {
		try {
			if (HC_OS.isMacOSX()) {
				// This runs before setLookAndFeel, so the titled-border entry is already in place
				// when the window's components are built.
				UIManager.put("TitledBorder.border", UIManager.getBorder("TitledBorder.aquaVariant"));
			}
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

		} catch (Exception e) {
			e.printStackTrace();
		}

		new LogReportWindow("Test");

	}
}
