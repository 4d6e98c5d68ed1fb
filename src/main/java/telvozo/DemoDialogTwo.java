/*
 * Modal demo dialog, built like the first one but from the demo2 message keys. Its primary button
 * carries the purchase label and opens the main window's purchase dialog. Its Close button tells
 * the main window to exit. getInstance shares one dialog and replaces it once disposed. The
 * constructor builds the content, wires listeners that keep a back-reference to the dialog, and
 * shows the dialog last.
 */
package telvozo;

import com.solvato.telvozo.main.Theme;
import com.solvato.telvozo.prefs.SystemPreferences;

import java.util.Locale;
import java.util.logging.Logger;

import javax.swing.JFrame;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class DemoDialogTwo extends BaseDialog2
{
	public static DemoDialogTwo  instance;
	private static Logger logger = Logger.getLogger(DemoDialogTwo.class.getName());
	private Config messages;
	private JFrame owner;
	private String  language;
	private MultiFireButton continueButton;
	
	/**
	 * Creates and shows the dialog; once the shown one was closed (disposed), the next call shows
	 * a new one.
	 */
	public synchronized static DemoDialogTwo getInstance(JFrame owner)
	{
		// A disposed dialog is no longer displayable, so the next call builds and shows a new one.
		if (instance == null || !instance.isDisplayable())
			instance = new DemoDialogTwo(owner);
		return instance;
	}
	
	private DemoDialogTwo(JFrame owner)
	{
	    super(owner);
	    this.owner = owner;
	    messages = Config.getInstance();
	    language = SystemPreferences.getInstance().getLocale().getLanguage();
	    // The language is normalized so it can only be "de" or "en".
	    if (!language.equals("de"))
            language = "en";

	    setTitle(messages.getString("demodialogs/jdialog[@id='demo2']/title"));
	    this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.setSize(472, 404);
		this.setModal(true);
		
		buildContent();
		// Centering happens with the fixed 472x404 size, before packHeight adjusts the height.
		this.setLocationRelativeTo(owner);
		addWindowListener(new DemoDialogTwoCloseListener(this));
		packHeight();
		// The dialog is modal, so setVisible(true) blocks here until the user closes it, and
		// getInstance only receives the dialog after that.
		this.setVisible(true);
	}


    final void closeDialog()
	{
		dispose();
	}
	

    private void buildContent()
    {
        super.initLayout();
        
 		String headlineTxt = messages.getString("demodialogs/jdialog[@id='demo2']/headline");
 		headlineTxt = Theme.getInstance().wrapInHtml(headlineTxt);
 		AntialiasedEditorPane headlineLabel = new AntialiasedEditorPane(); 
 		headlineLabel.setEditable(false);
 		headlineLabel.setOpaque(false);
 		// HTML content type with editing off is what lets Swing fire hyperlink events for the
 		// headline links.
 		headlineLabel.setContentType("text/html");
 		headlineLabel.addHyperlinkListener(new DemoDialogTwoLinkListener(this));
        headlineLabel.setText(headlineTxt);
        

	 	String messageTxt = messages.getString("demodialogs/jdialog[@id='demo2']/message");
	 	messageTxt = Theme.getInstance().wrapInHtml(messageTxt);
	 	
	 	
		AntialiasedEditorPane descriptionLabel = new AntialiasedEditorPane();
		descriptionLabel.setEditable(false);
		descriptionLabel.setOpaque(false);
		descriptionLabel.setContentType("text/html");
		descriptionLabel.addHyperlinkListener(new DemoDialogTwoMessageLinkListener(this));
	    descriptionLabel.setText(messageTxt);
	    
	    
	    JXPanel messagePanel = new JXPanel();
		messagePanel.setLayout(new MigLayout("", "[]5![grow,fill]", "[]"));
		messagePanel.setOpaque(false);
 		messagePanel.setBorder(BorderUtils.createGroupBorder(messagePanel));
		// Preferred width is 400 pixels with a minimum of 0, so the message pane can shrink.
		messagePanel.add(descriptionLabel, "grow, w 0:400:");
    	

	    JXPanel mainPanel = new JXPanel();
	    mainPanel.setBackground(GraphicsUtils.brightenColor(Theme.accentBlue, 0.8f));
	    mainPanel.setOpaque(true);
	    // A single vertical column that fills the width, with the headline above the message
	    // panel.
	    mainPanel.setLayout(new MigLayout("flowy","[fill, grow]", "[][]"));
	    
	    mainPanel.add(headlineLabel, "");
	    mainPanel.add(messagePanel, "grow");
	    
		
		JXPanel buttonPanel = getButtonPanel();
		// push on both sides centers the pair of buttons.
		buttonPanel.setLayout(new MigLayout("insets 2", "push[][]push", ""));

		
		continueButton = new MultiFireButton("Continue Demo");
		// Label comes from the purchase key; the action opens the purchase dialog.
		messages.localize(continueButton,  "demodialogs/jdialog[@id='demo2']/jbutton[@id='purchase']");
		
		continueButton.setOpaque(false);
		// The listener opens the purchase dialog and does not close this one.
		continueButton.addActionListener(new DemoDialogTwoContinueListener(this));
		
		MultiFireButton cancelButton = new MultiFireButton("Close");
		cancelButton.setOpaque(false);
		messages.localize(cancelButton,  "general/jbutton[@id='close']");
		// The Close button calls the main window's exit(true) and does not merely dispose this
		// dialog.
		cancelButton.addActionListener(new DemoDialogTwoPurchaseListener(this));
		
		
		// MigLayout uses the ok and cancel tags to know the role of each button.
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
	        
	        // The locale must be set before the constructor reads it. German here gives the "de"
	        // branch.
	        SystemPreferences.getInstance().g_setLocale(Locale.GERMAN);
	        
	        
	        new DemoDialogTwo(null);
	        
	    }
	
	
}
