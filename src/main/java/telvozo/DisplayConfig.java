package telvozo;

import java.awt.Dimension;
import java.io.File;

/**
 * This class contains the relevant configuration values for a specific display size and resolution.
 *  
 */
public class DisplayConfig {

	
	/** The Constant DEFAULT_WIDTH. */
	public static final int DEFAULT_WIDTH = 1024;
	
	/** The instance. */
	public static DisplayConfig instance;

	/**
	 * Gets the single instance of DisplayConfig.
	 *
	 * @return single instance of DisplayConfig
	 */
	public static synchronized DisplayConfig getInstance() {
		if (instance == null) {
			instance = new DisplayConfig();
		}
		return instance;
	}

	/**
	 * Gets the default height.
	 *
	 * @return the default height
	 */
	public int getDefaultHeight() {
		return 768;
	}

	/**
	 * Gets the default size.
	 *
	 * @return the default size
	 */
	public Dimension getDefaultSize() {
		return new Dimension(DEFAULT_WIDTH, 768);
	}

	
	/**
	 * Gets the cacheDir, creating it if it does not exist.
	 * @return the cache directory
	 */
	public File getCacheDir() {
		File cacheDir = new File("data/cache");
		if (!cacheDir.exists())
			cacheDir.mkdirs();
		return cacheDir;
	}

}
