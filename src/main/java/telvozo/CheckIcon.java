/*
 * Green circular badge with a white check mark: it reuses the parent's filled disc and outline,
 * then draws the two check strokes with the outline stroke.
 */
package telvozo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

public class CheckIcon extends CircleIcon {

    /**
     * Only the fill differs from the base class; the mark and outline keep the inherited white.
     */
    public CheckIcon() {
        setFillColor(new Color(0, 150, 0));
    }

    @Override
    public void paintIcon(Component component, Graphics g, int x, int y) {

        Graphics2D g2d = (Graphics2D) g;

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        g2d.translate(x, y);

        g2d.setColor(getFillColor());
        g2d.fillOval(0, 0, getIconWidth(), getIconHeight());

        g2d.setColor(getStrokeColor());
        g2d.setStroke(outlineStroke);
        g2d.drawOval(0, 0, getIconWidth(), getIconHeight());

        // Like its siblings, this paint undoes its translations, so the caller's Graphics
        // is left where it was.
        g2d.translate(4, 2);
        // The shift of 4 right and 2 down just above places the check's points (0,5), (3,7) and
        // (7,0) at (4,7), (7,9) and (11,2) in the 14-pixel box.
        g2d.drawLine(0, 5, 3, 7);
        g2d.drawLine(3, 7, 7, 0);
        g2d.translate(-x - 4, -y - 2);
    }
}
