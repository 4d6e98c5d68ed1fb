package telvozo;

import java.awt.Image;
import java.util.HashMap;

/**
 * This class stores images by name in an in-memory structure for fast access.
 */
public class ImageCache {
	/**
	 * Lazily created without synchronisation; the map is not thread-safe either.
	 */
	public static ImageCache instance;
	private HashMap cache = new HashMap();
	public static ImageCache getInstance() {
		if (instance == null) {
			instance = new ImageCache();
		}
		return instance;
	}
	
	private ImageCache() {
		
	}
	
	/**
	 * A name that is already present has its image replaced.
	 */
	public void put(String name, Image image) {
		cache.put(name,  image);
	}
	
	public Image get(String name) {
		return (Image) cache.get(name);
	}
	public boolean contains(String name) {
		return cache.containsKey(name);
	}
}
