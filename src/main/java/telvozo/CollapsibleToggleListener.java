/*
 * Watches a collapsible pane's "collapsed" property and keeps the sidebar's colours panel active
 * only while the pane is expanded, refreshing the panel each time the pane opens.
 */
package telvozo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class CollapsibleToggleListener implements PropertyChangeListener {

	final SamplebankSidebar owner;
	
	CollapsibleToggleListener(SamplebankSidebar owner) {
		this.owner = owner;
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getNewValue() != null && evt.getPropertyName().equals("collapsed")) {
			// The new value is compared with Boolean false, so any other value counts as
			// collapsed.
			boolean expanded = evt.getNewValue().equals(false);
			owner.colorsPanel.setActive(expanded);
			
			if (expanded) {
				owner.colorsPanel.refresh();
			}
		}
	}
}
