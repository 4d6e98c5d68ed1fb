/*
 * Timer callback for a recording deck. Each tick feeds the recorder buffer to the level meter,
 * then shows the time since the deck's startTime, formatted by SizeFormat.
 */
package telvozo;

import com.solvato.util.SizeFormat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.IntBuffer;

class ElapsedTimeListener implements ActionListener {

	final SampleDeckPanel outer;

	ElapsedTimeListener(SampleDeckPanel outer) {
		this.outer = outer;
	}

	public void actionPerformed(ActionEvent e) {
		IntBuffer buffer = outer.recorder.readBuffer();

		outer.levelMeter.update(buffer);
		long now = System.currentTimeMillis();
		long delta = now - outer.startTime;
		String duration = SizeFormat.formatDuration(delta);
		outer.timeLabel.setText(duration + "");
	}

}
