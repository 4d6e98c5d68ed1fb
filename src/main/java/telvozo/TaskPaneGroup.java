/*
 * Container of ExclusiveTaskPanes that keeps at most one expanded. addPane registers each pane
 * with a shared TaskPaneExpandListener, which calls collapseOthers before a pane opens. updateUI
 * drops the background painter each time the look and feel is applied.
 */
package telvozo;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import org.jdesktop.swingx.JXTaskPaneContainer;

public class TaskPaneGroup extends JXTaskPaneContainer {

	private ArrayList panes;
	private PropertyChangeListener paneListener;
	
	public TaskPaneGroup() {
		super();
		// Runs after the super constructor. Any updateUI call made during that constructor sees
		// panes still null.
		initialize();
	}
	
	@Override
	public void updateUI() {
		super.updateUI();
		
		// Runs on every look-and-feel update, so the background painter never comes back.
		setBackgroundPainter(null);
	}
	
	public void addPane(ExclusiveTaskPane pane) {
		add(pane);
		panes.add(pane);
		pane.addPropertyChangeListener(paneListener);
	}
	
	public ArrayList getPanes() {
		return panes;
	}
	
	private void initialize() {
		panes = new ArrayList(5);
		paneListener = new TaskPaneExpandListener(this);		
	}
	
	public void collapseOthers(ExclusiveTaskPane skip) {	
		// Guards the state before initialize, when panes is still null.
		if (panes != null) {
			for (ExclusiveTaskPane pane : (ArrayList<ExclusiveTaskPane>)panes) {
				// Component equality is by identity, so only the given pane stays open.
				if (pane.equals(skip) == false) {
					// setExpanded fires no before-expand event, so collapsing causes no further
					// collapseOthers calls.
					pane.setExpanded(false);
				}
			}		
		}
	}
	
}
