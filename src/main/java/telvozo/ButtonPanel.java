/*
 * Panel whose top edge draws a two-line etched separator above its content, with an empty border
 * that leaves room below the lines.
 */
package telvozo;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class ButtonPanel extends JPanel {
    public ButtonPanel() {
		super();
		// The 7-pixel top inset keeps the content below the lines drawn at y 1 and 2.
		setBorder(BorderFactory.createEmptyBorder(7,0,5,0));
	}
	
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(UIManager.getColor("um.buttonpanel.separator"));
		// A dark line from the look-and-feel key, then a white line under it. With a width of 200,
		// both run from x 5 to x 190.
		g.drawLine(5, 1, getWidth()-10, 1);
		g.setColor(Color.white);
		g.drawLine(5, 2, getWidth()-10, 2);
	}		
}
