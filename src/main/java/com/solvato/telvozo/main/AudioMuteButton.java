/*
 * Toggle button that mutes or restores sample playback: its own item listener swaps the icon,
 * records the mute flag in the system preferences and pushes a volume to the sample bank manager.
 */
package com.solvato.telvozo.main;

import com.solvato.telvozo.prefs.SystemPreferences;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ImageIcon;

import telvozo.SkinnedToggleButton;

public class AudioMuteButton extends SkinnedToggleButton implements ItemListener{
	
	/**
	 * Icons are loaded once from classpath resources and shared by every instance.
	 */
	private static ImageIcon audioOnIcon = new ImageIcon(AudioMuteButton.class.getResource("/res/pics/setup/item_audio_w24.png"));
	private static ImageIcon audioOffIcon = new ImageIcon(AudioMuteButton.class.getResource("/res/pics/setup/item_audio_w24_off.png"));
	
	public AudioMuteButton(){
		setIsSkinnedButton();
		addItemListener(this);
		setSelected(false);
		setUI(null);

	}
	public void itemStateChanged(ItemEvent ie) {
	
		if (ie.getStateChange() == ItemEvent.SELECTED){
			setIcon(audioOnIcon);
			setAllSamplesMuted(false);
		} else {
			setIcon(audioOffIcon);
			setAllSamplesMuted(true);
		}
	}
	
	/**
	 * Unmuting reapplies the volume slider's current value, so playback returns to the level the
	 * slider still shows; muting sends the slider's minimum instead, without moving the slider.
	 */
	private void setAllSamplesMuted(boolean muted) {
		int volume = MainWindow.getInstance().getTransportBar().getVolumeSlider().getValue();
		if (muted)
			volume = MainWindow.getInstance().getTransportBar().getVolumeSlider().getMinimum();
		
		SystemPreferences.getInstance().setMuteAllSamples(muted);
		SampleBankManager.getInstance().setPlayerVolume(volume);
	}
}
