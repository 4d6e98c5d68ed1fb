/*
 * Pluggable loading of a URL as an Image, a BufferedImage or an ImageIcon; ImageCacheUtil
 * delegates to one of these.
 */
package telvozo;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.ImageIcon;

public interface ImageLoader {
         public Image loadImage(URL url);

       public BufferedImage loadBufferedImage(URL url);

       public ImageIcon loadImageIcon(URL url);
}
