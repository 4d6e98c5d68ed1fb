/*
 * Draws a fixed 14x14 round badge: an anti-aliased filled disc, a stroked outline, and a
 * horizontal bar through the middle, which gives a minus sign in the default red and white.
 * Subclasses reuse the colors, strokes and margin and override paintIcon to draw a different mark
 * inside. Painting translates to the requested corner and translates back at the end, so the
 * caller's Graphics origin is unchanged.
 */
package telvozo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;

import javax.swing.Icon;

public class CircleIcon implements  Icon{

    protected Stroke outlineStroke = new BasicStroke(1.7f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
    protected Stroke crossStroke = new BasicStroke(2.0f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_ROUND);

    /**
     * Static, so setMargin changes the inset of every circle icon and subclass at once, including
     * ones already created.
     */
    protected static int margin = 4;

    protected Color fillColor = new Color(202,1,0,255);
    protected Color strokeColor = new Color(255,255,255,255);

    public Stroke getOutlineStroke() {
        return outlineStroke;
    }

    public void setOutlineStroke(Stroke outlineStroke) {
        this.outlineStroke = outlineStroke;
    }

    public Stroke getCrossStroke() {
        return crossStroke;
    }

    public void setCrossStroke(Stroke crossStroke) {
        this.crossStroke = crossStroke;
    }

    public static int getMargin() {
        return margin;
    }

    public static void setMargin(int margin) {
        CircleIcon.margin = margin;
    }

    public void setFillColor(Color fillColor) {
        this.fillColor = fillColor;
    }

    public void setStrokeColor(Color strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void paintIcon(Component component, Graphics g, int x, int y) {
        
        Graphics2D g2d = (Graphics2D) g;

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        g2d.translate(x, y);

        g2d.setColor(getFillColor());
        g2d.fillOval(0, 0, getIconWidth(), getIconHeight());

        g2d.setColor(getStrokeColor());
        g2d.setStroke(outlineStroke);
        g2d.drawOval(0, 0, getIconWidth(), getIconHeight());

        // With the fixed 14-pixel size and margin 4, the bar runs from x 4 to x 10 at y 7.
        int startY = getIconHeight() / 2;

        g2d.setStroke(crossStroke);
        g2d.drawLine(margin, startY, getIconWidth()- margin, startY);
        g2d.translate(-x, -y);
    }

    /**
     * Width and height are constant; the strokes and margin are not scaled to them.
     */
    public int getIconWidth() {

        return 14;
    }

    public int getIconHeight() {

        return 14;
    }

    public Color getFillColor() {
        return fillColor;
    }

    public Color getStrokeColor() {
        return strokeColor;
    }
}
