/*
 * Opens a tag wrapper for a file path, returning null when the path is null or has no extension.
 */
package telvozo;

import java.io.File;

import com.solvato.util.FileUtils2;

public class MediaFileFactory {


    private static final String MP4_EXTENSION = "mp4";

    /**
     * Returns null if no extension is found
     */
    public static MediaFile open(File f) throws Exception {
    	return open(f.getAbsolutePath());
    }
    
	public static MediaFile open(String filePath) throws Exception {

		if (filePath==null) {
			return null;
		}

		String ext = FileUtils2.getExtension(filePath);

		// Any extension is accepted; its value is not checked.
		if (ext!=null){
			return new AudioTags(filePath);
		}

		return null;
	}
    
}
