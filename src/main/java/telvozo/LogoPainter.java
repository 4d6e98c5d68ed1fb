/*
 * Background painter for the sidebar: a tiled image with a translucent light matte painted over
 * it. Layers paint in array order, the image first and the alpha-wrapped matte second. If reading
 * the image throws an IOException, a warning is logged and setPainters is never reached.
 */
package telvozo;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import org.jdesktop.swingx.painter.AlphaPainter;
import org.jdesktop.swingx.painter.CompoundPainter;
import org.jdesktop.swingx.painter.ImagePainter;
import org.jdesktop.swingx.painter.MattePainter;
import org.jdesktop.swingx.painter.Painter;

public class LogoPainter extends CompoundPainter
{
    private Logger logger;

    public LogoPainter()
    {
        logger = Logger.getLogger(getClass().getName());
        MattePainter localMatte = null;
        try
        {
            URL localURL = getClass().getResource("/res/pics/bg-furley-bg.png");
            BufferedImage localImage = ImageIO.read(localURL);
            ImagePainter localImagePainter = new ImagePainter(localImage);
            // Repeating in both directions tiles the image across any size instead of stretching
            // it.
            localImagePainter.setVerticalRepeat(true);
            localImagePainter.setHorizontalRepeat(true);
            AlphaPainter localAlphaPainter = new AlphaPainter();
            // The matte paints at 40% opacity, so the tiled pattern still shows through it.
            localAlphaPainter.setAlpha(0.4f);
            localMatte = new MattePainter(new Color(0xD7DEE6), true);
            localAlphaPainter.setPainters(new Painter[]{localMatte});
            setPainters(new Painter[]{localImagePainter, localAlphaPainter});
        }
        catch (IOException localIOException)
        {
            logger.log(Level.WARNING, "", localIOException);
        }
	}
}
