/*
 * Rounded painted border with a bold title in its top-left corner. The inherited painter draws the
 * border first, then a TextPainter draws the title on top. The title uses the label font in bold
 * and the given caption colour, which defaults to the look and feel's TitledBorder.titleColor.
 * setTitle swaps the text and repaints the container passed to the constructor.
 */
package telvozo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.UIManager;

import org.jdesktop.swingx.painter.AbstractLayoutPainter.HorizontalAlignment;
import org.jdesktop.swingx.painter.AbstractLayoutPainter.VerticalAlignment;
import org.jdesktop.swingx.painter.TextPainter;

public class TitledBorderPainter extends RoundedPainterBorder
{
    private TextPainter textPainter;
    
    /**
     * Places the title 8 px below the top and 20 px in from the left edge.
     */
    private Insets insets = new Insets(8, 20, 10, 10);
    
    public TitledBorderPainter(String title, Container container)
    {
        this(title, container, UIManager.getColor("TitledBorder.titleColor"));
    }
    
    public TitledBorderPainter(String title, Container container, Color captionColor)
    {
        super(container);
        textPainter = new TextPainter(title);

        textPainter.setHorizontalAlignment(HorizontalAlignment.LEFT);
        textPainter.setVerticalAlignment(VerticalAlignment.TOP);
        textPainter.setFont(UIManager.getFont("Label.font").deriveFont(Font.BOLD));
        textPainter.setInsets(insets);
        textPainter.setFillPaint(captionColor);
       
    }

    @Override
    Insets getInnerInsets()
    {
        // The top inset is larger than the other sides: 26 against 10 here, and 36 against 20 for
        // the outer insets.
        return new Insets(26, 10, 10 ,10);
    }

    @Override
    Insets getOuterInsets()
    {
        return new Insets(36, 20 ,20 ,20);
    }        
    
    public String getTitle()
    {
        return textPainter.getText();
    }
    
    public void setTitle(String title)
    {
        this.textPainter.setText(title);
        container.repaint();
    }     
    
    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        Graphics2D g2 = (Graphics2D)g;
        // The clip is saved and restored around the border paint, so the title is drawn under the
        // original clip even if the painter changes it.
        Rectangle clip = g2.getClipBounds();
        painter.paint(g2, c, width, height);
        g2.setClip(clip);
        textPainter.paint(g2, c, width, height);
    }
}
