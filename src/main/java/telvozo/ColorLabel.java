/*
 * Clickable colour swatch. It paints a rounded rectangle in its background colour, can draw
 * optional text through a TextPainter, and on mouse press opens a colour chooser whose choice
 * becomes the new background. The colour is stored only as the background, which getColor and
 * setColor read and write.
 */
package telvozo;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JColorChooser;
import javax.swing.JLabel;

import org.jdesktop.swingx.painter.TextPainter;

public class ColorLabel extends JLabel implements MouseListener {

	private static JColorChooser colorChooser;
	private TextPainter painter;

	public ColorLabel() {
		this(null);
	}

	public ColorLabel(String str) {
		super();

		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(this);
		// Not opaque, so Swing does not fill the bounds first. Only the rounded rectangle drawn in
		// paintComponent shows the colour.
		setOpaque(false);

		// Without constructor text no painter exists, and later setText calls then have no effect.
		if (str != null) {
			painter = new TextPainter();
			painter.setFont(getFont());
			painter.setFillPaint(Color.black);
			painter.setText(str);
		}
	}

	/**
	 * Text reaches the screen only through the painter. paintComponent never calls the JLabel
	 * painting, so JLabel's own text is not drawn.
	 */
	public void setText(String str) {
		if (painter != null) {
			painter.setText(str);
		}
	}

	public void setColor(Color c) {
		setBackground(c);
	}

	public Color getColor() {
		return getBackground();
	}

	public void paintComponent(Graphics g) {
		Graphics2D rr = (Graphics2D) g;

		rr.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		rr.setColor(getBackground());
		// Inset by one pixel on each side with a 2-pixel arc. A 40×20 label fills a 38×18 shape
		// starting at (1,1).
		rr.fillRoundRect(1, 1, getWidth() - 2, getHeight() - 2, 2, 2);

		if (painter != null) {
			painter.paint(rr, null, getWidth(), getHeight());
		}
	}

	public void mouseClicked(MouseEvent evt) {
	}

	public void mousePressed(MouseEvent evt) {
		// The dialog is modal. It returns null when the user cancels, and then the old colour
		// stays.
		Color col = JColorChooser.showDialog(getTopLevelAncestor(), "", getBackground());
		if (col != null) {
			setBackground(col);
		}
	}

	public void mouseReleased(MouseEvent evt) {
	}

	public void mouseEntered(MouseEvent evt) {
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	public void mouseExited(MouseEvent evt) {
	}

}
