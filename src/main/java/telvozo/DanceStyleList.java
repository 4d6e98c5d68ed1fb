/*
 * Keeps one shared list of dance style names, loaded once from an XML file or built from
 * DanceStyle.allStyles. load caches the first result in a static field, so later calls return that
 * list and ignore their file argument.
 */
package telvozo;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * list of dance styles
 *
 */
public class DanceStyleList extends UniqueStringList{

	private static DanceStyleList instance;
	
    private static Logger LOG2 = Logger.getLogger(DanceStyleList.class.getName());

    public static DanceStyleList load(File list) {
    	if (instance==null) {
    		if (list!=null && list.exists()) {
    			try {
    				// A read or cast failure goes to the catch, which replaces the list with the
    				// defaults copied through addUnique.
    				instance = (DanceStyleList) new ListSerializer().readXmlFileClosing(list);
    				instance.trimToSize();
    			} catch (Exception e) {
    				LOG2.log(Level.WARNING, "", e);
    				instance = createDefault();
    				// copy the entries without duplicates
    				DanceStyleList clean=new DanceStyleList();
    				try {
    					for (int i=0;i<instance.size() ;i++ ) {
    						clean.addUnique((String)instance.get(i));
    					}
    					instance = clean;
    				} catch (ArrayIndexOutOfBoundsException aiex) {
    					// An index error during the copy keeps whatever entries were copied so
    					// far.
    					instance=clean;
    				}
				}
    		}
    		// Reached with a null instance when the file is null or does not exist.
    		if (instance==null) {
        		instance = createDefault();
    		}
    	}
    	return instance;
    }

	/**
	 * Private, so instances come from load, createDefault or the serializer's reflective
	 * constructor call.
	 */
	private DanceStyleList() {
		super();
	}
	
    /**
     * Postconditions: returns DanceStyleList with default values, sorted.
     */
    public static DanceStyleList createDefault() {
    	
    	DanceStyleList result=new DanceStyleList();
    	List loadedStyles=Arrays.asList( new String[] { DanceStyle.allStyles().toString() });
    	DanceStyle[] dstyles = DanceStyle.allStyles();
    	// Each style is added by its toString text, and the sort below orders them by natural
    	// String order of that text.
    	for (DanceStyle d:dstyles) {
    		result.addUnique(d.toString());
    	}
		
		Collections.sort(result);
		
		
		return result;
    }
    
	public static void main(String[] args) {
	}
	
}
