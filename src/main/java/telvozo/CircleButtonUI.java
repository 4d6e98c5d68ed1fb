/*
 * A button UI delegate that draws a fixed 16x16 button with a centered triangle icon, and on
 * rollover adds a translucent rounded rectangle behind it. The constructor builds the
 * DirectionalTriangleIcon and the alpha composite once. paint then changes the shared icon's color
 * on every call, to the rollover color or the fill color, so the icon returned by getIconPainter
 * keeps the color of the last paint.
 */
package telvozo;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;

public class CircleButtonUI extends BasicButtonUI {

    private DirectionalTriangleIcon iconPainter;

    private boolean filled;
    private Dimension size;
    private Color fillColor;
    private Color rolloverColor;

    private AlphaComposite composite = null;

    public CircleButtonUI(boolean filled, Dimension size, Color color, Color rolloverColor, float alpha) {
        this.filled = filled;
        this.size = size;
        this.fillColor = color;
        this.rolloverColor = rolloverColor;
        this.iconPainter = new DirectionalTriangleIcon(filled ? 2 : 0, size, color);
        // This is SRC_OVER at the given alpha, e.g. 1f draws fully opaque. It is set on the
        // Graphics only in the rollover branch, and there it also applies to the icon painted
        // afterwards.
        composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha);
    }

    public DirectionalTriangleIcon getIconPainter() {
        return iconPainter;
    }

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        // Non-opaque, so the parent shows through wherever the rounded rectangle and icon don't
        // paint.
        c.setOpaque(false);
    }

    @Override
    public Dimension getMinimumSize(JComponent c) {
        return new Dimension(16, 16);
    }

    @Override
    public Dimension getPreferredSize(JComponent c) {
        return getMinimumSize(c);
    }

    @Override
    public Dimension getMaximumSize(JComponent c) {
        return getMinimumSize(c);
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        JButton button = (JButton) c;
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // The rollover background uses the fixed 16x16 size rather than the button's real bounds.
        // The icon below is centered on the real width and height.
        Dimension size = getMinimumSize(c);

        if (button.getModel().isRollover()) {
            g2.setColor(fillColor);
            g2.setComposite(composite);
            g2.fillRoundRect(0, 0, size.width, size.height - 1, 6, 6);
            iconPainter.setColor(rolloverColor);

        } else {
            iconPainter.setColor(fillColor);
        }

        // Integer centering: e.g. a 16-wide button and a 12-wide icon give 8 - 6 = 2.
        int iconX = button.getWidth() / 2 - iconPainter.getIconWidth() / 2;
        int iconY = button.getHeight() / 2 - iconPainter.getIconHeight() / 2;

        iconPainter.paintIcon(c, g2, iconX, iconY);
    }

    @Override
    protected void paintIcon(Graphics g, JComponent c, Rectangle iconRect) {
        iconPainter.paintIcon(c, g, iconRect.x, iconRect.y);
    }

}
