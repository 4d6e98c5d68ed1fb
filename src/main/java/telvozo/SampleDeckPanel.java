/*
 * Record panel: selecting the record button starts the recorder and a repeating timer that updates
 * the level meter and elapsed-time label, and deselecting it stops both, clears the meter and
 * hides those controls. The recorder, button, meter, label and startTime are package-visible so
 * the toggle and timer listeners can reach them.
 */
package telvozo;

import com.solvato.telvozo.main.Theme;
import com.solvato.telvozo.main.WaveformView;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.Timer;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class SampleDeckPanel extends JXPanel {

    SkinnedToggleButton recordButton;
    Recorder recorder;
    private Timer ticker;
    /**
     * A 55 ms period gives about 18 updates per second.
     */
    private static final int TICK_MS = 55;
    WaveformView levelMeter;
	private Logger logger = Logger.getLogger(getClass().getName());
	AntialiasedLabel timeLabel = null;

	long startTime = 0;

    public SampleDeckPanel() {
        recorder = Recorder.create();
        ticker = new Timer(TICK_MS, new ElapsedTimeListener(this));
        // Zero initial delay makes the first meter and time update fire as soon as recording
        // starts.
        ticker.setInitialDelay(0);
        ticker.setRepeats(true);
        initUi();

    }

    private void initUi() {
		if (HC_OS.isMacOSX()) {
			setBackground(GraphicsUtils.brightenColor(Theme.transparent, 0.8f));
		} else {
			setBackground(new Color(0x333333));

			setBackground(GraphicsUtils.brightenColor(Theme.transparent, 0.8f));
		}

        recordButton = new SkinnedToggleButton();
        recordButton.setIcon(new ImageIcon(getClass().getResource("/res/pics/b-record-off.png")));
        recordButton.setIsSkinnedButton();
        recordButton.addItemListener(new RecordToggleListener(this));
		timeLabel = new AntialiasedLabel("");
		timeLabel.setVisible(false);

        levelMeter = new WaveformView();
        setLayout(new MigLayout("ins 5, hidemode 2", "[]10![]", "[]"));
        add(recordButton, "");
        add(timeLabel, "");
        add(levelMeter, "");
        setControlsVisible(false);
    }

	private void setControlsVisible(boolean b) {
		levelMeter.setVisible(b);
		timeLabel.setVisible(b);
	}

    final void startRecording() {
		// Set before the timer starts, so the first tick measures from this moment.
		startTime = System.currentTimeMillis();
		setControlsVisible(true);
        recorder.start();
        ticker.start();
    }

    final void stopRecording() {
        recorder.stop();
        ticker.stop();
        levelMeter.clear();
		setControlsVisible(false);
    }

    public void onStart() {

    }

    public void onStop() {

    }

}
