/*
 * Extends the JXLayer lockable layer UI so that a locked layer is dimmed by a semi-transparent
 * filled rectangle. An optional extra layer UI can also paint over the content first. The
 * rectangle painter supplies the colour, and the alpha painter wraps it to apply the transparency.
 */
package telvozo;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;

import lombok.Getter;
import lombok.Setter;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.AbstractLayerUI;
import org.jdesktop.jxlayer.plaf.ext.LockableUI;
import org.jdesktop.swingx.painter.AlphaPainter;
import org.jdesktop.swingx.painter.Painter;
import org.jdesktop.swingx.painter.RectanglePainter;

public class LockOverlayUI extends LockableUI
{
    
    protected RectanglePainter backgroundPainter;
    protected AlphaPainter alphaPainter;
    @Setter @Getter protected AbstractLayerUI overlay = null;

    
    public LockOverlayUI()
    {
        super();
        backgroundPainter = new RectanglePainter();
        backgroundPainter.setFillPaint(Color.black);
        backgroundPainter.setBorderPaint(Color.black);
        backgroundPainter.setBorderWidth(0);
        
        alphaPainter = new AlphaPainter();
        alphaPainter.setPainters(new Painter[]{backgroundPainter});
        // Half opacity by default; caching is off so that colour or alpha changes show on the next
        // paint.
        alphaPainter.setAlpha(0.5f);  
        alphaPainter.setCacheable(false);
    }
    
    public void setBackgroundColor(final Color color)
    {
        backgroundPainter.setFillPaint(color);
    }
    
    public Paint getBackgroundPaint()
    {
        return backgroundPainter.getFillPaint();
    }
    
    @Override
    protected void paintLayer(final Graphics2D g2, final JXLayer l)
    {
        // Order matters: content first, then the overlay, then the dimming, so the dimming also
        // covers the overlay.
        super.paintLayer(g2, l);
        if(overlay != null)
            overlay.paint(g2, l);
        if (isLocked())
            alphaPainter.paint(g2, l, l.getWidth(), l.getHeight());
    }

    public void setAlpha(final float alpha)
    {
        alphaPainter.setAlpha(alpha);
        // Marks the layer dirty so the new alpha gets repainted.
        setDirty(true);
    }
    
    public float getAlpha()
    {
        return alphaPainter.getAlpha();
    }
    
    public RectanglePainter getBackgroundPainter()
    {
        return backgroundPainter;
    }
    
    public AlphaPainter getAlphaPainter(){return alphaPainter;}
    
}
