/*
 * Builds the bottom bar of the main window: a sample deck, register and purchase buttons, a status
 * title, and a mute icon, volume slider and increase icon. The constructor creates the widgets and
 * lets a platform-specific style method create the content panel. It then lays them all out in one
 * MigLayout row, using a different column set when the register and purchase buttons are shown.
 * Mute state lives in the public muted field and is written to SystemPreferences on every toggle.
 * The slider value is remembered at muting so it can be restored.
 */
package com.solvato.telvozo.main;

import com.explodingpixels.macwidgets.MacWidgetFactory;
import com.solvato.telvozo.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.ImagePainter;
import org.jdesktop.swingx.util.GraphicsUtilities;

import telvozo.AntialiasedLabel;
import telvozo.Config;
import telvozo.MacWindowPanel;
import telvozo.MultiFireButton;
import telvozo.SampleDeckPanel;
import telvozo.SegmentButtonUI;

public class FooterPanel extends JXPanel {

	MainWindow app;

	private VolumeSlider volumeSlider;

	private MultiFireButton registerButton;

	private MultiFireButton purchaseButton;

	private AntialiasedLabel volumeLabel;

	private AntialiasedLabel titleLabel;
	
	private JLabel muteLabel;

	private JLabel increaseLabel;
	
	/**
	 * Starts from the stored mute preference, so the footer opens in the mute state that was last
	 * saved.
	 */
	public boolean muted = SystemPreferences.getInstance().isMuteAllSamples();
	
	/**
	 * Slider value captured at the moment of muting; it is used on unmute when the slider then
	 * reads 0.
	 */
	private int savedVolume;
	
	private int pendingVolume;

	/**
	 * Shared icons for the two mute states, loaded once per class; toggleMute and refreshVolume
	 * swap the mute label between them.
	 */
	private static ImageIcon volumeDownIcon = new ImageIcon(
		FooterPanel.class.getResource( "/res/pics/icon-vol-decrease.png" ) );

	private static ImageIcon muteIcon = new ImageIcon(
		FooterPanel.class.getResource( "/res/pics/icon-vol-mute.png" ) );
	
	private Logger logger = Logger.getLogger(this.getClass().getName());
	
	private JPanel buttonPanel;

	private JComponent contentPanel;

	private SampleDeckPanel sampleBar;

	public FooterPanel(MainWindow app) {
		super();
		// Raises the shared Start.enabled flag, which this constructor reads below to decide
		// button visibility and which column layout to use.
		Start.enabled = true;
		
		this.app = app;

		sampleBar = new SampleDeckPanel();
		sampleBar.setOpaque(false);

		registerButton = new MultiFireButton();
		registerButton.addActionListener( new RegisterListener(this, app) );
		Config.getInstance().bindComponent(
				registerButton, "footerPanel/jbutton[@id='register']" );

		purchaseButton = new MultiFireButton();		
		Config.getInstance().bindComponent(
				purchaseButton, "footerPanel/jbutton[@id='purchase']" );
		purchaseButton.addActionListener( new PurchaseListener(this, app) );

		buttonPanel = new JPanel(new MigLayout( "ins 0,gap 0", "", "" ));
		buttonPanel.setOpaque(false);
		buttonPanel.add(registerButton);
		buttonPanel.add(purchaseButton);

		// The volume label must exist before the style methods run, because applyWindowsStyle
		// derives the title font from this label's font.
		volumeLabel = new AntialiasedLabel( Config.getInstance().getString(
				"footerPanel/jlabel[@id='volume']/text" ) );
		
		volumeLabel.setForeground(new Color( 0xE6E6E6));
		volumeLabel.setFont(volumeLabel.getFont().deriveFont(Font.BOLD, 12));

		volumeSlider = new VolumeSlider(app);

		// In debug mode an extra panel of sequencer start and stop buttons is added.
		if ( SystemPreferences.getInstance().isDebugMode() ) {
			addDebugButtons();
		}

		registerButton.setVisible( Start.enabled );
		purchaseButton.setVisible( Start.enabled );

		// The mute and increase labels are created before the style call because both style
		// methods set their icons; contentPanel is also created there, so the layout code must
		// come after it.
		muteLabel = new AntialiasedLabel();
		muteLabel.addMouseListener( new MuteClickListener(this));
		increaseLabel = new AntialiasedLabel();
		titleLabel = new AntialiasedLabel( "" );

		if (HC_OS.isMacOSX()) {
			applyMacStyle();
		} else {
			applyWindowsStyle();
		}
		
		initListeners();

		// With the buttons shown, the row has five columns: deck and buttons share cell 0, the
		// title sits between two push gaps, then come mute icon, slider, increase icon and a fixed
		// 5-pixel right margin; otherwise there are four columns with fixed 5- and 10-pixel
		// margins and no gaps.
		if ( Start.enabled ) {
			if (HC_OS.isMacOSX()) {
				contentPanel.setLayout( new MigLayout("ins 0, flowx", "[]push[]push[][][]5!", "[]" ) ); 
			} else {
				contentPanel.setLayout( new MigLayout("ins 0, flowx", "[]push[]push[][][]5!", "[]" ) );
			}

			contentPanel.add( sampleBar, "cell 0 0" );
			contentPanel.add( buttonPanel, "cell 0 0" );
			// wmin 0 lets the title column shrink below its text width, so long status text does
			// not push the volume controls out of the row.
			contentPanel.add( titleLabel, "cell 1 0, wmin 0" );
			contentPanel.add( muteLabel, "cell 2 0" );
			contentPanel.add( volumeSlider, "cell 3 0" );
			contentPanel.add( increaseLabel, "cell 4 0" );
		} else {
			if (HC_OS.isMacOSX()) {
				contentPanel.setLayout( new MigLayout("ins 0, flowx, gap 0", "5![]push[][][]10!", "[]" ) ); 
			} else {
				contentPanel.setLayout( new MigLayout("ins 5, flowx, gap 0", "5![]push[][][]10!", "[]" ) );
			}

			contentPanel.add( titleLabel, "cell 0 0, wmin 0" );
			contentPanel.add( muteLabel, "cell 1 0");
			contentPanel.add( volumeSlider, "cell 2 0" );
			contentPanel.add( increaseLabel, "cell 3 0" );
		}
		
		// The footer itself holds only the content panel, grown to fill its single column.
		setLayout( new MigLayout( "ins 0","[grow]", "[]" ) );
		add( contentPanel, "grow" );
		revalidate();
	}

