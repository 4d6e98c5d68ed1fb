/*
 * Backs the background "(default)" link: clicking it sets the background swatch to a fixed default
 * color written as a hex string.
 */
package telvozo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DefaultBackgroundAction extends AbstractAction {
final SlotAppearancePanel owner;

DefaultBackgroundAction(SlotAppearancePanel owner) {
	super();
	this.owner = owner;
}

@Override
public void actionPerformed(ActionEvent e)
{
	owner.backgroundColorButton.setColor(GraphicsUtils.parseColor("0x777777"));
}
}
