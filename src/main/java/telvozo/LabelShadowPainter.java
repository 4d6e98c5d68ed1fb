/*
 * Text painter for a JXLabel that draws the text with a faint shadow one pixel below. Three
 * listeners keep its font, fill paint and text in step with the label's font, foreground and text.
 */
package telvozo;

import java.awt.Color;
import java.awt.geom.Point2D;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.painter.TextPainter;
import org.jdesktop.swingx.painter.effects.AreaEffect;
import org.jdesktop.swingx.painter.effects.ShadowPathEffect;

public class LabelShadowPainter extends TextPainter {

	private ShadowPathEffect shadowEffect;
	JXLabel label;
	/**
	 * Set by TextChangeListener2 around its blanking of the label text.
	 */
	boolean updating = false;

	public LabelShadowPainter(JXLabel label) {
		this.label = label;

		this.label.addPropertyChangeListener("foreground", new ForegroundListener(this));
		this.label.addPropertyChangeListener("font", new FontListener(this));
		this.label.addPropertyChangeListener("text", new TextChangeListener2(this));

		shadowEffect = new ShadowPathEffect();
		shadowEffect.setEffectWidth(1);
		shadowEffect.setOffset(new Point2D.Double(0, 1));
		// Black at alpha 30 of 255 keeps the shadow faint; setShadowColor replaces it.
		shadowEffect.setBrushColor(new Color(0, 0, 0, 30));
		setAreaEffects(new AreaEffect[] { shadowEffect });

		setFillHorizontal(true);
		setFillVertical(true);

	}

	public void setShadowColor(Color color) {
		shadowEffect.setBrushColor(color);
	}

}
