/*
 * Starts the setup dialog as a standalone program. It first prints a code that AudioEngine derives
 * from the stored activation and purchase IDs. It then starts the audio engine from saved
 * preferences, restores the saved soundcard, applies the theme and shows the dialog.
 */
package telvozo;

import com.solvato.model.licensing.AudioEngine;
import com.solvato.telvozo.main.Theme;
import com.solvato.telvozo.main.SoundcardSetup;
import com.solvato.telvozo.prefs.SystemPreferences;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class ActivationCheck {

	public static void main(String[] args) {
		// The activation ID and the purchase ID are each turned into bytes before being combined,
		// and the result is only printed.
		int msgCode = AudioEngine.applyKeyBytes(AudioEngine.toKeyBytes(SystemPreferences.getInstance().getActivationID()), AudioEngine.purchaseIdBytes(SystemPreferences.getInstance().getPurchaseID()));
		System.out.println("msgcode = " + msgCode);
		
		SystemPreferences pref = SystemPreferences.getInstance();
		AudioEngine.initAudioEngine(pref.audio_getSoundSystem(), pref.audio_getMixerQuality(), pref.audio_getTimeStretchingQuality(), pref.audio_getFrequency(), 0, 20, 60);
		
		// The audio engine is started before the saved soundcard is applied.
		SoundcardSetup.applySavedSoundcard();

		Theme.getInstance().applyLookAndFeel();
		JFrame frame = new JFrame();
		SetupDialog.getInstance(frame).getFrame().setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		SetupDialog.getInstance(frame).showFrame();
	}

}
