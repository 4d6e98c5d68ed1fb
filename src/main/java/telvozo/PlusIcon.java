/*
 * Plus-sign variant of the circle icon: a faint translucent white disc with a white outline,
 * crossed by a horizontal and a vertical bar.
 */
package telvozo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

public class PlusIcon extends CircleIcon {

    public PlusIcon() {
        // Alpha 50 of 255 lets the background show through the disc.
        setFillColor(new Color(255, 255, 255, 50));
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

        // With the 14-pixel size and margin 4, both bars run from 4 to 10 and cross at (7,7).
        int startX = getIconWidth() / 2;
        int startY = getIconHeight() / 2;

        g2d.setStroke(crossStroke);
        g2d.drawLine(margin, startY, getIconWidth() - margin, startY);
        g2d.drawLine(startX, margin, startX, getIconHeight() - margin);
        g2d.translate(-x, -y);
    }
}
