/*
 * Modal demo dialog that shows a localized HTML headline and message with clickable links, plus
 * two buttons: Continue closes the dialog, and Purchase asks the main window to show its purchase
 * dialog. getInstance hands out one shared dialog and builds a fresh one after the previous one is
 * disposed. The constructor builds the content, attaches small listener objects that keep a
 * back-reference to the dialog, and makes the dialog visible last.
 */
package telvozo;

import com.solvato.telvozo.main.Theme;
import com.solvato.telvozo.prefs.SystemPreferences;

import java.util.Locale;
import java.util.logging.Logger;

import javax.swing.JFrame;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class DemoDialogOne extends BaseDialog2
{
	public static DemoDialogOne  instance;
	private static Logger logger = Logger.getLogger(DemoDialogOne.class.getName());
	private Config messages;
	private JFrame owner;
	private String  language;
	private MultiFireButton continueButton;
	
	/**
	 * Creates and shows the dialog; once the shown one was closed (disposed), the next call shows
	 * a new one.
	 */
	public synchronized static DemoDialogOne getInstance(JFrame owner)
	{
		// isDisplayable turns false once the dialog is disposed, so a closed dialog is replaced
		// rather than shown again.
		if (instance == null || !instance.isDisplayable())
			instance = new DemoDialogOne(owner);
		return instance;
	}
	
	private DemoDialogOne(JFrame owner)
	{
	    super(owner);
	    this.owner = owner;
	    messages = Config.getInstance();
	    language = SystemPreferences.getInstance().getLocale().getLanguage();
	    // Any language other than German becomes "en", so this field only holds "de" or "en".
	    if (!language.equals("de"))
            language = "en";

	    setTitle(messages.getString("demodialogs/jdialog[@id='demo1']/title"));
	    this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.setSize(472, 404);
		this.setModal(true);
		
		buildContent();
		// Centering uses the 472x404 size set above, and packHeight runs afterwards.
		this.setLocationRelativeTo(owner);
		addWindowListener(new DemoDialogOneCloseListener(this));
		packHeight();
		// For a modal dialog, setVisible(true) blocks until the dialog is hidden or disposed, so
		// this call comes last and the constructor returns only after the user closes it.
		this.setVisible(true);
	}


    final void closeDialog()
	{
		dispose();
	}
	

    private void buildContent()
    {
        super.initLayout();
        
 		String headlineTxt = messages.getString("demodialogs/jdialog[@id='demo1']/headline");
 		headlineTxt = Theme.getInstance().wrapInHtml(headlineTxt);
 		AntialiasedEditorPane headlineLabel = new AntialiasedEditorPane(); 
 		headlineLabel.setEditable(false);
 		headlineLabel.setOpaque(false);
 		// The pane stays non-editable because Swing only reports hyperlink activation from HTML in
 		// a non-editable editor pane.
 		headlineLabel.setContentType("text/html");
 		headlineLabel.addHyperlinkListener(new DemoDialogOneLinkListener(this));
        headlineLabel.setText(headlineTxt);
        

	 	String messageTxt = messages.getString("demodialogs/jdialog[@id='demo1']/message");
	 	messageTxt = Theme.getInstance().wrapInHtml(messageTxt);
	 	
	 	
	 	System.out.println("messageTxt = " + messageTxt);
		AntialiasedEditorPane descriptionLabel = new AntialiasedEditorPane();
		descriptionLabel.setEditable(false);
		descriptionLabel.setOpaque(false);
		descriptionLabel.setContentType("text/html");
		descriptionLabel.addHyperlinkListener(new DemoDialogOneMessageLinkListener(this));
	    descriptionLabel.setText(messageTxt);
	    
	    
	    JXPanel messagePanel = new JXPanel();
		messagePanel.setLayout(new MigLayout("", "[]5![grow,fill]", "[]"));
		messagePanel.setOpaque(false);
 		messagePanel.setBorder(BorderUtils.createGroupBorder(messagePanel));
		// A minimum width of 0 and a preferred width of 400 pixels let the HTML pane shrink below
		// its natural width.
		messagePanel.add(descriptionLabel, "grow, w 0:400:");
    	

	    JXPanel mainPanel = new JXPanel();
	    mainPanel.setBackground(GraphicsUtils.brightenColor(Theme.accentBlue, 0.8f));
	    mainPanel.setOpaque(true);
	    // flowy stacks the headline above the message panel in one column that fills and grows
	    // with the dialog.
	    mainPanel.setLayout(new MigLayout("flowy","[fill, grow]", "[][]"));
	    
	    mainPanel.add(headlineLabel, "");
	    mainPanel.add(messagePanel, "grow");
	    
		
		JXPanel buttonPanel = getButtonPanel();
		// The push gaps on both sides center the two buttons in the row.
		buttonPanel.setLayout(new MigLayout("insets 2", "push[][]push", ""));

		
		continueButton = new MultiFireButton("Continue Demo");
		// The literal label goes to the constructor, and localize is then given the button
		// together with its message key.
		messages.localize(continueButton,  "demodialogs/jdialog[@id='demo1']/jbutton[@id='continue_demo']");
		
		continueButton.setOpaque(false);
		// Continue only disposes this dialog; it does not reopen anything.
		continueButton.addActionListener(new DemoDialogOneContinueListener(this));
		
		MultiFireButton cancelButton = new MultiFireButton("Purchase");
		cancelButton.setOpaque(false);
		messages.localize(cancelButton,  "demodialogs/jdialog[@id='demo1']/jbutton[@id='purchase']");
		// The Purchase button opens the main window's purchase dialog and leaves this modal dialog
		// open.
		cancelButton.addActionListener(new DemoDialogOnePurchaseListener(this));
		
		
		// tag ok and tag cancel tell MigLayout which role each button has.
		buttonPanel.add(continueButton, "tag ok");
		buttonPanel.add(cancelButton, "tag cancel");

		
		setPanels(mainPanel, buttonPanel);
    }
	
	public void close()
	{
	    this.dispose();
	}

	   public static void main(String[] args)
	    {
	        
	        // The locale is set before construction because the constructor reads it to choose the
	        // language.
	        SystemPreferences.getInstance().g_setLocale(Locale.ENGLISH);
	        
	        
	        new DemoDialogOne(null);
	        
	    }
	
	
}
