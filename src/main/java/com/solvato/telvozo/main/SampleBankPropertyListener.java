/*
 * Updates only the part of a slot button's UI that matches the changed property: name label,
 * cover, text colours, gradients, font, layout or progress. Every event, including unhandled
 * property names, ends by marking the slot dirty.
 */
package com.solvato.telvozo.main;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class SampleBankPropertyListener implements PropertyChangeListener {

	final SampleSlotButtonUI panel;
	
	SampleBankPropertyListener(SampleSlotButtonUI panel) {
		this.panel = panel;
	}

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		
		// rather than throwing out the contents of the entire
		// panel, we look at what property has actually changed
		// and update the view accordingly.
		
		String propertyName = e.getPropertyName();
		
		if(propertyName.equals("name")) {
		
			// The event's new value is kept only when it is the click-to-add placeholder. Any
			// other value is replaced by the slot's own current name.
			String newName = (String)e.getNewValue();
			if( (newName!=null) && 
				(newName.equals(SampleSlotButtonUI.CLICK_TO_ADD_TEXT)) ) {				
				newName = SampleSlotButtonUI.CLICK_TO_ADD_TEXT;
			} else { 
				newName = panel.slotButton.getSlot().getName();
			}
			
			// A null or empty name becomes the empty-slot text only if the button is not showing
			// the click-to-add text and the slot has no sample file. A nameless slot that has a
			// sample file keeps an empty label.
			if( (newName==null || (newName.length() <= 0)) && 
				(panel.slotButton.getSampleName()==null
				|| !panel.slotButton.getSampleName().equals(SampleSlotButtonUI.CLICK_TO_ADD_TEXT)) 
				&& panel.slotButton.getSlot().getSampleFile()==null) {				
				newName = SampleSlotButtonUI.EMPTY_SLOT_TEXT;
			} 
			
			panel.nameLabel.setText(newName);
			
		} else if(propertyName.equals("image")) {
		
			panel.updateCover();
		
		} else if(propertyName.equals("foreground")) {
		
			panel.updateTextColors();
			
		} else if(propertyName.equals("background") 
				  || propertyName.equals("backgroundPressed")) {
		
			panel.updateGradients();
			
		} else if(propertyName.equals("font")) {
		
			panel.refreshFont();
			
		} else if(propertyName.equals("layout_change")) {
		
			// The new value must be a SlotLayout, or the cast throws.
			SlotLayout newLayout = (SlotLayout)e.getNewValue();
			panel.applyLayoutMode(newLayout);
			
		} else if(propertyName.equals("progress_changed")) {
		
			panel.repaintButton();
			
		}
		
		panel.markSlotDirty();
	}

}
