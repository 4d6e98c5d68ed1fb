package com.solvato.telvozo.main;

import com.solvato.model.licensing.AudioEngine;
import com.solvato.telvozo.prefs.SystemPreferences;

import java.util.logging.Logger;

import javax.swing.JFrame;

import telvozo.Config;
import telvozo.Dialogs;

/**
 * This class handles the soundcard setup
 * It sets the 'native' sampler soundcard with 
 * the system preference value by providing
 * a static 'applySavedSoundcard()' method.
 * Furthermore it allows to get a list of all
 * installed soundcards via 'getSoundcardNames()'.
 */
public class SoundcardSetup {
	private static Logger logger = Logger.getLogger(SoundcardSetup.class.getName());
	
	public static void applySavedSoundcard() {
		setSoundcard(SystemPreferences.getInstance().getSoundcard());
	}
	
	/**
	 * Any result other than 1 is a failure and shows an error dialog over the first open frame.
	 */
	public static void setSoundcard(int id){
		logger.info("setSamplerSoundcard="+id);
		
		if (AudioEngine.setupSampler(id) != 1L) {
			String title = Config.getInstance().getString("middleconsole/sampleplayer/jdialog[@id='setup_sampleplayer_error']/title");
			String message = Config.getInstance().getString("middleconsole/sampleplayer/jdialog[@id='setup_sampleplayer_error']/message");
			Dialogs.showPlainDialog(JFrame.getFrames()[0], message, title);
		}
	}
	
	public static String[] getSoundcardNames(){
		return AudioEngine.getSoundcards();
	}
	
	/**
	 * Shuts the engine down so the soundcard list is built anew on next use.
	 */
	public static void refreshSoundcards(){
		AudioEngine.shutdown();
	}

}
