/*
 * Support form that collects e-mail, order number, support code and problem text and posts them
 * with log files as one encoded XML body. send validates the input, builds the body and starts a
 * SendThread on a new Session. This panel listens to the session's events to update the status
 * label, and SendThread shows the reply or an error. The send button switches between send and
 * cancel by its label, which SendButtonListener compares with the static sendText and cancelText.
 * request, session and response are shared with SendThread, and cancel works by clearing request.
 */
package telvozo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.StringReader;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.http.Method;
import org.jdesktop.http.Request;
import org.jdesktop.http.Response;
import org.jdesktop.http.Session;
import org.jdesktop.http.State;
import org.jdesktop.http.async.AsyncHttpRequest;
import org.jdesktop.swingx.JXBusyLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdom.input.SAXBuilder;

public class LogfileSendPanel extends JXPanel implements PropertyChangeListener {

	public static final String BEFORE_SENDING_EVENT = "before sending";
	public static final String AFTER_SENDING_EVENT = "after sending";
	
	/**
	 * Each brace slot is filled once by replaceFirst in send, with logfiles filled last.
	 */
	private static String xmlTemplate = "<request><app>{app}</app><mail>{mail}</mail><ordernumber>{ordernumber}</ordernumber><supportcode>{supportcode}</supportcode><locale>{locale}</locale><problem>{problem}</problem><logfiles>{logfiles}</logfiles></request>";

	/**
	 * Static, so each new panel overwrites them from Config. SendButtonListener compares the
	 * button label against these, so the label must equal one of them to act.
	 */
	static String cancelText = "Cancel";
	static String sendText = "Send Logfiles...";

	private SearchField2 emailField;
	private SearchField2 supportCodeField;
	private SearchField2 orderNumberField;
	private JTextArea problemArea;
	/**
	 * Set by send and cleared by cancel. SendThread compares it with its own copy to tell whether
	 * the send was abandoned.
	 */
	Request request;
	private String url = "http://vendor.example/contact/logfiles.php";
	private JProgressBar progressBar;
	MultiFireButton sendButton;
	private JXBusyLabel busyLabel;
	Logger logger = Logger.getLogger(getClass().getName());
	private String xml;

	/**
	 * Written by SendThread after the request returns and read by showResponse.
	 */
	Response response;
	private Config config;
	private String connectingText = "Connecting to server...";
	private File[] logFiles;
	private String appName = "?";
	Session session;
	/**
	 * Set once the SENT state arrives. From then on, progress events no longer change the status
	 * text.
	 */
	private boolean sending = false;
	
