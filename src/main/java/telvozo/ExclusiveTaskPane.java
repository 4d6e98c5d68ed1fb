/*
 * Task pane meant to be open alone within a TaskPaneGroup. Before it expands it fires
 * BEFORE_EXPAND_PROPERTY, which the group's listener answers by collapsing every other pane.
 * setExpanded changes the state without that event, which is how the group collapses panes without
 * starting another round.
 */
package telvozo;

import javax.swing.JComponent;
import javax.swing.JViewport;

import org.jdesktop.swingx.JXCollapsiblePane;
import org.jdesktop.swingx.JXTaskPane;

public class ExclusiveTaskPane extends JXTaskPane {

	private TaskPaneGroup container;
	
	public static final String BEFORE_EXPAND_PROPERTY = "before_expand";

	public ExclusiveTaskPane(TaskPaneGroup container) {
		this.container = container;

		setSpecial(true);
		// setCollapsed(true) fires nothing, so building the pane raises no expand event.
		setCollapsed(true);
	}

	@Override
	public void setTitle(String title) {

		super.setTitle(title);
	}
	
	@Override
	public void setCollapsed(boolean collapsed) {
		if (collapsed == false) {
			// Old value is !isCollapsed(), new value is true. If the pane is already expanded both
			// are true, and the property-change support drops the event, so the others are
			// collapsed only on a real expand.
			firePropertyChange(BEFORE_EXPAND_PROPERTY, !isCollapsed(), !collapsed);
		}
		super.setCollapsed(collapsed);
	}
	
	public void setExpanded(boolean f) {
		// Skips the event on purpose. collapseOthers calls this, and firing here would make each
		// collapsed pane trigger another group pass.
		super.setCollapsed(!f);
	}
	
	@Override
	public void setOpaque(boolean isOpaque) {
		super.setOpaque(isOpaque);
		
		// Passes opacity down to the collapsible pane, its viewport and the content pane. The type
		// and count checks make this do nothing when the children are not laid out that way, for
		// example before any exist.
		if (getComponentCount() > 0 && (getComponent(0) instanceof JXCollapsiblePane)) {
			JXCollapsiblePane coll = (JXCollapsiblePane) getComponent(0);
			coll.setOpaque(isOpaque);
			if (coll.getComponentCount() > 0 && (coll.getComponent(0) instanceof JViewport)) {
				JViewport v = (JViewport) coll.getComponent(0);
				v.setOpaque(isOpaque);
			}
			if (getContentPane() != null) {
				((JComponent)getContentPane()).setOpaque(isOpaque);			
			}
		}
	}
	
}
