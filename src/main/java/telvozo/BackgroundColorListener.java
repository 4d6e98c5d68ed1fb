/*
 * Mirrors each background swatch change onto every slot selected in the sampler grid and onto its
 * grid button, and while the automatic checkbox is checked also sets the pressed swatch to a
 * brighter shade.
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

class BackgroundColorListener implements PropertyChangeListener {
	final SlotAppearancePanel owner;

	BackgroundColorListener(SlotAppearancePanel owner) {
		this.owner = owner;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Other property changes from the swatch are ignored.
		if(evt.getPropertyName().equals("background")) {
					

					ArrayList slots = MainWindow.getInstance().getSamplerGrid().getSelectedSlots(); 

					for (Iterator iterator = slots.iterator(); iterator.hasNext();) {
						SampleBankSlot slot = (SampleBankSlot) iterator.next();

								// The color is read from the swatch itself, not from the event's
								// new value.
								Color newColor = owner.backgroundColorButton.getBackground();
								slot.setBackgroundColor(newColor);
								SampleSlotButton button = 
									MainWindow.getInstance().getSamplerGrid().getSlotButton(slot.getSlotNr());
								// The slot model is updated even when no button exists; only the
								// button and the derived pressed color are skipped.
								if (button != null) {
									button.setBackground(newColor);
									// derive the pressed color automatically
									if (owner.automaticCheckBox.isSelected()) {
										owner.pressedColorButton.setColor(newColor.brighter());
									}
							} 
					}

			}
		}
}
