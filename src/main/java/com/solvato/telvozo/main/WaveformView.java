package com.solvato.telvozo.main;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.nio.IntBuffer;

import javax.swing.JComponent;

/**
 * Draws the latest block of recorded samples as a waveform, scaled to the largest amplitude.
 */
public class WaveformView extends JComponent {

	private int[] samples = new int[0];

	public WaveformView() {
		setForeground(new Color(0x7fd13b));
		setPreferredSize(new Dimension(200, 40));
	}

	/**
	 * A null buffer clears the view.
	 */
	public void updateBuffer(IntBuffer buffer) {
		if (buffer == null) {
			clear();
			return;
		}
		IntBuffer b = buffer.duplicate();
		b.rewind();
		int[] copy = new int[b.remaining()];
		b.get(copy);
		samples = copy;
		repaint();
	}

	public void update(IntBuffer buffer) {
		updateBuffer(buffer);
	}

	public void clear() {
		samples = new int[0];
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		int w = getWidth();
		int h = getHeight();
		int mid = h / 2;
		g.setColor(getForeground());
		g.drawLine(0, mid, w, mid);
		int[] s = samples;
		if (s.length == 0 || w <= 0)
			return;
		long max = 1;
		for (int v : s)
			max = Math.max(max, Math.abs((long) v));
		// each column shows the min and max of the samples that fall on it
		for (int x = 0; x < w; x++) {
			int from = (int) ((long) x * s.length / w);
			int to = Math.max(from + 1, (int) ((long) (x + 1) * s.length / w));
			int lo = Integer.MAX_VALUE, hi = Integer.MIN_VALUE;
			for (int i = from; i < to && i < s.length; i++) {
				lo = Math.min(lo, s[i]);
				hi = Math.max(hi, s[i]);
			}
			g.drawLine(x, mid - (int) (hi * (long) mid / max), x, mid - (int) (lo * (long) mid / max));
		}
	}
}
