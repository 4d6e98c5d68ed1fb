/*
 * Horizontal volume slider from 0 to 10000 that starts at 10000. Each value change is pushed to
 * the sample player unless the mute preference is on. On macOS it keeps the look-and-feel slider
 * UI, and elsewhere it installs a ScaleSliderUI with image track and thumb. Values can be loaded
 * from and saved to SystemPreferences, or set from a MIDI value on the 0 to 127 scale.
 */
package com.solvato.telvozo.main;

import com.solvato.telvozo.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.net.URL;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import telvozo.IntSlider;
import telvozo.ScaleSliderUI;

public class VolumeSlider extends IntSlider implements ChangeListener {

	private int lastValue = 0;

	private MainWindow owner;

	public VolumeSlider(MainWindow owner) {
		this.owner = owner;
		setOrientation( JSlider.HORIZONTAL );
		setOpaque( false );
		setMinimum( 0 );
		setMaximum( 10000 );
		setValueCenter();
		putClientProperty("Slider.paintThumbArrowShape", Boolean.FALSE);
		putClientProperty("JComponent.sizeVariant", "small");
		
		setPaintTrack(true);
		addChangeListener(this);
		// Re-running updateUI after the client properties are set makes them take effect, or
		// installs the image skin on other systems.
		this.updateUI();
	}

	public void stateChanged(ChangeEvent e) {
		// While muted, the player stays silent but the slider can still move;
		// FooterPanel.toggleMute reads its value on unmute.
		if (SystemPreferences.getInstance().isMuteAllSamples()) {
			return;
		}
		
		int volume = getValue();
		SampleBankManager.getInstance().setPlayerVolume(volume);
	}

	public void setValueCenter() {
		setValue( 10000 );
	}

	public void loadVolume() {
		setValue( SystemPreferences.getInstance().getSamplePlayerVolume() );
	}

	public void saveVolume() {
		SystemPreferences.getInstance().setSamplePlayerVolume( getValue() );
	}

    public void updateUI() {
        if ( HC_OS.isMacOSX() ) {
            super.updateUI();
        } else {
            // Non-Mac systems get the image skin in place of the look-and-feel slider UI.
            installSkin( this, "" );
        }
    }
    
	public void installSkin(JSlider slider, String skin) {
		ScaleSliderUI sliderUI = new ScaleSliderUI( slider );
		sliderUI.setTrackStyle( "images" );
		sliderUI.setThumbStyle( "images" );
		sliderUI.setCenterMode(0);
		
		URL slider2On = getClass().getResource("/res/pics/volume-slider2-track-on.png" );
		URL sliderOn2 = null;
		
		String hoverImage = "/res/pics/volume-slider2-track2-on.png";
		if ( hoverImage != null ) {
			sliderOn2 = getClass().getResource( hoverImage );
		}
		
		URL thumbUp = getClass().getResource("/res/pics/volume-slider2-thumb.png" );
		URL sliderOff = getClass().getResource("/res/pics/volume-slider2-track-off.png" );
		
		URL thumbFocus = null;
		String focusImage = "/res/pics/volume-slider2-thumb.png";
		if ( focusImage != null ) {
			thumbFocus = getClass().getResource( focusImage );
		}
		
		sliderUI.setTrackUrl       ( slider2On );
		sliderUI.setTrackOverUrl   ( sliderOn2 );
		sliderUI.setTrackOnUrl     ( sliderOff  );
		sliderUI.setThumbUrl       ( thumbUp    );
		// The same thumb image serves for both the normal and the focused thumb.
		sliderUI.setThumbFocusUrl  ( thumbFocus );

		slider.setUI( sliderUI );
	}

	public void setMidiVolume( int volume, boolean relative ) {
		setMidiVolumeWithOffset(volume, relative, 0);
	}
	
	/**
	 * The offset is added only to a positive input, and the result is scaled by getRange() over
	 * 127. For example, with a range of 10000, input 64 gives about 5039. A zero or negative
	 * input, or an offset that brings it to 0 or below, gives 0.
	 */
	public void setMidiVolumeWithOffset( int volume, boolean relative, int volOffset ) {
		double converted;

		if ( volume > 0 ) {
			volume += volOffset;
		}

		if ( volume > 0 ) {
			converted = volume * getRange() / 127;
		} else {
			converted = 0;
		}

		setValue( ( int )converted );
		// Runs updateUI again after the value change, which rebuilds the image skin on non-Mac
		// systems.
		updateUI();
	}
}
