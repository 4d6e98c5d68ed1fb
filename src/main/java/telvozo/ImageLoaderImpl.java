/*
 * Default ImageLoader used by ImageCacheUtil; each method forwards to a different ImageUtils call,
 * so replacing this loader through setImageLoader changes how all three kinds of image load.
 */
package telvozo;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.ImageIcon;

public class ImageLoaderImpl implements ImageLoader {

         @Override
         public Image loadImage(URL url) {
          return ImageUtils.loadImage(url);
      }

       @Override
       public BufferedImage loadBufferedImage(URL url) {
          return ImageUtils.readImage(url);
      }

       @Override
       public ImageIcon loadImageIcon(URL url) {
          return ImageUtils.loadIconOrNull(url);
      }
}
