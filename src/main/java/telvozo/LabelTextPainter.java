/*
 * Text painter that draws through an offscreen JXLabel rather than TextPainter's own drawing, so
 * text is laid out as that label lays it out. Font and solid-color fills are passed on to the
 * label as they are set, and each paint sizes the label to the area and paints it into the given
 * Graphics.
 */
package telvozo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.painter.TextPainter;

public class LabelTextPainter extends TextPainter {

    private String text;

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    private JXLabel label = new JXLabel();

    public LabelTextPainter() {
        label.setOpaque(false);
    }

    @Override
    public void setFont(Font font) {

        super.setFont(font);
        label.setFont(font);
    }


    @Override
    public void setFillPaint(Paint paint) {

        super.setFillPaint(paint);

        // Only a plain Color reaches the label; gradients and other paints leave its foreground
        // unchanged.
        if(paint instanceof Color) {
            label.setForeground((Color)paint);
        }
    }

    @Override
    protected void doPaint(Graphics2D g2, Object component, int width, int height) {

        label.setSize(width, height);
        label.setText(text);
        label.paint(g2);
    }
}