	private void initListeners() {
	}

	/**
	 * Windows look: the content panel gets a dark background, while the footer paints an image
	 * tiled horizontally only; if the image cannot be read, a warning is logged and the footer
	 * keeps its default background.
	 */
	private void applyWindowsStyle() {
		contentPanel = new JXPanel();
		contentPanel.setOpaque(true);
		contentPanel.setBackground(Theme.darkSlate);
		
		try {
			ImagePainter bgPainter = new ImagePainter(
			GraphicsUtilities.loadCompatibleImage(this.getClass().getResource("/res/pics/footer-win-bg.png")));
			bgPainter.setHorizontalRepeat(true);
			bgPainter.setVerticalRepeat(false);
			setBackgroundPainter(bgPainter);
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		}
		
		muteLabel.setIcon(new ImageIcon(this.getClass().getResource("/res/pics/icon-vol-decrease.png")));
		increaseLabel.setIcon(new ImageIcon(this.getClass().getResource("/res/pics/icon-vol-increase.png")));

		registerButton.setUI(new SegmentButtonUI(0));
		purchaseButton.setUI(new SegmentButtonUI(3));

		titleLabel.setForeground(new Color(0xE6E6E6));
		titleLabel.setFont(volumeLabel.getFont().deriveFont(Font.BOLD, 12));
	}
	
	/**
	 * Muting records the slider value and sets the player volume to 0 without moving the slider.
	 * Unmuting plays the slider's current value, or the saved value if the slider reads 0; for
	 * example, muting at 6000 with the slider left there plays 6000 again. The new state is always
	 * written to the preferences, which VolumeSlider reads so it ignores slider moves while muted.
	 */
	final void toggleMute() {
		if ( !muted ) {
			savedVolume = volumeSlider.getValue();
			SampleBankManager.getInstance().setPlayerVolume( 0 );
			muteLabel.setIcon( muteIcon );
			muted = true;
		} else {
			if ( volumeSlider.getValue() > 0 ) {
				SampleBankManager.getInstance().setPlayerVolume( volumeSlider
					.getValue() );
			} else {
				SampleBankManager.getInstance().setPlayerVolume( savedVolume );
			}

			muteLabel.setIcon(volumeDownIcon);
			muted = false;
		}

		SystemPreferences.getInstance().setMuteAllSamples(muted);
	}

	/**
	 * Mac look: the content panel is a MacWindowPanel, and client properties draw the two buttons
	 * as the first and last parts of one segmented textured control.
	 */
	private void applyMacStyle() {

		contentPanel = new MacWindowPanel(app);

		muteLabel.setIcon(new ImageIcon(this.getClass().getResource(
				"/res/pics/icon_decrease_vol_focus.png")));
		increaseLabel.setIcon(new ImageIcon(this.getClass().getResource(
				"/res/pics/icon_increase_vol_focus.png")));
		
		registerButton.putClientProperty("JButton.segmentPosition", "first");
		registerButton.putClientProperty("JButton.buttonType",
				"segmentedTextured");

		purchaseButton.putClientProperty("JButton.buttonType",
				"segmentedTextured");
		purchaseButton.putClientProperty("JButton.segmentPosition", "last");

		MacWidgetFactory.makeEmphasizedLabel(titleLabel);
	}

	private void addDebugButtons() {
		JPanel sequencerPanel = new JPanel();
		sequencerPanel.setOpaque( false );

		MultiFireButton startSequencerButton = new MultiFireButton(
				"start sequencer" );
		startSequencerButton .addActionListener( new StartSequencerListener(this) );
		sequencerPanel.add( startSequencerButton );

		MultiFireButton stopSequencerButton = new MultiFireButton(
				"stop sequencer" );
		stopSequencerButton.addActionListener( new StopSequencerListener(this) );
		sequencerPanel.add( stopSequencerButton );

		add( sequencerPanel, "cell 2 0" );
	}

	/**
	 * Reloads the slider from the stored volume. If muted, it forces the player back to 0 and
	 * shows the mute icon, then starts the sample deck.
	 */
	public void refreshVolume() {
		volumeSlider.setValue( SystemPreferences.getInstance().getSamplePlayerVolume() );
		if ( muted ) {
			SampleBankManager.getInstance().setPlayerVolume( 0 );
			muteLabel.setIcon( muteIcon );
		}
		sampleBar.onStart();
	}

	/**
	 * Persists the current slider value, the same way VolumeSlider.saveVolume does.
	 */
	public void saveVolume() {
		SystemPreferences.getInstance().setSamplePlayerVolume( volumeSlider.getValue() );
	}

	public void setStatusText( String text ) {
		titleLabel.setText( text );
	}

	public VolumeSlider getVolumeSlider() {
		return volumeSlider;
	}
}
