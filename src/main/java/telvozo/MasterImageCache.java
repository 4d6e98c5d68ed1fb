/*
 * Index of a packed image strip: a name plus a map from each source File to a CachedImage entry
 * that holds the image's bounds. It is written to XML and read back with XStream, using short
 * aliases for both classes and storing rectangle coordinates as attributes, so saving and loading
 * must use the same createXStream setup.
 */
package telvozo;

import com.thoughtworks.xstream.XStream;

import java.awt.Rectangle;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MasterImageCache {

    /**
     * Raw map with File keys and CachedImage values; getEntry casts each value, so any other type
     * put in through setEntries fails there with a ClassCastException.
     */
    private HashMap entries;
    private String name;
    private static Logger logger = Logger.getLogger(MasterImageCache.class.getName());

    public MasterImageCache(String name) {
        this.name = name;
        entries = new HashMap();
    }

    public void addEntry(File file, CachedImage entry) {
        entries.put(file, entry);
    }

    public HashMap getEntries() {
        return entries;
    }

    public void setEntries(HashMap entries) {
        this.entries = entries;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CachedImage getEntry(File file) {
        return (CachedImage) entries.get(file);
    }

    public boolean saveToFile(File outFile) {
        XStream xstream = createXStream();
        try {
            System.out.println("file = " + outFile);
            xstream.toXML(this, new FileOutputStream(outFile));
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

        /**
         * Any exception, including a missing file or malformed XML, is logged and gives null; the
         * stream is closed whenever it was opened.
         */
        public static MasterImageCache loadFromFile(File f) {
        XStream loader = createXStream();
      FileInputStream is=null;
        MasterImageCache cache=null;
        try {
            is= new FileInputStream(f);
            cache = (MasterImageCache) loader.fromXML(is);
        } catch (Exception e) {
            logger.log(Level.WARNING, "", e);
        } finally {
            if (is != null) {
              try {
                 is.close();
              } catch (IOException e) {
              logger.log(Level.WARNING, "", e);
              }
            }
        }
        return cache;
    }
    /**
     * Both saveToFile and loadFromFile build their XStream here, so the aliases and attribute
     * settings match on both sides.
     */
    private static XStream createXStream() {
        XStream xstream = new XStream();
        xstream.alias("image", CachedImage.class);
        xstream.alias("masterimagecache", MasterImageCache.class);
        xstream.useAttributeFor(Rectangle.class, "x");
        xstream.useAttributeFor(Rectangle.class, "y");
        xstream.useAttributeFor(Rectangle.class, "width");
        xstream.useAttributeFor(Rectangle.class, "height");
        return xstream;
    }

}
