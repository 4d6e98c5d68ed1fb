/*
 * Matte painter that fills the area with its base color and then tiles a one-pixel grid over it.
 * The grid tile is drawn once, on the first paint, and cached as a TexturePaint; later calls to
 * setTileSize or setPatternColor do not rebuild it.
 */
package telvozo;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

import org.jdesktop.swingx.painter.MattePainter;

public class PatternMattePainter extends MattePainter {

    private Paint texturePaint = null;

    private int tileSize = 10;

    private Color patternColor = null;

    public PatternMattePainter(Color baseColor, Color patternColor, int tileSize) {
        super(baseColor);
        this.patternColor = patternColor;
        this.tileSize = tileSize;
    }

    public int getTileSize() {
        return tileSize;
    }

    public void setTileSize(int tileSize) {
        this.tileSize = tileSize;
    }

    public Color getPatternColor() {
        return patternColor;
    }

    public void setPatternColor(Color patternColor) {
        this.patternColor = patternColor;
    }


    private Paint createTexturePaint(Object component) {
        if (texturePaint == null) {
            BufferedImage image = new BufferedImage(tileSize, tileSize, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g2 = image.createGraphics();
            try {
                Color color = patternColor;
                // Without a pattern color, the component's foreground at the first paint is used
                // and stays in the cached tile.
                if (color == null && component instanceof JComponent) {
                    color = ((JComponent) component).getForeground();
                }
                g2.setPaint(color);

                // The rectangle is as large as the image, so its right and bottom edges fall
                // outside; only the top and left lines show, and tiling them draws a grid, e.g.
                // one line every 10 pixels for tileSize 10.
                g2.drawRect(0, 0, tileSize, tileSize); //rect
            } finally {
                g2.dispose();
            }
            // The anchor rectangle matches the tile, so tiles line up with the painter's origin.
            texturePaint = new TexturePaint(image, new Rectangle(0, 0, image.getWidth(), image.getHeight()));
        }
        return texturePaint;
    }

    protected void doPaint(Graphics2D g2, Object component, int width, int height) {
        // The base goes down first so it shows through the transparent parts of the tile.
        g2.setPaint(getFillPaint());
        g2.fillRect(0, 0, width, height);
        g2.setPaint(createTexturePaint(component));
        g2.fillRect(0, 0, width, height);
    }
}
