/*
 * A JButton that keeps a reference to its ButtonGridDemo owner; painting is left to the standard
 * JButton rendering.
 */
package telvozo;

import java.awt.Graphics;

import javax.swing.JButton;

class GridButton extends JButton {

	final ButtonGridDemo owner;

	GridButton ( ButtonGridDemo owner, String label ) {
		super(label);
		this.owner = owner;
	}

	@Override
	protected void paintComponent ( Graphics g ) {
		super.paintComponent(g);
	}
}
