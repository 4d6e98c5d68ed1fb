/*
 * Slider look whose paint-style track is a drawn scale: a white zero line, ticks every 5 pixels
 * out from it alternating full-width and short, and a centre groove drawn as a black line with a
 * gray line over it. The over variant adds a 7-pixel bar of the tick colour down the middle.
 */
package telvozo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.JSlider;

public class ScaleSliderUI extends ImageSliderUI {
	public ScaleSliderUI(JSlider slider) {
		super(slider);
	}

	@Override
	public void setFocused(boolean focused) {
	}

	@Override
	public void renderTrackImage(boolean over) {
		Graphics2D g;
		int w;
		int h;
		int x1 = 1;
		int x2 = 1;
		int yoffset = 1;
		int y2;
		int stepY = 5;

		// get track image graphics
		if (over) {
			g = (Graphics2D) trackOverImage.getGraphics();
			w = trackOverImage.getWidth(null);
			h = trackOverImage.getHeight(null);
		} else {
			g = (Graphics2D) trackImage.getGraphics();
			w = trackImage.getWidth(null);
			h = trackImage.getHeight(null);

		}

		g.addRenderingHints(renderingHints);
		g.setBackground(backgroundColor);

		//offset for thumb
		int offset = thumbImage.getHeight(null) / 2;

		g.setColor(tickColor);

		if (over) {
			g.fillRect((w / 2) - 3, offset, 7, h - (2 * offset));
		}

		//draw a line on 0 value
		g.setStroke(new BasicStroke(2, BasicStroke.CAP_ROUND,
				BasicStroke.JOIN_ROUND));
		g.setColor(Color.white);
		int y0 = yPositionForValue(0);

		g.drawLine(0, y0, w, yPositionForValue(0));
		yoffset = y0;
		y2 = y0;

		// draw ticks
		g.setStroke(new BasicStroke(1, BasicStroke.CAP_ROUND,
				BasicStroke.JOIN_ROUND));

		// Short ticks span the middle three fifths, e.g. width 50 gives x 10 to 40.
		x1 = w / 5;

		x2 = w - x1;
		yoffset = y0;
		y2 = y0;

		int i = 1;
		// Loops until both the upward and downward ticks pass the thumb-height margins; odd steps
		// draw full-width lines, even steps short ones.
		while ((yoffset > (0 + (thumbSize.getHeight() / 2) + 1))
				|| (y2 < (h - (thumbSize.getHeight() / 2) + 1))) {
			if ((i % 2) == 0) {
				// draw short tick
				g.setColor(Color.gray.brighter());
				g.drawLine(x1, yoffset, x2, yoffset);
				g.drawLine(x1, y2, x2, y2);

				yoffset -= stepY;
				y2 += stepY;
			} else // draw full-width tick
			 {
				g.setColor(Color.white);
				g.drawLine(0, yoffset, w, yoffset);
				g.drawLine(0, y2, w, y2);

				yoffset -= stepY;
				y2 += stepY;

			}

			i++;

		}

		g.setStroke(new BasicStroke(4, BasicStroke.CAP_ROUND,
				BasicStroke.JOIN_ROUND));
		g.setColor(Color.black);
		g.drawLine(w / 2, offset, w / 2, h - offset);
		g.setStroke(new BasicStroke(1, BasicStroke.CAP_ROUND,
				BasicStroke.JOIN_ROUND));
		g.setColor(Color.gray);
		g.drawLine(w / 2, offset, w / 2, h - offset);
	}
}
