package telvozo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * Static file utilities.
 * 
 *
 */
public class FileUtils3
{
    /**
     * Records resource decoding failures at WARNING level.
     */
    private static Logger logger = Logger.getLogger(FileUtils3.class.getName());
    
    
    
    /**
     * 
     * Returns the first character of the absolute path of the file.
     *  
     * @param file
     * @return
     */
    public static String getPathPrefix(File file)
    {
        // Throws StringIndexOutOfBoundsException when the absolute path is shorter than two
        // characters.
        String path = file.getAbsolutePath();
        String firstChar = path.substring(0, 1);
        String part1 = path.substring(1, 2);
        
        return firstChar;
    }
    
    
    /**
     * 
     * returns a new File where the extension was added to the filename if it was not already there 
     * or returns the file unchanged. it does not change the file, i.e. rename.
     * 
     * @param file
     * @param extension without the '.' like: <code>gif</code>
     * @return
     */
    public static File withExtension(File file, String extension)
    {
        // A file that already has any extension, even a different one, is returned unchanged; for
        // example a.png with extension gif stays a.png.
        String existingExt = getExtension(file.getAbsoluteFile());
    
        File result = file;
        
        if (existingExt == null)
        {
            // Uses the absolute path, so a relative input comes back as an absolute file.
            result = new File(file.getAbsolutePath() + "." + extension);
        }
        
        
        return result;
    }
    

    
    /**
     * Gets the extension of a file. The extension is the section of the filename following the last "period".
     * <P>
     * If the filename has an extension, the extension is returned. If there is no period in the filename, or if the last period is the
     * last character on the filename, null is returned. If the file is null, an empty string is returned.
     * <P>
     * The period is not included in the returned extension.
     * 
     * @param file
     *            The file you wish to know the extension of. Only its name is used.
     * @return The extension of the specified file, null if none.
     */
    public static String getExtension(File file) 
    {
        if (file == null) return "";
        return extensionOf(file.getName());
    }
    
    
    /**
     * A leading dot or a trailing dot gives null, so ".profile" and "a." have no extension; for
     * example "X.WAV" gives "wav". Throws NullPointerException on null.
     */
    public static String extensionOf(String filename)
    {
        String extension = null;
        int i = filename.lastIndexOf('.');
        if (i > 0 && i < filename.length() - 1) 
        {
            extension = filename.substring(i + 1).toLowerCase();
        }
        
        return extension;
    }
    
    
    
    /**
     * Takes a path on the class path and returns it as a file
     * 
     * @param path The resource path
     * @return The file from the provided resource relative path
     */
    public static File getResourceFile(String path)
    {
        File file = null;
        try
        {
            URL url = FileUtils3.class.getResource(path);
            if (url != null)
            {
                // URL paths are percent-encoded, so %20 becomes a space; decoding also turns '+'
                // into a space. The result is only a usable file for resources not inside a jar.
                String file2 = URLDecoder.decode(url.getFile(), "UTF-8");
                file = new File(file2);
            }
        }
        catch (UnsupportedEncodingException e)
        {
            logger.log(Level.WARNING, "", e);
        }

        // Returns null when the resource is not found.
        return file;
    }
    
    
    
    
    /**
     * Takes a path on the class path and returns its decoded file path, not wrapped in a File object.
     * 
     * @param path The relative resource path
     * @return The decoded file path, or null if the resource was not found
     */
    public static String getResourcePath(String path)
    {
        try
        {
            URL url = FileUtils3.class.getResource(path);
            if (url != null)
                return URLDecoder.decode(url.getFile(), "UTF-8");
              
        }
        catch (UnsupportedEncodingException e)
        {
            logger.log(Level.WARNING, "", e);
        }

        return null;
    }
    
    

}