	public LogfileSendPanel(String appName) {
		this.appName = appName;
		config = Config.getInstance();
		
		setOpaque(false);
		// Read before the button is created, so the button starts with the localized send label
		// that SendButtonListener expects.
		sendText = config.getString("setup/extras/jbutton[@id='send']/text");
		cancelText = config.getString("general/jbutton[@id='cancel']/text");
		connectingText = config.getString("setup/extras/message[@id='connecting']");
		AntialiasedLabel introLabel = new AntialiasedLabel("Support");
		introLabel.setFont(introLabel.getFont().deriveFont(20f));
		
		
		AntialiasedLabel jl = new AntialiasedLabel();
		config.localize(jl, "setup/extras/jlabel[@id='introduction']");
		jl.setFont(jl.getFont().deriveFont(12f));
		jl.setOpaque(false);
		jl.setLineWrap(true);


		AntialiasedLabel emailLabel = new AntialiasedLabel("E-Mail");
		config.localize(emailLabel, "setup/extras/jlabel[@id='email']");
		emailField = new SearchField2();
		emailField.setClearButtonEnabled(true);
		
		AntialiasedLabel orderNumberLabel = new AntialiasedLabel("Order Number");
		config.localize(orderNumberLabel, "setup/extras/jlabel[@id='ordernumber']");
		orderNumberField = new SearchField2();
		orderNumberField.setClearButtonEnabled(true);		
		// Not editable by the user. It gets its value through setOrderNumber.
		orderNumberField.setEditable(false);
		
		AntialiasedLabel supportcodeLabel = new AntialiasedLabel("Support Code");
		config.localize(supportcodeLabel, "setup/extras/jlabel[@id='supportcode']");
		supportCodeField = new SearchField2();
		supportCodeField.setClearButtonEnabled(true);
		config.localize(supportCodeField, "setup/extras/jtextfield[@id='supportcode']");

		
		AntialiasedLabel problemLabel = new AntialiasedLabel("Problem");
		config.localize(problemLabel, "setup/extras/jlabel[@id='problem']");
		
		problemArea = new MultilineTextField();
		problemArea.setEditable(true);

		sendButton = new MultiFireButton(sendText);
		sendButton.addActionListener(new SendButtonListener(this));
		busyLabel = new JXBusyLabel();
		busyLabel.setVisible(false);
		busyLabel.setBusy(false);
		JPanel sendPanel = new JPanel(new MigLayout("insets 0 0 0 0", "", ""));
		sendPanel.setOpaque(false);
		sendPanel.add(sendButton, "");
		sendPanel.add(busyLabel, "");

		// flowy stacks the components vertically. The ninth row, which holds the problem area, is
		// the one that grows.
		setLayout(new MigLayout(" flowy, width 400:400:, hmin 30, fill", "[grow,fill]", "[][][][][][][][][grow][]"));

		add(jl, "gapbottom 20");		
		add(emailLabel, "");
		add(emailField, "gapbottom 5");
		add(orderNumberLabel, "");
		add(orderNumberField, "gapbottom 5");
		add(supportcodeLabel, "");
		add(supportCodeField, "");
		add(problemLabel, "");
		add(new ScrollPanel(problemArea), "gapbottom 5 , h pref:30%:, wmin 200, grow");

		add(sendPanel, "");

	}

	/**
	 * Validates the input, builds the request body and starts SendThread. It returns early, with a
	 * message and focus on the bad field, if validation fails. Without log files set, none are
	 * sent.
	 */
	final void send() {
		String mail = getEmail();
		String ordernumber = orderNumberField.getText().trim();
		String supportCode = supportCodeField.getText().trim();
		String problem = problemArea.getText().trim();
		// Only the two-letter language of the default locale, such as "en", goes into the request.
		String language = Locale.getDefault().getLanguage(); 
		
		// isValidEmail only needs an "@" somewhere: "a@b" passes, while "ab" and an empty field
		// fail and focus the e-mail field.
		if (isValidEmail(mail) == false) {
			Dialogs.showMessage(this, config.getString("setup/extras/jdialog[@id='valid_email']/message"));
			emailField.requestFocus();
			return;
		}
		else if (isValidOrderNumber(ordernumber) == false) {
			Dialogs.showMessage(this, config.getString("setup/extras/jdialog[@id='valid_ordernumber']/message"));
			orderNumberField.requestFocus();
			return;			
		}
		
		// Starts from the template on every send, so an earlier body never leaks in.
		xml = "" + xmlTemplate;
		// quoteReplacement keeps "$" and "\" in user text literal. Without it, replaceFirst would
		// read them as group references.
		xml = xml.replaceFirst("\\{app\\}", Matcher.quoteReplacement(appName));
		xml = xml.replaceFirst("\\{mail\\}", Matcher.quoteReplacement(escapeXml(mail)));
		xml = xml.replaceFirst("\\{ordernumber\\}", Matcher.quoteReplacement(escapeXml(ordernumber)));
		xml = xml.replaceFirst("\\{supportcode\\}", Matcher.quoteReplacement(escapeXml(supportCode)));
		xml = xml.replaceFirst("\\{locale\\}", language);
		xml = xml.replaceFirst("\\{problem\\}", Matcher.quoteReplacement(escapeXml(problem)));
		
		String strLogFiles = "";
		// A null array counts as no files. Each file is wrapped in dashed lines with its name as a
		// header, and its full contents are read now, on the calling thread.
		for (File f : logFiles == null ? new File[0] : logFiles) {
			strLogFiles += "\n\n";
			strLogFiles += "------------------------------------------";
			strLogFiles += "--- " + f.getName() + " ---" + "\n";
			strLogFiles += "\n";
			strLogFiles += FileUtils2.readFileToString(f);
			strLogFiles += "------------------------------------------";			
		}
				
		String log64 = BinaryTextCodec.encodeString(strLogFiles);
		xml = xml.replaceFirst("\\{logfiles\\}", log64);

		// The finished XML is encoded as a whole from its platform-default bytes, so the log text
		// ends up encoded twice.
		xml = BinaryTextCodec.encodeBytes(xml.getBytes());
		
		logger.info(String.format("sending %d bytes...", xml.length()));
		System.out.println("String.format(\"sending %d bytes...\", xml.length()) = " + String.format("sending %d bytes...", xml.length()));

		request = new Request();
		request.setUrl(url);
		request.setMethod(Method.POST);
		// The header carries the character count of the encoded string.
		request.setHeader("Content-Length", xml.length() + "");
		// A fresh session per send. The panel receives its "state" and "progress" events in
		// propertyChange.
		session = new Session(false);
		session.addPropertyChangeListener(this);
		request.setBody(xml);
		
		// Built only after request is set, because SendThread copies the request in its
		// constructor.
		SendThread sendThread = new SendThread(this);
		
		// The UI switches to sending mode before the thread starts, so the earliest session events
		// find the cancel label and the busy label already in place.
		firePropertyChange(BEFORE_SENDING_EVENT, false, true);
		setSending(true);
		setStatus(connectingText);
		sendThread.start();
	}

