/*
 * Panel that paints a thin horizontal rule with an etched look.
 */
package telvozo;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class SeparatorPanel extends JPanel {


    public SeparatorPanel() {
	// The empty border reserves 7 pixels above and 5 below the rule.
	this.setBorder( BorderFactory.createEmptyBorder( 7, 0, 5, 0 ) );
    }

    
	@Override
	protected void paintComponent( Graphics g ) {
		super.paintComponent( g );
		// The first line uses the graphics' current colour at y=1, and a white line follows at
		// y=2. Both run from x=5 to width-10.
		g.drawLine( 5, 1, getWidth() - 10, 1 );

		g.setColor( Color.white );
		g.drawLine( 5, 2, getWidth() - 10, 2 );
	}
}
