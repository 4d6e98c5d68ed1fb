/*
 * Holds a file, its loaded image and its packed bounds; being transient, file and image are left
 * out of XStream output.
 */
package telvozo;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;

public class CachedImage {

    public transient File file;
    public transient BufferedImage image;
    public Rectangle bounds;

    public CachedImage(File file, BufferedImage image) {
        this.file = file;
        this.image = image;
    }
}
