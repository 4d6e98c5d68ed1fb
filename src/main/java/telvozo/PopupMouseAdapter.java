/*
 * Shows the shared popup menu at the press point when the right mouse button is pressed; other
 * buttons are ignored. The coordinates are relative to the event's component, which also becomes
 * the menu's invoker.
 */
package telvozo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class PopupMouseAdapter extends MouseAdapter {

	final AdaptivePopupMenu menu;
	final HeatMapDemo owner;

	PopupMouseAdapter ( HeatMapDemo heatMapDemo, AdaptivePopupMenu menu ) {
		owner = heatMapDemo;
		this.menu = menu;
	}

	@Override
	public void mousePressed ( MouseEvent e ) {
		if( SwingUtilities.isRightMouseButton(e) ){
			menu.show( e.getComponent(), e.getX(), e.getY() );
		}
	}
}
