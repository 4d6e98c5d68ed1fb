/*
 * Swing border that reserves two pixels at the bottom of a component and draws two lines there: a
 * soft gray one above a pale white one.
 */
package telvozo;

import com.solvato.telvozo.main.Theme;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.border.Border;

public class BottomLineBorder implements Border {

	@Override
	public Insets getBorderInsets(Component c) {
		return new Insets(0, 0, 2, 0);
	}

	@Override
	public boolean isBorderOpaque() {
		return false;
	}

	@Override
	public void paintBorder(Component c, Graphics gr, int x, int y, int width, int height) {
		Graphics2D g = (Graphics2D) gr;

		// Translating to the border origin lets the lines use coordinates relative to the
		// component.
		g.translate(x, y);
		
		g.setColor(Theme.softGray);
		g.drawLine(0, height - 2, width, height - 2);
		
		g.setColor(Theme.paleWhite);
		g.drawLine(0, height - 1, width, height - 1);
		
		// The translation is undone so the caller's Graphics is left as it was received.
		g.translate(-x, -y);
	}
}
