/*
 * Saves the current slot's mappings whenever the LED-on field changes to non-empty text, but not
 * while the panel fills its fields itself.
 */
package telvozo;

class LedOnTextListener implements TextChangeListener {
	final MidiSlotConfigPanel panel;

	LedOnTextListener(MidiSlotConfigPanel panel) {
		this.panel = panel;
	}

	@Override
	public void textChanged() {
		if (panel.currentSlot == null) {
			return;
		}

		if (panel.ledOnField.getText().length() > 0 && panel.updating == false) {
			// store changes immediately
			panel.saveSlotMappings(panel.currentSlot);
		}
	}
}
