/*
 * Rejects duplicate strings on add by checking contains before storing, and saves itself as sorted
 * XML through ListSerializer.
 */
package telvozo;

import java.io.File;
import java.util.Collections;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * List of strings without duplicates.
 */
public class UniqueStringList extends Vector {
	
    private static Logger LOG = Logger.getLogger(GenreList.class.getName());

    public UniqueStringList() {
    }
    
	
	public boolean addUnique(String genre) {
		// contains is Vector's linear search using equals.
		if (!this.contains(genre)) {
			return super.add(genre);
		}
		return false;
	}
	
	public void insertUnique(int index,String genre) {
		if (!this.contains(genre)) {
			super.add(index,genre);
		} 
	}
	
	public boolean save(File list) {
		// Sorts and trims this list in place before writing, so saving changes its order.
		Collections.sort(this);
		this.trimToSize();
		
		return new ListSerializer().writeXmlToFile(this,list);
	}

	
	public void add(int index, Object item) {
		// Routes both add overloads through the duplicate check; a non-String item throws
		// ClassCastException.
		insertUnique(index,(String)item);
	}
	
	public boolean add(Object item) {
		return addUnique((String)item);
	}	
}
