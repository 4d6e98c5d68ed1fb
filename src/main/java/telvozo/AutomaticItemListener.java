/*
 * When the automatic checkbox becomes checked, brightens the background swatch color and writes it
 * as the pressed color to the pressed swatch, to each slot selected in the sampler grid, and to
 * that slot's grid button.
 */
package telvozo;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBankSlot;
import com.solvato.telvozo.main.SampleSlotButton;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;

class AutomaticItemListener implements ItemListener {
		final SlotAppearancePanel owner;

		AutomaticItemListener(SlotAppearancePanel owner) {
			this.owner = owner;
		}

		
		@Override
		public void itemStateChanged(ItemEvent e) {
			// Unchecking fires DESELECTED, which changes nothing, so pressed colors stay as last
			// set.
			if (e.getStateChange() == ItemEvent.SELECTED) {
				ArrayList slots = MainWindow.getInstance().getSamplerGrid().getSelectedSlots(); 
		
				for (Iterator iterator = slots.iterator(); iterator.hasNext();) {
					SampleBankSlot slot = (SampleBankSlot) iterator.next();
						// [pressed] background
						if (owner.backgroundColorButton != null && owner.pressedColorButton != null) {
							Color newColor = owner.backgroundColorButton.getBackground();
							SampleSlotButton button = MainWindow.getInstance().getSamplerGrid().getSlotButton(slot.getSlotNr());
							// A slot without a grid button is skipped entirely, its model
							// included.
							if (button != null) {
								
								// Color.brighter divides each channel by 0.7, capped at 255, so
								// 119,119,119 becomes 170,170,170.
								newColor = newColor.brighter();
								owner.pressedColorButton.setColor(newColor);
								slot.setBackgroundPressedColor(newColor);
								
								button.setPressedBackground(newColor);
							}
					} 
				}
			}
		}
	}
