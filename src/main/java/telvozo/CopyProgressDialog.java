/*
 * Builds an undecorated progress window with an icon, an HTML message, a progress slider, a cancel
 * button and a line that shows either a hint or a status detail. The cancel button's action runs a
 * caller-supplied cancel task, and hovering over the button shows the status line. Links in the
 * HTML message can run a caller-supplied link task. Progress arrives as ProgressInfo values, which
 * are turned into a percentage. Clicking OK disposes the dialog.
 */
package telvozo;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;

import net.miginfocom.swing.MigLayout;

public class CopyProgressDialog extends BaseDialog {

	private ValueSlider progressBar;
	CloseButton cancelButton;
	private AntialiasedLabel hintLabel;
	private JEditorPane htmlPane;
	private Logger log = Logger.getLogger(this.getClass().getName());
	private ResourceBundle bundle = ResourceBundle.getBundle("com.solvato.gui.res.i18n.ProgressDialog");
	private ImageIcon icon;
	AntialiasedLabel statusLabel;
	private String statusText = "";
	String statusDetail;
	Runnable cancelTask;
	/**
	 * Set by ResetAction once cancelling starts; HoverListener reads it so the status line stays
	 * visible after the mouse leaves.
	 */
	public boolean cancelRequested = false;
	Runnable linkTask;

	public String getStatusText() {
		return statusText;
	}

	/**
	 * Keeps the status text and detail in fields, so later hover and cancel handling can still
	 * show them; the label is updated only if it has been built.
	 */
	public void setStatus(String status, String detail) {
		this.statusText = status;
		this.statusDetail = detail;
		if (statusLabel != null) {
			statusLabel.setText(status);
		}
	}

	public CopyProgressDialog() {
		this(new ImageIcon(CopyProgressDialog.class.getResource("/com/solvato/gui/res/pics/icon-files.png")));
	}

	public CopyProgressDialog(ImageIcon i) {
		super(MainFrames.getMainFrame());
		this.icon = i;
		buildUi();

		pack();
		setLocationRelativeTo(null);
		setResizable(false);
	}

	public JEditorPane getHtmlPane() {
		return htmlPane;
	}

	private void buildUi() {
		setBackground(new Color(0xFFFFFF));
		getContentPane().setBackground(getBackground());

		AntialiasedLabel iconLabel = new AntialiasedLabel(icon);
		htmlPane = new JEditorPane();
		htmlPane.setContentType("text/html");
		// Hyperlink clicks go to LinkListener, which runs linkTask for one fixed command link.
		htmlPane.addHyperlinkListener(new LinkListener(this));
		htmlPane.setEditable(true);
		htmlPane.setOpaque(false);

		hintLabel = new AntialiasedLabel(" ");
		hintLabel.setFont(hintLabel.getFont().deriveFont(Font.PLAIN, 9));

		statusLabel = new AntialiasedLabel(statusText);
		statusLabel.setFont(hintLabel.getFont());
		statusLabel.setVisible(false);

		cancelButton = new CloseButton();
		// Hovering swaps the hint for the status line, and the action runs the cancel task through
		// ResetAction.
		cancelButton.addMouseListener(new HoverListener(this));
		cancelButton.setAction(new ResetAction(this, "", new ImageIcon(getClass().getResource("/com/solvato/gui/res/pics/reset_search_icon2c.png"))));

		progressBar = new ValueSlider(0, 100);
		progressBar.putClientProperty("JComponent.sizeVariant", "mini");

		// The columns are icon, a growing middle and the cancel button. hidemode 3 removes
		// invisible components from the layout, which lets the hint and status labels share cell 1
		// 2.
		MigLayout l = new MigLayout("fill, ins 8 10 10 10, w :400:,hidemode 3", "[][fill,grow][]", "[][][]8:push");
		setLayout(l);

		add(iconLabel, "cell 0 0, spany 3,grow,top, gapright 13");
		add(htmlPane, "cell 1 0, spanx 2");
		add(progressBar, "cell 1 1, grow, gaptop 4");
		add(cancelButton, "cell 2 1, gapleft 3, gaptop 1");
		add(hintLabel, "cell 1 2, gapright 20");
		// This shares its cell with hintLabel; showStatus makes exactly one of the two visible.
		add(statusLabel, "cell 1 2, gapright 20");

	}

	public void showStatus(boolean status) {
		hintLabel.setVisible(!status);
		statusLabel.setVisible(status);
	}

	public void setHtmlMessage(String text) {
		htmlPane.setEditable(true);
		// The text is wrapped in a div with an inline style, so "Done" becomes the style block
		// followed by <div>Done</div>, rendered in 11pt sans-serif.
		String html_with_font = String.format("<style>div{font-family:sans-serif;font-size:11pt;}</style><div>%s</div>", text);
		htmlPane.setText(html_with_font);
		htmlPane.setEditable(false);
	}

	public void setHint(String text) {
		hintLabel.setText(text);
	}

	@Override
	public void cancel() {
		onCancel();
	}

	private void onCancel() {
	}

	@Override
	public void ok() {
		this.dispose();
	}

	public void updateProgress(ProgressInfo info) {
		// The value is scaled to 0 to 100 in double arithmetic, so 512 done of 2048 total gives
		// 25.
		int percent = (int) ((100.0 * info.getDone()) / info.getTotal());
		progressBar.setValue(percent);
	}

	private static void clearActionListeners(JButton b) {
		ActionListener[] actionListener = b.getActionListeners();
		if (actionListener != null) {
			for (ActionListener a : actionListener) {
				b.removeActionListener(a);
			}
		}
	}

	public void setCancelTask(Runnable cancelTask) {
		this.cancelTask = cancelTask;
	}

	public void setLinkTask(Runnable linkTask) {
		this.linkTask = linkTask;
	}

}
