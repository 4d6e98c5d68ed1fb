/*
 * Static image helpers that combine three stores: the in-memory ImageCache2 map, a cache directory
 * of PNG files on disk, and a swappable ImageLoader for fresh loads. Keys for the memory map come
 * from cacheKeyFor, which gives a URL's external form, or from the path builders, so a lookup hits
 * only when the same builder produced the key passed to putCachedImage. The path builders name
 * files after the URL's last path segment, switch its extension to png and add optional size or
 * ratio prefixes.
 */
package telvozo;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import com.solvato.util.FileUtils2;

public class ImageCacheUtil {

    private static Logger logger = Logger.getLogger(ImageCacheUtil.class.getName());

    /**
     * Relative path, so it resolves against the process's working directory unless setCacheDir
     * changes it; every later call reads the current value.
     */
    private static String cacheDir = "data/cache/skins";
    private static ImageLoader imageLoader = new ImageLoaderImpl();

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        ImageCacheUtil.imageLoader = imageLoader;
    }

    /**
     * Looks for a file in the cache directory whose absolute path equals path exactly, so path
     * must be absolute, as cachePathFor and scaledCachePath return it; no match gives null.
     */
    public static BufferedImage loadCachedImage(String path) {
        File c = ensureCacheDir();
        BufferedImage image = null;
        File[] files = c.listFiles();
        File file=null;
        for (File file1 : files) {
            if (file1.getAbsolutePath().equals(path)) {
             file=file1;
                break;
            }
        }
        if (file != null) {
            try {
                image = ImageUtils.loadImage(file.toURL());
            } catch (MalformedURLException ex) {
               logger.log(Level.WARNING, "", ex);
            }
        }
        return image;
    }

 public static File ensureCacheDir() {
    File c = new File(cacheDir);
    if (!c.exists()) {
        c.mkdirs();
    }
    return c;
    }

    public static void setCacheDir(String cacheDir) {
        ImageCacheUtil.cacheDir = cacheDir;
    }

    public static BufferedImage getCachedImage(String path) {
        return ImageCache2.getInstance().get(path);
    }

     public static BufferedImage getCachedImage(URL url) {
        String path=ImageCacheUtil.cacheKeyFor(url);
        return ImageCache2.getInstance().get(path);
    }

    public static String cacheKeyFor(URL url) {
        if (url==null) {
            return null;
        }
        return url.toExternalForm();
    }

    public static String cachePathFor(URL url) {
        if (url==null) {
            return null;
        }
        File cacheDirFile = ensureCacheDir();
        String name = new File(url.getFile()).getName();
        // Replaces every occurrence of the string that getExtension returns with png; if that
        // string is jpg, button.jpg becomes button.png.
        String nameWithoutExtension = name.replace(FileUtils2.getExtension(name), "png");
        return new File(cacheDirFile.getAbsolutePath() + File.separator + nameWithoutExtension).getAbsolutePath();
    }

     /**
      * Looks up the memory map with a file path as key, so it finds only images stored through
      * putCachedImage(String, ...) under that same scaledCachePath value.
      */
     public static BufferedImage getCachedImage(URL url, Dimension d) {
        String path=scaledCachePath(url, d);

        return ImageCache2.getInstance().get(path);
    }

    public static String scaledCachePath( URL url, Dimension d) {
        if (url==null || d==null) return null;
        File c = ensureCacheDir();
        String name = new File(url.getFile()).getName();
        // The size prefix keeps variants apart: button.jpg at 40 by 20 becomes 40_20_button.jpg
        // before the extension swap.
        name =d.width+"_"+d.height+"_"+name;
        String nameWithoutExtension = name.replace(FileUtils2.getExtension(name), "png");

        return new File(c.getAbsolutePath() + File.separator + nameWithoutExtension).getAbsolutePath();
    }

    /**
     * True unless writing throws IOException, which is logged and gives false.
     */
    public static boolean savePng(String filePath, BufferedImage image) {
        boolean result=false;
        try {
            ImageIO.write(image, "png", new File(filePath));
            result=true;
        } catch (IOException ex) {
           logger.log(Level.WARNING, "", ex);
        }
        return result;
    }

    public static boolean saveScaledVariant(URL imageUrl, BufferedImage image, double ratio) {
        boolean result=false;
        String name = new File(imageUrl.getFile()).getName();
        // The ratio is printed as a double, so 1.5 gives 1.5_button and 2 gives 2.0_button; the
        // file always goes into the cache directory and overwrites any earlier one of that name.
        name =ratio+"_"+name;
        String nameWithoutExtension = name.replace(FileUtils2.getExtension(name), "png");
        File file = new File(ensureCacheDir().getAbsoluteFile() + File.separator +nameWithoutExtension);
        try {
            ImageIO.write(image, "png", file);
            result=true;
        } catch (IOException ex) {
           logger.log(Level.WARNING, "", ex);
        }
        return result;

    }

    public static boolean putCachedImage(URL url, BufferedImage image) {
        String key=ImageCacheUtil.cacheKeyFor(url);
        return ImageCache2.getInstance().put(key, image);
    }

      public static boolean putCachedImage(String key, BufferedImage image) {
        return ImageCache2.getInstance().put(key, image);
    }

      public static BufferedImage loadBufferedImage(URL url) {
          return imageLoader.loadBufferedImage(url);
      }

       public static Image loadImage(URL url) {
          return imageLoader.loadImage(url);
      }

          public static ImageIcon loadImageIcon(URL url) {
          return imageLoader.loadImageIcon(url);
      }
}
