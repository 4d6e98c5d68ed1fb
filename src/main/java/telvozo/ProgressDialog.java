/*
 * Shows a worker's progress as a message, an indeterminate progress bar and a close button, which
 * asks the dialog to cancel. showResult replaces the bar with a message and an OK button that
 * disposes the dialog. setMessage, showMessage and showError all lead to the same result view;
 * showError also adds the error icon. The static factory makes a dialog without a task and places
 * it relative to the parent, or to the owner when the parent is null.
 */
package telvozo;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Progress dialog for a SwingWorker task; showResult replaces the progress
 * bar with a message and an OK button.
 */
public class ProgressDialog extends WorkerDialog implements ExportResultHandler {

	private String title;
	private String message;
	private MultiFireButton closeButton;
	private MultiFireButton okButton;
	private AntialiasedLabel msg;


	public ProgressDialog(SwingWorker task, String title, String message) {
		super(task);

		this.title = title;
		this.message = message;

		initDialog();
				
	}

	public ProgressDialog(SwingWorker task, JFrame owner, String title, String message) {
		super(task, owner);

		this.title = title;
		this.message = message;

		initDialog();
				
	}

	/**
	 * A dialog over the owner frame whose worker is set later with setWorker.
	 */
	public static ExportResultHandler create(Component parent, JFrame owner, String title, String message, boolean modal) {
		ProgressDialog dialog = new ProgressDialog(null, owner, title, message);
		dialog.setModal(modal);
		// A null parent falls back to the owner frame for placement.
		dialog.setLocationRelativeTo(parent != null ? parent : owner);
		return dialog;
	}

	@Override
	protected void initComponents() {
		setTitle(title);
		msg = new AntialiasedLabel(message);
		// progressBar is inherited, not declared here; it stays indeterminate because this dialog
		// never sets a value or a maximum.
		progressBar = new JProgressBar(JProgressBar.HORIZONTAL);
		progressBar.putClientProperty("JComponent.sizeVariant", "mini");
		progressBar.setIndeterminate(true);
		
		closeButton = new CloseButton();
		closeButton.addActionListener(new DialogCancelListener(this));
		okButton = new MultiFireButton("OK");
		okButton.setVisible(false);
		Config.getInstance().localize(okButton, "general/jbutton[@id='ok']");
		okButton.addActionListener(new DialogOkListener(this));
				
		// hidemode 2 lets the hidden OK button and, later, the hidden bar and close button drop
		// out of the layout.
		setLayout(new MigLayout("hidemode 2", "[fill,grow][]", "[][]"));
		add(msg, "");
		add(progressBar, "newline");
		add(closeButton, "");
		add(okButton, "");
		pack();
	}

	public void cancel() {
	}

	@Override
	public void setCancelable(boolean cancelable) {
		super.setCancelable(cancelable);
		// Hiding the close button takes away the only visible way to ask for a cancel.
		closeButton.setVisible(cancelable);
	}

	public void setMessage(String message) {
		showResult(message);
	}

	public void showMessage(String message) {
		showResult(message);
	}

	public void showError(String message) {
		msg.setIcon(UIManager.getIcon("OptionPane.errorIcon"));
		showResult(message);
	}
	
	public void ok() {
		this.dispose();
	}

	/**
	 * The dialog is hidden before its contents change and shown again after pack, so it reappears
	 * at the size that fits the result message.
	 */
	public void showResult(String result) {
		setVisible(false);
		progressBar.setVisible(false);
		closeButton.setVisible(false);
		okButton.setVisible(true);
		msg.setText(result);
		
		pack();

		setVisible(true);
	}


}
