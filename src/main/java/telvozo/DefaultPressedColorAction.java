/*
 * Backs the pressed-color "(default)" link: clicking it sets the pressed swatch to a fixed default
 * color written as a hex string.
 */
package telvozo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DefaultPressedColorAction extends AbstractAction {
	final SlotAppearancePanel owner;

	DefaultPressedColorAction(SlotAppearancePanel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		owner.pressedColorButton.setColor(GraphicsUtils.parseColor("0xffc800"));
	}
}
