/*
 * On any action event, whatever its source or command, marks the shared AdaptivePopupMenu to
 * collapse the next time it is shown.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupActionListener implements ActionListener {

	final AdaptivePopupMenu menu;
	final HeatMapDemo owner;

	PopupActionListener(HeatMapDemo heatMapDemo, AdaptivePopupMenu menu) {
		owner = heatMapDemo;
		this.menu = menu;
	}

	public void actionPerformed ( ActionEvent e ) {
		menu.setCollapseOnShow( true );
	}
}
