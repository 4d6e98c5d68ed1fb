/*
 * Options page for MIDI input: a device tab with a combo box of transmitter devices and a refresh
 * button, and an extras tab for a sysex message and whether to send it after start. Each tab is
 * built lazily by its listener, and loadContent builds the device panel and clicks its tab. stop
 * rebuilds the device list from MidiManager and reloads the stored index, sysex text and check box
 * from MidiPreferences; start simply calls it. applyDevice, run from isReady, writes the choice
 * back and starts MidiManager for a manually chosen device.
 */
package telvozo;

import com.solvato.model.licensing.AudioEngine;
import com.solvato.telvozo.main.NonSpecialItem;
import com.solvato.telvozo.midi.MidiDeviceItem;
import com.solvato.telvozo.midi.MidiDeviceComboModel;
import com.solvato.telvozo.midi.MidiDeviceListItem;
import com.solvato.telvozo.midi.MidiManager;
import com.solvato.telvozo.midi.MidiMappingReceiver;
import com.solvato.telvozo.midi.MidiPreferences;

import java.util.ArrayList;
import java.util.logging.Logger;

import javax.sound.midi.MidiDevice;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class MidiOptionsPanel extends BusyPanel
{
	MidiPreferences prefs;
	private MidiManager midiManager;
	private Config setupXml = Config.getInstance();
	private Logger log3 = Logger.getLogger(getClass().getName());

	private StyledComboBox deviceBox;
	private NonSpecialItem mainHandle;
	private NamedButton deviceTab;
	BorderedPanel devicePanel;
	private NamedButton extrasTab;
	BorderedPanel extrasPanel;
	SearchField2 sysexField;
	SkinnedCheckBox sendAfterStartCheck;


	public final static String DEVICE_SECTION_ID = "mididevice";
	public final static String EXTRAS_SECTION_ID = "extras";

	@Override
	public void reload()
	{
	}

	public MidiOptionsPanel()
	{
		midiManager = MidiManager.getInstance();
		prefs = com.solvato.telvozo.midi.MidiPreferences.getInstance();
	}


	@Override
	protected RadioButtonPanel createToolbar()
	{
		deviceTab = new NamedButton(DEVICE_SECTION_ID, setupXml.getString("setup/midi/jlabel[@id='midi_device']/label"));
		if(!AudioEngine.isFeatureAvailable(4)) 
		{
		}
		deviceTab.addActionListener(new DeviceTabListener(this));
		extrasTab = new NamedButton(EXTRAS_SECTION_ID, "Extras");
		extrasTab.addActionListener(new ExtrasTabListener(this));

       RadioButtonPanel toolbar = super.createToolbar();
       toolbar.addButton(deviceTab);
       toolbar.addButton(extrasTab);
       return toolbar;
	}


	/**
	 * The first call builds the sysex panel and then reloads it via stop; later calls only reload,
	 * so each visit shows the stored sysex text and flag.
	 */
	final void buildExtrasPanel()
	{
		if (extrasPanel != null)
		{
			stop();
			return;
		}

		extrasPanel = new BorderedPanel(this);
		JXPanel sysexPanel = new JXPanel();
		sysexPanel.setLayout(new MigLayout("insets 0", "[pref!][fill,grow]", "[]"));
		sysexPanel.setOpaque(false);
		sysexPanel.setBorder(BorderUtils.createTitledBorder( "Sysex Message", sysexPanel ));
		sysexField = new SearchField2();
		sysexField.setEditable(true);
		sysexField.setColumns(13);

		MultiFireButton sendButton = new MultiFireButton("Send SysexMessage");
		setupXml.configureButton(sendButton, "setup/midi/jbutton[@id='send_sysex_message']");
		sendButton.addActionListener(new SendSysexListener(this));

		sendAfterStartCheck = new SkinnedCheckBox("send after Start");
		setupXml.configureButton(sendAfterStartCheck, "setup/midi/jcheckbox[@id='send_sysex_message_after_start']");
		sendAfterStartCheck.addChangeListener(new SendAfterStartListener(this));

		sysexPanel.add(sysexField,"grow, spanx 2");
		sysexPanel.add(sendButton,"newline");
		sysexPanel.add(sendAfterStartCheck,"newline, spanx 2");

		extrasPanel.setLayout(new MigLayout("insets 0, flowx", "[fill,grow]", "[]"));

		extrasPanel.add(sysexPanel, "");

		// Runs after sysexField and sendAfterStartCheck exist, so stop fills them rather than
		// skipping them.
		stop();
	}

	final void buildDevicePanel()
	{
		// build panels only once
		if(devicePanel != null) return;

		devicePanel = new BorderedPanel(this);

		deviceBox = new StyledComboBox();
		MultiFireButton refreshButton = new MultiFireButton();
		setupXml.configureButton(refreshButton, "setup/midi/jbutton[@id='refresh']");
		refreshButton.addActionListener(new RefreshDevicesListener(this));

		// This local panel shadows the field: it holds the combo box and refresh button under a
		// titled border, and is then placed inside the field's panel through this.devicePanel.
		JXPanel devicePanel = new JXPanel(new MigLayout("insets 0 0 0 0", "[fill,grow][]",""));
		devicePanel.setOpaque(false);
		devicePanel.setBorder(BorderUtils.createTitledBorder(setupXml.getString("setup/midi/jlabel[@id='midi_device']/label"), devicePanel));
		devicePanel.add(deviceBox, "grow");
		devicePanel.add(refreshButton);

		this.devicePanel.setLayout(new MigLayout("insets 0 0 0 0", "[fill,grow]", ""));
		this.devicePanel.add(devicePanel);
	}





	@Override
	protected void loadContent() 
	{
		super.loadContent();
		// Fetches the MidiManager singleton again before building the device panel; the tab click
		// then runs DeviceTabListener to show it.
		midiManager = MidiManager.getInstance();
		buildDevicePanel();

		deviceTab.doClick();
	}


	public MidiDeviceItem getSelectedDevice()
	{
		MidiDeviceItem device = null;

		if(device == null)
		{
			device = (MidiDeviceItem) deviceBox.getSelectedItem();
		}

		return device;
	}


	public MidiOptionsPanel asPanel()
	{
		return this;
	}


	@Override
	public boolean isReady()
	{
		return applyDevice();
	}

	@Override
	public void start()
	{
		stop();
	}



	/**
	 * Rebuilds the combo box model from the transmitter devices MidiManager lists, printing each
	 * to standard output, then reselects the stored index.
	 */
	public void refreshDevices()
	{
		System.out.println("refresh");
		ArrayList<MidiDevice> availableMidiDevices= MidiManager.getInstance().listTransmitterDevices();

		for (MidiDevice md : availableMidiDevices)
		{
			System.out.println("md = " + md.getDeviceInfo());
		}


		// Entry 0 carries a null device, so device i sits at combo index i + 1; with two devices
		// the box has three entries, and a stored index of 2 selects the second device.
		ArrayList<MidiDeviceItem> deviceModelList = new ArrayList<MidiDeviceItem>( availableMidiDevices.size() );

		// first entry stands for "no MIDI device"
		MidiDeviceListItem deviceListItem = new MidiDeviceListItem(MidiMappingReceiver.MANUAL_DEVICE);
		deviceListItem.setCustomName(setupXml.getString("setup/midi/message[@id='no_midi']"));
		deviceListItem.setDevice((MidiDevice)null);
		deviceModelList.add(deviceListItem);

		// translate to virtual MidiDevices
		for (MidiDevice md : availableMidiDevices)
		{
			deviceListItem = new MidiDeviceListItem(MidiMappingReceiver.MANUAL_DEVICE);
            deviceListItem.setDevice(md );
			deviceModelList.add(deviceListItem);
		}

		deviceBox.setModel(new MidiDeviceComboModel(deviceModelList));

		selectDeviceIndex(prefs.midi_getManualMidiDeviceIndex());
	}

	/**
	 * Both callers pass the stored manual index, which the guard compares with the item count, so
	 * an index past the end of a shorter device list is never handed to setSelectedIndex, which
	 * throws for it.
	 */
	public void selectDeviceIndex(int index)
	{
		if(prefs.midi_getManualMidiDeviceIndex()<deviceBox.getItemCount())
		{
			deviceBox.setSelectedIndex(index);
		}
	}

	/**
	 * Needs deviceBox, so buildDevicePanel must have run; the sysex widgets are filled only once
	 * the extras tab exists.
	 */
	@Override
	public void stop()
	{
		refreshDevices();
        selectDeviceIndex(prefs.midi_getManualMidiDeviceIndex());
		if(sysexField!=null)sysexField.setText(prefs.getSysexMessage());
		if(sendAfterStartCheck!=null)sendAfterStartCheck.setSelected(prefs.isSendSysexMessageAfterStart());
	}


	/**
	 * With no selection, both the input device and controller preferences are cleared. Otherwise
	 * the chosen item's device, null for the first entry, becomes the input device, and the sysex
	 * text is saved only if the extras tab was built.
	 */
	public boolean applyDevice()
	{
		if(getSelectedDevice()==null)
		{
			prefs.setMidiInputDevice(null);
			prefs.setMidiController(null);
			return false;
		}

		MidiDevice midiInputDevice= getSelectedDevice().getDevice();

		prefs.setMidiInputDevice(midiInputDevice);

		if(this.sysexField!=null)
		{
			prefs.setSysexMessage(sysexField.getText());
		}
		String name = getSelectedDevice().getDisplayName();
		String type = getSelectedDevice().getKey();


		// The item key is matched as a regular expression against the MidiMappingReceiver
		// constants; the manual case stores the combo index and starts MidiManager, and the other
		// cases clear the controller.
		if (type.matches(MidiMappingReceiver.MANUAL_DEVICE))
		{
			prefs.midi_setManualMidiDeviceIndex(deviceBox.getSelectedIndex());
			midiManager.start();


		}
		else if (type.matches(MidiMappingReceiver.CONTROLLER))
		{
			prefs.setMidiController(null);


		}
		else
		{
			prefs.setMidiController(null);
		}
		return false;
	}



	/**
	 * Shows the panel alone in a 400 by 400 frame that exits the JVM when closed.
	 */
	public static void main(String[] args)
	{
		JFrame frame=new JFrame("MidiOptions");
		frame.setDefaultCloseOperation( WindowConstants.EXIT_ON_CLOSE);
		frame.setBounds(50,50,400,400);
		frame.add(new MidiOptionsPanel());
		frame.setVisible(true);
	}





}
