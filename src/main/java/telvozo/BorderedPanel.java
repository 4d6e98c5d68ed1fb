package telvozo;

import javax.swing.BorderFactory;

import org.jdesktop.swingx.JXPanel;

/**
 * One page of a settings card, shown below the card's toolbar by BusyPanel.setContent.
 */
public class BorderedPanel extends JXPanel {

	final BusyPanel owner;

	public BorderedPanel(BusyPanel owner) {
		this.owner = owner;
		setOpaque(false);
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
	}
}
