package com.solvato.telvozo.main;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.apache.commons.collections.CollectionUtils;

/**
 * Turns mouse drags over the slot list into a rubber-band selection, active only while the app is
 * in edit mode.
 */
public class RubberBandSelector implements SlotEventListener, MouseListener, MouseMotionListener {

    private SlotList panel; // the owner component
    private boolean editMode = false;
    private Point startPoint; // used to maintain state between mousePressed and mouseDragged notifications
    private SelectionOverlay overlay;
    private JPanel savedGlassPane;
    /**
     * Slot numbers selected by the last drag event, kept so each drag only toggles slots whose
     * state changed.
     */
    private ArrayList previousSelection = null;
    
    public RubberBandSelector(SlotList panel) {
		this.panel = panel;

		// Create the "selection overlay" layer. This is used to draw the
		// selection rectangle, in the client's coordinate space.
		this.overlay = new SelectionOverlay(this);
		
		SlotEventDispatcher.getInstance().addListener(this);
    }
    
    private boolean isEditMode() {
		return editMode;
	}

    
    // ********* MouseListener events ***********
    
	public void mouseClicked(MouseEvent e) {
		// pass
	}

	public void mousePressed(MouseEvent e) {
		if (!isEditMode())
			return;
		
		// The overlay glass pane is installed before drawing starts so the rectangle is painted
		// above every slot.
		setOverlayActive(true);
    	this.startPoint = e.getPoint();
		// The old rectangle and slot selection are cleared on each press, so a new drag never
		// extends an earlier selection.
		overlay.clearSelection(); // clear any previous selection rectangle
		EditButtonLayerUI.slotList.clearSelection(); // clear any previous slot selection
		previousSelection = null;
	}

	public void mouseReleased(MouseEvent e) {
		if (!isEditMode())
			return;
		
		// Restores the saved glass pane; the rectangle is drawn only by the overlay, so it
		// disappears with it.
		setOverlayActive(false);
	}

	public void mouseEntered(MouseEvent e) {
		// pass
	}

	public void mouseExited(MouseEvent e) {
		// pass
	}

	// ********** MouseMotionListener events **************
	
	public void mouseDragged(MouseEvent e) {
		if (!isEditMode())
			return;
		
		// mouse button held down and dragging, update selection rectangle to draw
		Rectangle r = new Rectangle();
		// Normalizes the drag to a positive-size rectangle, whatever the drag direction; e.g.
		// start (50,40) to (20,10) gives x=20, y=10, w=30, h=30.
		r.x = Math.min(startPoint.x, e.getX());
		r.y = Math.min(startPoint.y, e.getY());
		r.width = Math.abs(e.getX() - startPoint.x);
		r.height = Math.abs(e.getY() - startPoint.y);
		overlay.setSelectionRect(r); // update selection

		// fetch cell components, iterate their bounds and select key indexes
		ArrayList<Integer> currentSelection = new ArrayList<Integer>();
		Rectangle selectionRect = r.getBounds();
		
		Point slotPoint = null;
		for (SampleSlotButton ssb : (ArrayList<SampleSlotButton>) panel.getSlots()) {
			Rectangle slotRect = null;
			Point slotLocation = ssb.getLocation();
			// Slot bounds are moved into the panel's coordinate space so they can be compared with
			// the mouse rectangle.
			slotPoint = SwingUtilities.convertPoint(ssb, slotLocation, panel);
			slotRect = ssb.getBounds();
			slotRect.translate(slotPoint.x,  slotPoint.y);
			if (selectionRect.intersects(slotRect)) { 		    // selectionRect=selecting bounds by mouse		    							
				currentSelection.add(ssb.getSlotNumber());
			}
		}		
		
		if (previousSelection == null)
			previousSelection = new ArrayList();
				
		Object element = null;
		// Only slots in exactly one of the two sets change: ones in the previous set are
		// deselected, new ones selected. E.g. previous {1,2}, current {2,3} toggles 1 off and 3
		// on.
		for (Iterator iter = CollectionUtils.disjunction( currentSelection, previousSelection ).iterator(); iter.hasNext();) {
			Integer slotNumber = (Integer) iter.next();
			// the slot needs to be toggled from its current selection state
			if (previousSelection.contains(slotNumber))
				EditButtonLayerUI.slotList.removeSelectionInterval(slotNumber,  slotNumber);
			else
				EditButtonLayerUI.slotList.addSelectionInterval(slotNumber,  slotNumber);
		}
		previousSelection = currentSelection;
	}

	public void mouseMoved(MouseEvent e) {
	}

	@Override
	public void onSlotEvent(SlotEvent evt) {
		// Type 5 carries the application mode; every other event type leaves the edit flag
		// unchanged.
		if (evt.getType() == 5) {
			if( ((AppMode)evt.getData() ) == AppMode.MODE_EDIT) 
				editMode = true;
			else
				editMode = false;
		}
	}
	
	/**
	 * Swaps the root glass pane; the saved pane is restored on deactivation, so activate and
	 * deactivate must alternate.
	 */
	private void setOverlayActive(boolean active) {
		if (active) {
			// install our 'overlay' pane to track mouse motion (for dragging out the
			// selection rect)
			savedGlassPane = (JPanel) panel.getRootContainer().getGlassPane();
			panel.getRootContainer().setGlassPane(overlay);
		} else {
			panel.getRootContainer().setGlassPane(savedGlassPane);
		}
	}
}
