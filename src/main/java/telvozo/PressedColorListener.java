/*
 * Copies each new pressed swatch color into every slot selected in the sampler grid and, when the
 * slot has a grid button, into that button's pressed background.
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

class PressedColorListener implements PropertyChangeListener {
		final SlotAppearancePanel owner;

		PressedColorListener(SlotAppearancePanel owner) {
			this.owner = owner;
		}

		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			// Watches the swatch's background property because the swatch keeps its color there;
			// slots without a grid button still get the model update.
			if(evt.getPropertyName().equals("background")) {
			ArrayList slots = MainWindow.getInstance().getSamplerGrid().getSelectedSlots(); 

			for (Iterator iterator = slots.iterator(); iterator.hasNext();) {
				SampleBankSlot slot = (SampleBankSlot) iterator.next();
					Color newColor = owner.pressedColorButton.getBackground();
					slot.setBackgroundPressedColor(newColor);
					SampleSlotButton button = MainWindow.getInstance().getSamplerGrid().getSlotButton(slot.getSlotNr());
					if (button != null) {
						button.setPressedBackground(newColor);
					}
			}
		}
	}
}
