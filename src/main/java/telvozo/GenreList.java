/*
 * Keeps one shared list of genre names, loaded once from an XML file or built from fixed entries
 * plus the jaudiotagger genre list. load caches the first result statically, so later calls return
 * it regardless of their file argument.
 */
package telvozo;

import java.io.File;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jaudiotagger.tag.reference.GenreTypes;

/**
 * Presaved list of genres.
 *
 */
public class GenreList extends UniqueStringList{

	private static GenreList instance;
	
    private static Logger LOG3 = Logger.getLogger(GenreList.class.getName());

    public static GenreList load(File list) {
    	if (instance==null) {
    		if (list!=null && list.exists()) {
    			try {
    				instance = (GenreList) new ListSerializer().readXmlFileClosing(list);
    				instance.trimToSize();
    				// copy the entries without duplicates
    				GenreList clean=new GenreList();
    				try {
    					for (int i=0;i<instance.size() ;i++ ) {
    						clean.addUnique((String)instance.get(i));
    					}
    					instance = clean;
    				} catch (ArrayIndexOutOfBoundsException aiex) {
    					instance=clean;
    				}
    			} catch (Exception e) {
    				LOG3.log(Level.WARNING, "", e);
	        		// Any read failure, including a root element that is not a GenreList, falls
	        		// back to the defaults.
	        		instance = createDefault();
				}
    		}
    		if (instance==null) {
        		instance = createDefault();
    		}
    	}
    	return instance;
    }

	private GenreList() {
		super();
	}
	
    public static GenreList createDefault() {
    	// append often used values before jaudiotagger standard values
    	GenreList instance=new GenreList();
    	instance.addUnique("");
    	instance.addUnique("Discofox");
    	instance.addUnique("Big Beat");
    	instance.addUnique("Fox");
		instance.addAll(GenreTypes.getInstanceOf().getAlphabeticalValueList());
		
		// Sorting puts the empty entry first, so the insertion order above does not decide final
		// positions.
		Collections.sort(instance);

		return instance;
    }
    
	public static void main(String[] args) {
	}
	
}
