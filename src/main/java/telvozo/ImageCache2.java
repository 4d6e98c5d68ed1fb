/*
 * Process-wide in-memory map from string keys to images, created lazily on the first getInstance
 * call; ImageCacheUtil uses URL external forms or cache file paths as keys.
 */
package telvozo;

import java.awt.image.BufferedImage;
import java.util.HashMap;

public class ImageCache2 {

     public static ImageCache2 instance;

    private HashMap cache;

    public static ImageCache2 getInstance() {
        if (instance == null) {
            instance = new ImageCache2();
        }
        return instance;
    }

    private ImageCache2() {
        cache=new HashMap();
    }

    /**
     * Replaces any image already stored under the key and always reports true.
     */
    public boolean put(String key, BufferedImage image) {
        cache.put(key, image);
        return true;
    }

    public BufferedImage get(String key) {
        if (key == null) return null;
        return (BufferedImage) cache.get(key);
    }

    public boolean contains(String key) {
        return cache.containsKey(key);
    }
}
