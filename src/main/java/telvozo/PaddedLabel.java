/*
 * A label that uses left alignment, a 10-pixel empty left inset and an opaque background. Each
 * constructor calls initLabel after the superclass constructor, so any alignment passed in is
 * replaced by LEFT.
 */
package telvozo;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.SwingConstants;

public class PaddedLabel extends AntialiasedLabel {

	public PaddedLabel() {
		super();
		initLabel();
	}

	public PaddedLabel(Icon image) {
		super(image);
		initLabel();
	}

	public PaddedLabel(String text) {
		super(text);
		initLabel();
	}

	public PaddedLabel(Icon image, int horizontalAlignment) {
		super(image, horizontalAlignment);
		initLabel();
	}

	public PaddedLabel(String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
		initLabel();
	}

	public PaddedLabel(String text, Icon icon, int horizontalAlignment) {
		super(text, icon, horizontalAlignment);
		initLabel();
	}

	protected void initLabel() {
		setHorizontalAlignment(SwingConstants.LEFT);
		setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
		setOpaque(true);
	}

}
