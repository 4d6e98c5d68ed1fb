/*
 * Options page for the silence detection threshold in decibels, stored in SystemPreferences.
 * buildUi creates the spinner once, called from loadContent or from the tab's SilenceTabListener.
 * stop reloads the spinner, and savePreferences, run from isReady, writes it back. A hot keys
 * check box is handled wherever it is non-null.
 */
package telvozo;

import com.solvato.telvozo.prefs.SystemPreferences;

import javax.swing.SpinnerNumberModel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.util.OS;

public class SilenceOptionsPanel extends BusyPanel {
    private SystemPreferences prefs;
    private NamedButton tabButton;
    BorderedPanel panel;
    private SpinnerField thresholdSpinner;
    private TransparentButton hotKeysCheck;
    /**
     * Same value as GeneralOptionsPanel's; the tab button name and label path repeat it as
     * literals.
     */
    public final static String SECTION_ID = "general";

    public SilenceOptionsPanel()
    {
        super();
        // context is inherited from BusyPanel; createToolbar and buildUi read their labels through
        // it.
        context = Config.getInstance();
        prefs = SystemPreferences.getInstance();
    }

    @Override
    protected RadioButtonPanel createToolbar()
    {
        RadioButtonPanel tb;
        tb = super.createToolbar();
        tabButton = new NamedButton("general", context.getString("setup/gui/section[@id='general']/jlabel[@id='general']/text"));
        tabButton.addActionListener(new SilenceTabListener(this));
        tb.addButton(tabButton);

        return tb;
    }

    final void buildUi()
    {
        if (panel != null)
            return;

        JXPanel silenceDetectPanel = new JXPanel();
        silenceDetectPanel.setLayout(new MigLayout("insets 0", "[]", "[]"));
        silenceDetectPanel.setOpaque(false);
        silenceDetectPanel.setBorder(BorderUtils.createTitledBorder(context.getString("dialog[@id='slot_configuration']/jlabel[@id='silence']/text"), silenceDetectPanel));
        AntialiasedLabel label = new AntialiasedLabel();
        context.configureLabel(label, "dialog[@id='slot_configuration']/jlabel[@id='silenceThreshold']");
        silenceDetectPanel.add(label, "");
        // Range -95 to -10 dB in 0.5 dB steps; a stored threshold outside it makes the
        // SpinnerNumberModel constructor throw, while the suggested -42.0 lies inside.
        SpinnerNumberModel spinnerNumberModel = new SpinnerNumberModel(prefs.audio_getSilenceDetectionThreshold(), -95.0D, -10D, 0.5D);
        thresholdSpinner = new SpinnerField();
        thresholdSpinner.setModel(spinnerNumberModel);
        thresholdSpinner.setValue(prefs.audio_getSilenceDetectionThreshold());
        silenceDetectPanel.add(thresholdSpinner, "");
        silenceDetectPanel.add(new AntialiasedLabel("(default: -42.0 dB)"));
        panel = new BorderedPanel(this);
        panel.setLayout(new MigLayout("insets 0, flowx", "[][]", "[]"));
        panel.add(silenceDetectPanel, "wrap");
        // the hot keys check box is never created in this panel
        if (OS.isWindows() && hotKeysCheck != null)
            panel.add(hotKeysCheck);
    }

    @Override
    protected void loadContent()
    {
        super.loadContent();
        buildUi();
        tabButton.doClick();
    }

    @Override
    public boolean isReady()
    {
        return savePreferences();
    }

    /**
     * Returns true once the threshold is written, or false if anything throws, such as
     * thresholdSpinner still being null before buildUi has run.
     */
    public boolean savePreferences()
    {
        boolean msg = true;
        try
        {
            if (hotKeysCheck != null)
                prefs.g_setHotKeysEnable(hotKeysCheck.isSelected());
            prefs.audio_setSilenceDetectionThreshold(thresholdSpinner.getDoubleValue());
            return true;
        }
        catch (Exception e)
        {
            msg = false;
        }
        return msg;
    }

    /**
     * Unlike the other option pages, starting does not reload the widgets.
     */
    @Override
    public void start()
    {
    }

    @Override
    public void stop()
    {
    	if (hotKeysCheck != null)
    		hotKeysCheck.setSelected(prefs.gui_isHotKeysEnable());
        // Requires buildUi to have run; otherwise thresholdSpinner is null.
        thresholdSpinner.setValue(prefs.audio_getSilenceDetectionThreshold());
    }

    @Override
    public void reload()
    {
    }

}