	private static String escapeXml(String s) {
		// "&" goes first so the "&" in "&lt;" and "&gt;" is not escaped again. For example,
		// "a<b&c" becomes "a&lt;b&amp;c".
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
	
	public String getEmail() {
		return emailField.getText().trim();
	}
	
	public void setStatus(String s) {
		busyLabel.setText(s);
	}

	/**
	 * A request that is under way cannot be stopped; it is abandoned: this panel no longer follows
	 * it and SendThread shows no answer for it.
	 */
	final void cancel() {
		// Nothing to drop when no send was started. Clearing request is what makes SendThread drop
		// the reply, and AFTER_SENDING_EVENT still fires when the thread ends.
		if (request != null) {
			session.removePropertyChangeListener(this);
			request = null;
		}		
		setSending(false);
	}
	
	private void setSending(boolean enabled) {
		if (enabled) {
			// The label is the switch SendButtonListener reads, so changing it changes what the
			// next click does.
			sendButton.setText(cancelText);
		}
		else {
			sendButton.setText(sendText);
		}
		
		busyLabel.setVisible(enabled);
		busyLabel.setBusy(enabled);

		// The fields are locked while sending, so the form matches the body that was sent.
		supportCodeField.setEnabled(!enabled);
		emailField.setEnabled(!enabled);
		orderNumberField.setEnabled(!enabled);
		problemArea.setEnabled(!enabled);
	}

	public MultiFireButton getSendButton() {
		return sendButton;
	}
	
	public void setAppName(String appName) {
		this.appName = appName;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getPropertyName().equals("state")) {
			State stateV = (State) evt.getNewValue();
			System.out.println("stateV = " + stateV);
			// DONE shows the success text and restores the form. The chain below does not handle
			// DONE.
			if (stateV.equals(State.DONE)) {
				setStatus("Logfiles successfully sent.");
				setSending(false);
			}
			
			if (State.CONNECTING == evt.getNewValue()) {
				setStatus("Connecting...");
			} else if (State.SENDING == evt.getNewValue()) {
				setStatus("Sending data...");
			} else if (State.ABORTED == evt.getNewValue()) {
				System.out.println("aborted");
				setSending(false);
				setStatus("");
			} else if (State.FAILED == evt.getNewValue()) {
				System.out.println("failed");
				setSending(false);
				showServerError();
			} else if (State.READY == evt.getNewValue()) {
				System.out.println("ready");
			} else if (State.SENT == evt.getNewValue()) {
				sending = true;
				showProcessing("Processing...");
			} else if (State.RECEIVING == evt.getNewValue()) {
				
			}
		} else if (AsyncHttpRequest.ReadyState.LOADED == evt.getNewValue()) {
			System.out.println("Loaded");
		}
		else if (evt.getPropertyName().equals("progress") && !sending) {
			// The fraction is scaled and truncated, so 0.374 shows 37. At 0 % the text stays
			// unchanged.
			int percent = (int) (session.getProgress()*100f);
			if (percent > 0) {
				setStatus(String.format("Sending %d %% ...", percent));
			}
		}
		
	}

