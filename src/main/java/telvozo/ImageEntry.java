/*
 * A mutable holder for an image under edit: its source as a url or an Image, the rendered result
 * in bufferedImage, and its placement and zoom in location and scale. copy and clone build a new
 * entry that shares the same image, location and url objects and leaves bufferedImage null.
 */
package telvozo;

import java.awt.Image;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.net.URL;

public class ImageEntry {
    public Image image;
    public BufferedImage bufferedImage;
    public URL url;

    public Point2D location;
    /**
     * The constructor always overwrites this default, so scale is null whenever null is passed in.
     */
    public Double scale = 1.0;

    public ImageEntry(Image image, Point2D location, Double scale, URL url) {
        this.image = image;
        this.location = location;
        this.scale = scale;
        this.url = url;
    }

    public ImageEntry copy() {
        return new ImageEntry(image, location, scale, url);
    }

    @Override
    public Object clone() {
        return copy();
    }
}
