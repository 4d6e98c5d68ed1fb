/*
 * Copies each new foreground swatch color to every slot selected in the sampler grid, and sets it
 * as the text color of that slot's grid button when one exists.
 */
package telvozo;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBankSlot;
import com.solvato.telvozo.main.SampleSlotButton;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;

class ForegroundColorListener implements PropertyChangeListener {
	final SlotAppearancePanel owner;

	ForegroundColorListener(SlotAppearancePanel owner) {
		this.owner = owner;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// The swatch shows its color as its background, so a background change here means a new
		// foreground color.
		if(evt.getPropertyName().equals("background")) {
			ArrayList slots = MainWindow.getInstance().getSamplerGrid().getSelectedSlots(); 

			for (Iterator iterator = slots.iterator(); iterator.hasNext();) {
				SampleBankSlot slot = (SampleBankSlot) iterator.next();

				Color newColor = owner.foregroundColorButton.getBackground();
				slot.setForegroundColor(newColor);
				SampleSlotButton button = MainWindow.getInstance().getSamplerGrid().getSlotButton(slot.getSlotNr());
				if (button != null) {
					button.setForeground(newColor);
				}

			}

		}
	}
}
