/*
 * Routes clicks on the choose-font button to the panel's chooseFont, which opens the dialog and
 * applies the result.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChooseFontListener implements ActionListener {
		final SlotAppearancePanel owner;
	
		ChooseFontListener(SlotAppearancePanel owner) {
			this.owner = owner;
		}

		@Override
		public void actionPerformed(final ActionEvent e) {
			owner.chooseFont();
		}
	}
