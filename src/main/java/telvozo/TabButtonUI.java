/*
 * Look for tab-style buttons, with a transparent, non-opaque background and, on Windows, no
 * painted border. Selected or pressed buttons get a two-part vertical gradient with edge lines and
 * three-tone side borders, while unselected ones get only a faint left line and a dark right line.
 * Text is drawn twice, first a black copy one pixel higher and then the coloured copy, giving an
 * embossed look. lastIconBounds records the rectangle from the most recent icon paint.
 */
package telvozo;

import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

public class TabButtonUI extends BasicButtonUI {
    /**
     * These colours are public and mutable, so a change affects every button using this UI on its
     * next paint.
     */
    public static Color unselectedTextColor = Color.WHITE;
    public static Color selectedTextColor = Color.WHITE;
    private static Color labelColor = Color.BLACK;
    /**
     * Color(int) reads packed RGB values with no alpha, so these colours are fully opaque.
     */
    private static Color topGradientStart = new Color(1315860);
    private static Color topGradientEnd = new Color(1973790);
    private static Color bottomGradientStart = new Color(1644825);
    private static Color bottomGradientEnd = new Color(1973790);
    private static Color topHighlightColor = new Color(197379);
    private static Color bottomEdgeColor = new Color(2697513);
    /**
     * Alpha values of 21 and 125 make these one-pixel lines translucent over whatever lies
     * beneath.
     */
    private static Color unselectedHighlightColor = new Color(255, 255, 255, 21);
    private static Color unselectedShadowColor = new Color(0, 0, 0, 125);
    private static final Color outerBorderColor = new Color(1447446);
    private static final Color middleBorderColor = new Color(1513239);
    private static final Color innerBorderColor = new Color(1644825);

    /**
     * This is null until an icon has been painted, and afterwards holds the rectangle reference
     * handed to paintIcon.
     */
    protected Rectangle lastIconBounds;

    @Override
    protected void installDefaults(AbstractButton b) {
        super.installDefaults(b);
        // A zero-alpha background together with setOpaque(false) stops the base UI from filling
        // the button, so only the custom painting shows.
        b.setBackground(new Color(0, 0, 0, 0));
        b.setOpaque(false);
        if (HC_OS.isWindows()) {
            b.setBorderPainted(false);
        }
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        AbstractButton b = (AbstractButton) c;

        // The background goes down before super.paint so that the icon and text are drawn on top
        // of it.
        if (b.isSelected()) {
            paintSelectedBackground(g, b);
        } else {
            g.setColor(unselectedHighlightColor);
            g.drawLine(0, 1, 0, b.getHeight() - 2);
            g.setColor(unselectedShadowColor);
            g.drawLine(b.getWidth() - 1, 1, b.getWidth() - 1, b.getHeight() - 2);
        }


        super.paint(g, c);
    }

    @Override
    protected void paintIcon(Graphics g, JComponent c, Rectangle iconRect) {
        super.paintIcon(g, c, iconRect);
        this.lastIconBounds = iconRect;
    }

    @Override
    protected void paintText(Graphics g, AbstractButton b, Rectangle textRect, String text) {
        FontMetrics fm = g.getFontMetrics(b.getFont());
        int mnemIndex = b.getDisplayedMnemonicIndex();

        // The black shadow pass is drawn first, one pixel higher, so the coloured pass covers all
        // of it except its top row.
        g.setColor(labelColor);
        BasicGraphicsUtils.drawStringUnderlineCharAt(g, text,
                mnemIndex,
                textRect.x + getTextShiftOffset(),
                textRect.y + fm.getAscent() + getTextShiftOffset()-1);

        if (b.isSelected()) {
            g.setColor(selectedTextColor);
        } else {
            g.setColor(unselectedTextColor);
        }
        BasicGraphicsUtils.drawStringUnderlineCharAt(g, text,
                mnemIndex,
                textRect.x + getTextShiftOffset(),
                textRect.y + fm.getAscent() + getTextShiftOffset());
    }

    private void paintSelectedBackground(Graphics g, AbstractButton b) {
        // With a 25-pixel-high button, halfHeight is 12, so the top gradient fills rows 0 to 11
        // and the bottom fill starts at row 12, with its gradient beginning at row 13.
        int halfHeight = b.getHeight() / 2;
        GradientPaint topGradientPaint = new GradientPaint(0, 0, topGradientStart, 0, halfHeight, topGradientEnd);
        ((Graphics2D) g).setPaint(topGradientPaint);
        g.fillRect(0, 0, b.getWidth(), halfHeight);

        GradientPaint gradientPaint = new GradientPaint(0, halfHeight + 1,
                bottomGradientStart, 0, b.getHeight(), bottomGradientEnd);
        ((Graphics2D) g).setPaint(gradientPaint);
        g.fillRect(0, halfHeight, b.getWidth(), b.getHeight());

        // These are drawn after the fills so that row 0 and the last row end up as solid lines
        // over the gradients.
        g.setColor(topHighlightColor);
        g.drawLine(0, 0, b.getWidth(), 0);
        g.setColor(bottomEdgeColor);
        g.drawLine(0, b.getHeight() - 1, b.getWidth(), b.getHeight() - 1);

        // The outer, middle and inner tones each step one pixel inward, at columns 0, 1 and 2 and
        // at width-1, -2 and -3. They also step down across rows 1, 2 and 3, overwriting the
        // gradient there.
        g.setColor(outerBorderColor);
        g.drawLine(0, 1, 0, b.getHeight() - 2);
        g.drawLine(0, 1, b.getWidth(), 1);
        g.drawLine(b.getWidth() - 1, 1, b.getWidth() - 1, b.getHeight() - 2);

        g.setColor(middleBorderColor);
        g.drawLine(1, 1, 1, b.getHeight() - 2);
        g.drawLine(0, 2, b.getWidth(), 2);
        g.drawLine(b.getWidth() - 2, 1, b.getWidth() - 2, b.getHeight() - 2);

        g.setColor(innerBorderColor);
        g.drawLine(2, 1, 2, b.getHeight() - 2);
        g.drawLine(0, 3, b.getWidth(), 3);
        g.drawLine(b.getWidth() - 3, 1, b.getWidth() - 3, b.getHeight() - 2);
    }

    /**
     * Paints the selected background when the tab gets pressed.
     */
    @Override
    protected void paintButtonPressed(Graphics g2, AbstractButton tabButton) {
        // BasicButtonUI.paint calls this for armed, pressed buttons, so a pressed tab that is
        // already selected gets the background painted a second time.
        paintSelectedBackground(g2, tabButton);
    }
}
