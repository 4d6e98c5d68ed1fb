/*
 * Options page for general GUI settings: the locale, several check boxes, and spinners for slot
 * corner size and padding, all backed by SystemPreferences and labelled from Config strings.
 * buildUi creates the widgets lazily, reached from loadContent or from the tab button's
 * GeneralTabListener, and the built flag tells stop whether they exist yet. stop copies stored
 * preferences into the widgets, start just calls it, and savePreferences copies the check boxes
 * and locale back. The two spinners work outside that cycle: CornerSizeListener and
 * PaddingListener read the spinners and static bounds directly and save each change at once.
 */
package telvozo;

import com.solvato.telvozo.prefs.SystemPreferences;
import com.solvato.util.LocaleEntry;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.SpinnerNumberModel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class GeneralOptionsPanel extends BusyPanel
{
	
	private Logger log2 = Logger.getLogger(getClass().getName());
	private Config setupXml;
	private SystemPreferences prefs;
    private SkinnedCheckBox showMenusCheck;
    private SkinnedCheckBox tooltipCheck;
	private SkinnedCheckBox alwaysOnTopCheck;
    private SkinnedCheckBox updateCheck;
    private JComboBox localeBox;
    private SkinnedCheckBox confirmQuitCheck;
    private SkinnedCheckBox hiddenCheck;
    private SkinnedCheckBox errorReportCheck;
    private SkinnedCheckBox liveSearchCheck;
    

	/**
	 * Set at the end of buildUi; stop returns early while it is false, because the widgets it
	 * fills are still null.
	 */
	private boolean built = false;
	private TransparentButton showSampleNameCheck;
	private TransparentButton showSlotNumberCheck;
	private NamedButton generalTab;
	BorderedPanel generalPanel;
	private TransparentButton hotKeysCheck;
    private SkinnedCheckBox visualProgressCheck;
    SpinnerField cornerSizeSpinner;
    SpinnerField paddingSpinner;
    
    /**
     * Bounds shared by the spinner models and by the two listeners that clamp to them; a stored
     * size or padding outside them makes the SpinnerNumberModel constructor in buildUi throw.
     */
    public static int maxCornerSize=50;
    public static int minCornerSize=0;
    public static int maxPadding=50;
    public static int minPadding=0;

    
	
	/**
	 * Used both as the tab button's name and inside the Config paths that look up this section's
	 * labels.
	 */
	public final static String SECTION_ID = "general";
    
	
	
	public GeneralOptionsPanel()
	{
		setupXml = Config.getInstance();
		prefs = SystemPreferences.getInstance();
	}
    
    
	@Override
	public boolean isReady()
	{
		// Saves the current widget state whenever readiness is queried.
		savePreferences();
		return false;
	}
	
	
	/**
	 * Writes the widgets back to SystemPreferences; returns false and logs a warning if anything
	 * throws, such as a widget that is still null before buildUi has run.
	 */
	public boolean savePreferences()
	{
		try
		{

			prefs.setToolTipEnabled(tooltipCheck.isSelected());
			
			LocaleEntry le = (LocaleEntry)localeBox.getSelectedItem();
			
            // A null selection leaves the stored locale untouched.
            if (le != null)
            {
            	// Only a different locale triggers the restart notice and the update, so saving
            	// again with the same choice shows no dialog; the notice appears before the new
            	// locale is stored in both SystemPreferences and Config.
            	if (!le.getLocale().equals(prefs.getLocale()))
            	{
    				String title = setupXml.getString("setup/dialogs/dialog[@id='restart_um']/title");
    				String msg = setupXml.getString("setup/dialogs/dialog[@id='restart_um']/message");
    				Dialogs.showPlainDialog(this.getParent(), msg, title);
            		
                    // store the language preferences
    				prefs.g_setLocale(le.getLocale());
    				Config.getInstance().setLocale(le.getLocale());
            	}
            }
			
            
            prefs.gui_setShowMenusCompletely(showMenusCheck.isSelected());
            prefs.g_setShowConfirmationOnQuit(confirmQuitCheck.isSelected());
            prefs.g_setCheckForUpdatesOnStartup(updateCheck.isSelected());
            prefs.g_setShowErrorReportDialog(errorReportCheck.isSelected());
            prefs.gui_setUseLiveSearch(liveSearchCheck.isSelected());
            prefs.gui_setAlwaysOnTop(alwaysOnTopCheck.isSelected());
            prefs.gui_setShowVisualProgress(visualProgressCheck.isSelected());
            prefs.g_setHotKeysEnable(hotKeysCheck.isSelected());
            
            return true;
		}
		catch(Exception e)
		{
			log2.log(Level.WARNING, "", e);
			return false;
		}
	}    
    

	
	@Override
	public void start()
	{
		// Starting the page reloads every widget from preferences, discarding edits made since the
		// last save.
		stop();
	}


	/**
	 * Resets the locale and check boxes from stored preferences; the spinners are not touched
	 * here, because their listeners save each change as it happens.
	 */
	@Override
	public void stop()
	{
		if (!built) return;
		
		// A fresh LocaleEntry for the stored locale is handed to the combo box so it selects the
		// matching entry.
		LocaleEntry le = new LocaleEntry(prefs.getLocale());
		localeBox.setSelectedItem(le);
		
		confirmQuitCheck.setSelected(prefs.g_isShowConfirmationOnQuit());
		updateCheck.setSelected(prefs.g_isCheckForUpdatesOnStartup());
		errorReportCheck.setSelected(prefs.g_isShowErrorReportDialog());
		
		showMenusCheck.setSelected(prefs.gui_isShowMenusCompletely());
		tooltipCheck.setSelected(prefs.gui_isToolTipEnabled());
		visualProgressCheck.setSelected(prefs.gui_isShowVisualProgress());
		
		liveSearchCheck.setSelected(prefs.gui_isUseLiveSearch());
		
		alwaysOnTopCheck.setSelected(prefs.gui_isAlwaysOnTop());
		hotKeysCheck.setSelected(prefs.gui_isHotKeysEnable());
		
	}
	
	
	@Override
	protected RadioButtonPanel createToolbar()
	{
		// Adds a single tab button, labelled from Config, to the toolbar built by BusyPanel;
		// clicking it runs GeneralTabListener.
		RadioButtonPanel toolbar = super.createToolbar();
		
		// Build tabs
		generalTab = new NamedButton(SECTION_ID, setupXml.getString("setup/gui/section[@id='" + SECTION_ID + "']/jlabel[@id='" + SECTION_ID + "']/text"));
    	generalTab.addActionListener(new GeneralTabListener(this));
    	
		toolbar.addButton(generalTab);
		
		
		return toolbar;
	}


	/**
	 * Creates all widgets once and lays them into generalPanel; later calls return at once because
	 * generalPanel is already set. Most widgets are seeded from preferences here too, so the page
	 * shows stored values even before stop first runs.
	 */
	final void buildUi()
	{

		// build panels only once
		if(generalPanel != null) return;
		

		// The combo box is filled from the locales that SystemPreferences reports as available.
		localeBox = new StyledComboBox(prefs.getAvailableLocales());

		LocaleEntry le = new LocaleEntry(prefs.getLocale());
		localeBox.setSelectedItem(le);
		
		
		AntialiasedLabel locLabel = new AntialiasedLabel(setupXml.getString("setup/gui/section[@id='" + SECTION_ID + "']/l_locale/label"));
		locLabel.setLabelFor(localeBox);

		locLabel.setLabelFor( localeBox );		
		
		
		AntialiasedLabel restartLabel = new AntialiasedLabel(setupXml.getString("setup/gui/section[@id='" + SECTION_ID + "']/l_locale_hint/label"));
		// Shrinks the restart hint font to 10 points.
		restartLabel.setFont( restartLabel.getFont().deriveFont( 10.0f ) );

		
		JXPanel localePanel = new JXPanel(new MigLayout("ins 0", "", ""));
		localePanel.setOpaque(false);
		
		localePanel.add(locLabel, "");
		localePanel.add(localeBox,"");
		localePanel.add(restartLabel,"");
		

		showMenusCheck = new TransparentButton();
		setupXml.configureButton(showMenusCheck, "setup/gui/section[@id='" + SECTION_ID + "']/jcheckbox[@id='cb_showMenusCompletely']");
		showMenusCheck.setSelected(prefs.gui_isShowMenusCompletely());


		tooltipCheck = new TransparentButton();
		setupXml.configureButton(tooltipCheck, "setup/gui/section[@id='" + SECTION_ID + "']/cb_showTooltips");
		tooltipCheck.setSelected(prefs.gui_isToolTipEnabled());

		
		confirmQuitCheck = new TransparentButton();
		setupXml.configureButton(confirmQuitCheck, "setup/gui/section[@id='" + SECTION_ID + "']/jcheckbox[@id='showConfirmationOnQuit']");
		confirmQuitCheck.setSelected(prefs.g_isShowConfirmationOnQuit());
		

		updateCheck = new TransparentButton();
		setupXml.configureButton(updateCheck, "setup/gui/section[@id='" + SECTION_ID + "']/jcheckbox[@id='checkForUpdatesOnStartup']");
		
		
		errorReportCheck = new TransparentButton();
		setupXml.configureButton(errorReportCheck, "setup/gui/section[@id='" + SECTION_ID + "']/jcheckbox[@id='showErrorReportDialog']");
		errorReportCheck.setSelected(prefs.g_isShowErrorReportDialog());

		
		liveSearchCheck = new TransparentButton();
		setupXml.configureButton(liveSearchCheck, "setup/gui/section[@id='" + SECTION_ID + "']/jcheckbox[@id='useLiveSearch']");
		liveSearchCheck.setSelected(prefs.gui_isUseLiveSearch());
		
		alwaysOnTopCheck = new TransparentButton();
		setupXml.configureButton(alwaysOnTopCheck, "setup/gui/section[@id='" + SECTION_ID + "']/jcheckbox[@id='alwaysOnTop']");
		alwaysOnTopCheck.setSelected(prefs.gui_isAlwaysOnTop());
		
		
		showSampleNameCheck = new TransparentButton();
		setupXml.configureButton(showSampleNameCheck, "setup/gui/section[@id='" + SECTION_ID + "']/jcheckbox[@id='show_sample_name']");
		showSampleNameCheck.setSelected(prefs.isShowSampleName());
		
		
		showSlotNumberCheck = new TransparentButton();
		setupXml.configureButton(showSlotNumberCheck, "setup/gui/section[@id='" + SECTION_ID + "']/jcheckbox[@id='show_slot_number']");
		showSlotNumberCheck.setSelected(prefs.isShowSlotNumber());
		
		
		hotKeysCheck = new TransparentButton();
		setupXml.configureButton(hotKeysCheck, "setup/gui/section[@id='" + SECTION_ID + "']/jcheckbox[@id='use_hotkeys']");
		hotKeysCheck.setSelected(prefs.gui_isHotKeysEnable());

        visualProgressCheck = new TransparentButton("Show Visual Progress");
        setupXml.configureButton(visualProgressCheck, "setup/gui/section[@id='" + SECTION_ID + "']/jcheckbox[@id='showVisualProgress']");
        visualProgressCheck.setSelected(prefs.gui_isShowVisualProgress());
        
        AntialiasedLabel  cornerSizeLabel= new AntialiasedLabel("Slot Corner Size");
        setupXml.configureLabel(cornerSizeLabel, "setup/gui/section[@id='" + SECTION_ID + "']/jlabel[@id='slotCornerSize']");
        // The model starts at the stored corner size, with bounds 0 to 50 and step 1; each change
        // goes through CornerSizeListener, which saves it immediately.
        cornerSizeSpinner = new SpinnerField(new SpinnerNumberModel(SystemPreferences.getInstance().gui_getSlotCornerSize(), minCornerSize, maxCornerSize, 1));
        cornerSizeSpinner.addChangeListener( new CornerSizeListener(this));
        
        JXPanel cornerSizePnl = new JXPanel(new MigLayout("ins 0","[]","[]"));
        cornerSizePnl.setOpaque(false);
        cornerSizePnl.add(cornerSizeSpinner,"");
        cornerSizePnl.add(cornerSizeLabel,"");
        
        AntialiasedLabel  paddingLabel= new AntialiasedLabel("Slot Padding");
        setupXml.configureLabel(paddingLabel, "setup/gui/section[@id='" + SECTION_ID + "']/jlabel[@id='slotPadding']");
        // Same arrangement as the corner size spinner, but for padding, which PaddingListener
        // saves.
        paddingSpinner = new SpinnerField(new SpinnerNumberModel(SystemPreferences.getInstance().gui_getSlotPadding(), minPadding, maxPadding, 1));
        paddingSpinner.addChangeListener( new PaddingListener(this));
        JXPanel paddingPnl = new JXPanel(new MigLayout("ins 0","[]","[]"));
        paddingPnl.setOpaque(false);
        paddingPnl.add(paddingSpinner,"");
        paddingPnl.add(paddingLabel,"");
        
        
        
		// The page holds the locale row, four check boxes and the two spinner rows, each on its
		// own line in a single growing column.
		generalPanel = new BorderedPanel(this);
		generalPanel.setLayout(new MigLayout("insets 0", "[grow,fill]", "[]"));
		generalPanel.add(localePanel, "");
		generalPanel.add(showMenusCheck,"newline");
		generalPanel.add(alwaysOnTopCheck,"newline");
		generalPanel.add(visualProgressCheck,"newline");
		generalPanel.add(hotKeysCheck,"newline");
		generalPanel.add(cornerSizePnl,"newline");
		generalPanel.add(paddingPnl,"newline");
		// From here on stop may fill the widgets.
		built = true;
	}	
	

	 
	@Override
	protected void loadContent() 
	{
		// Builds the widgets, then clicks the tab so GeneralTabListener shows generalPanel;
		// generalTab must already exist, and createToolbar provides it.
		super.loadContent();
		
		buildUi();
		
		generalTab.doClick();
	}

    @Override
    public void reload()
    {
    }
}
