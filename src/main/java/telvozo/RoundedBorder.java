/*
 * Draws a rounded 2-pixel outline with a painter set up once in the constructor, while
 * getBorderInsets reports the negative outer insets (-3 top and bottom, -6 left and right) rather
 * than the zero inner ones.
 */
package telvozo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import org.jdesktop.swingx.painter.RectanglePainter;

public class RoundedBorder extends InsetsBorder {

	protected Container container;

	protected RectanglePainter borderPainter;

	public RoundedBorder(Container c) {
		container = c;

		borderPainter = new RectanglePainter();

		// set the border painter
		borderPainter.setBorderWidth(2);
		borderPainter.setRounded(true);
		borderPainter.setRoundWidth(12);
		borderPainter.setRoundHeight(12);

		// The inner insets are all zero, so the painter draws flush with the area handed to
		// paintBorder.
		borderPainter.setInsets(this.getInnerInsets());

		// transparent fill, white border
		borderPainter.setFillPaint(new Color(255, 255, 255, 0));
		borderPainter.setBorderPaint(Color.white);

	}

	public void setBorderColor(Color b) {
		borderPainter.setBorderPaint(b);
	}

	@Override
	Insets getInnerInsets() {
		return new Insets(0, 0, 0, 0);
	}

	@Override
	Insets getOuterInsets() {
		return new Insets(-3, -6, -3, -6);
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width,
			int height) {

		Graphics2D g2 = (Graphics2D) g;

		// The x and y arguments are not used; the painter gets only the width and height.
		borderPainter.paint(g2, c, width, height);

	}

	@Override
	public Insets getBorderInsets(Component c) {

		return getOuterInsets();

	}

	/**
	 * Override of the default implementation for clarity.
	 */
	@Override
	public Insets getBorderInsets(Component c, Insets insets) {
		return super.getBorderInsets(c, insets);
	}

}