	public void setEmail(String mail) {
		emailField.setText(mail);
	}
	
	public void setOrderNumber(String orderNumber) {
		orderNumberField.setText(orderNumber);
	}

	private void showNoInternetMessage() {
		try {
			Dialogs.showMessageDialog(this, config.getString("setup/extras/message[@id='neeeds_internet']"), "", JOptionPane.ERROR_MESSAGE);
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		}
	}
	
	/**
	 * Reached from the FAILED state and from SendThread when no response comes back. Errors from
	 * showing the dialog are only logged.
	 */
	final void showServerError() {
				try {
					Dialogs.showMessageDialog(LogfileSendPanel.this, config.getString("setup/extras/message[@id='server_error']"), "", JOptionPane.ERROR_MESSAGE);
				} catch (Exception e) {
					logger.log(Level.WARNING, "", e);
				}				
	}
	
	/**
	 * Turns the busy animation on without changing the status text.
	 */
	private void showProcessing(String s) {
		busyLabel.setVisible(true);
		busyLabel.setBusy(true);
	}

	final void showResponse() {
				try {
					SAXBuilder builder = new SAXBuilder();
					// External entities are turned off, so parsing the reply loads no outside
					// resources.
					builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
					builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					// Shows the root element's trimmed text. A body "<r> Thanks </r>" shows
					// "Thanks". A body that fails to parse is only logged.
					Dialogs.showMessageDialog(LogfileSendPanel.this, builder.build(new StringReader(response.getBody())).getRootElement().getTextTrim(), "", JOptionPane.INFORMATION_MESSAGE);
				} catch (Exception e) {
					logger.log(Level.WARNING, "", e);
				}				
	}
	
	private boolean isNonEmpty(String s) {
		// "." does not match line breaks, so a string made only of a newline fails.
		return s.matches(".{1,}");
	}

	private boolean isValidEmail(String mail) {
		return mail.matches(".*@.*");
	}
	
	private boolean isValidOrderNumber(String nummer) {
	    // Accepts every order number, so only the e-mail check can stop a send.
	    return true;
	}

	/**
	 * Stand-alone demo frame. The send button is the default button, so Enter starts a send.
	 */
	public static void main(String[] args) {
		AppIconFrame dlg = new AppIconFrame("Test");
		dlg.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		dlg.setSize(400, 400);
		LogfileSendPanel sendPanel = new LogfileSendPanel("Test");
		sendPanel.setLogFiles(new File[] {new File("log.txt")});
		dlg.add(sendPanel);
		dlg.getRootPane().setDefaultButton(sendPanel.getSendButton());

		dlg.pack();
		dlg.setLocationRelativeTo(null);
		dlg.setVisible(true);
	}

	/**
	 * The files are read only when send runs, so they must exist then rather than now.
	 */
	public void setLogFiles(File[] files) {
		logFiles = files;
	}
	
}
