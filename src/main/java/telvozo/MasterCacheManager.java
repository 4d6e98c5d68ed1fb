/*
 * Packs every image in a directory into one wide PNG strip and records where each image sits, so
 * later lookups can cut single images out of one loaded strip. initialize must be called first,
 * because it fixes the directory that holds the strip, and the build and load methods refuse to
 * run before it. buildMasterCache writes the strip and an XML index, loadMasterCache reads both
 * back, and getSubImage then serves regions by source File. The index file name is relative, so it
 * lands in the working directory and not in rootDir.
 */
package telvozo;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

public class MasterCacheManager {

    private File masterImageFile = null;
    private File masterCacheXml = new File("mastercache.xml");
    public static MasterCacheManager instance = null;
    private boolean initialized = false;
    private File rootDir;
    private BufferedImage masterImage;
    private Logger logger = Logger.getLogger(getClass().getName());
    private MasterImageCache masterCache;

    /**
     * Prints a warning and returns false until initialize has run; buildMasterCache and
     * loadMasterCache then return false without doing any work.
     */
    private boolean checkInitialized() {
        if (!initialized) {
            System.out.print("MasterCacheManager is not initialized! Please initialize before using it.");
            return false;
        }
        return true;
    }

    public static synchronized MasterCacheManager getInstance() {
        if (instance == null) {
            instance = new MasterCacheManager();
        }
        return instance;
    }

    public void initialize(File rootDir) {
        this.rootDir = rootDir;
        this.initialized = true;
        masterImageFile = new File(rootDir.getAbsoluteFile() + File.separator + "masterimagecache.png");
    }

    public boolean buildMasterCache(File dir) {

        if (!checkInitialized()) return false;
        int fullWidth = 0;
        int maxHeight = 0;
        File[] maskFiles = dir.listFiles();
        // The name carries the build time in milliseconds, so each build gets a distinct name.
        MasterImageCache result = new MasterImageCache("Cache" + System.currentTimeMillis());
        Stopwatch w = new Stopwatch(true);
        w.printAndReset("\nLoading " + maskFiles.length + " images...");
        for (File file : maskFiles) {
            try {
                BufferedImage image = ImageUtils.loadImage(file.toURL());
                int width = image.getWidth();
                int height = image.getHeight();
                // The strip is as wide as all widths summed and as tall as the tallest image:
                // widths 10, 20 and 30 with heights 5, 8 and 6 give a strip of 60 by 8.
                fullWidth = fullWidth + width;
                maxHeight = Math.max(maxHeight, height);
                result.addEntry(file, new CachedImage(file, image));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        w.printDuration("finished");
        w.printAndReset("\nPacking to one image...");
        System.out.println("width = " + fullWidth);
        System.out.println("height = " + maxHeight);
        // An empty dir gives width 0, which BufferedImage rejects, so nothing is packed then.
        if (fullWidth == 0) return false;
        BufferedImage masterMap = new BufferedImage(fullWidth, maxHeight, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = masterMap.createGraphics();
        int x = 0;
        // draw all images side by side and remember each one's bounds
        for (File file : maskFiles) {
            CachedImage entry = result.getEntry(file);
            BufferedImage image = entry.image;
            g.drawImage(image, null, x, 0);
            // With the widths above, the bounds start at x = 0, 10 and 30; shorter images leave
            // transparent space below them in the ARGB strip.
            entry.bounds = new Rectangle(x, 0, image.getWidth(), image.getHeight());
            x = x + image.getWidth();

            // Dropping the pixel reference lets each source image be collected during packing;
            // image is transient, so only the bounds reach the XML.
            entry.image=null;
            image = null;
        }

        g.dispose();
        try {
            ImageIO.write(masterMap, "png", masterImageFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        w.printDuration(">");
        masterMap.flush();
        masterMap=null;

        result.saveToFile(masterCacheXml);
        return true;
    }

    public boolean loadMasterCache() {
        if (!checkInitialized()) return false;
        // A failed XML read leaves masterCache null, which getSubImage later reports; the true
        // result depends only on the image step.
        masterCache=MasterImageCache.loadFromFile(masterCacheXml);
        try {
            masterImage=ImageUtils.loadImage(masterImageFile.toURL());
            return true;
        } catch (MalformedURLException e) {
           logger.log(Level.WARNING, "", e);
            return false;
        }

    }

    public BufferedImage getSubImage(File imageFile) {

        if (masterCache == null) {
            logger.warning("MasterImageCache not loaded!");
            return null;
        }
        if (imageFile==null) {
            logger.warning("File is null");
            return null;
        }
        CachedImage entry = masterCache.getEntry(imageFile);
        if (entry != null) {
            // getSubimage shares the strip's pixel data rather than copying it, so drawing on the
            // result changes the loaded strip.
            return masterImage.getSubimage(entry.bounds.x, entry.bounds.y, entry.bounds.width, entry.bounds.height);
        } else {
            logger.warning(String.format("Image %s not in master cache!",imageFile));
            return null;
        }

    }


}
