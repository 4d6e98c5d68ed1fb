package telvozo;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * Scroll pane around one view component.
 */
public class ScrollPanel extends JScrollPane {

	public ScrollPanel(Component view) {
		super(view);
	}
}
