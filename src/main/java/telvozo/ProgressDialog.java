package telvozo;

import javax.swing.JFrame;
import javax.swing.JProgressBar;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Progress dialog for a SwingWorker task; showResult replaces the progress
 * bar with a message and an OK button.
 */
public class ProgressDialog extends WorkerDialog {

	private String title;
	private String message;
	private MultiFireButton closeButton;
	private MultiFireButton okButton;
	private AntialiasedLabel msg;


	/**
	 * Fields are assigned before initDialog so initComponents can read the title and message.
	 */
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

	@Override
	protected void initComponents() {
		setTitle(title);
		msg = new AntialiasedLabel(message);
		progressBar = new JProgressBar(JProgressBar.HORIZONTAL);
		// Asks the look and feel for its smallest progress bar size.
		progressBar.putClientProperty("JComponent.sizeVariant", "mini");
		progressBar.setIndeterminate(true);
		
		closeButton = new CloseButton();
		closeButton.addActionListener(new DialogCancelListener(this));
		okButton = new MultiFireButton("OK");
		okButton.setVisible(false);
		Config.getInstance().localize(okButton, "general/jbutton[@id='ok']");
		okButton.addActionListener(new DialogOkListener(this));
				
		// hidemode 2 lets the hidden OK button take no space until showResult shows it.
		setLayout(new MigLayout("hidemode 2", "[fill,grow][]", "[][]"));
		add(msg, "");
		add(progressBar, "newline");
		add(closeButton, "");
		add(okButton, "");
		pack();
	}

	public void cancel() {
	}
	
	public void ok() {
		this.dispose();
	}

	/**
	 * Hides the dialog around the swap so the repack and relayout are not shown in steps.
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
