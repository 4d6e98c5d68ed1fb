/*
 * Keeps an ArrayList together with a HashSet of its elements, so contains and containsAll are
 * answered from the set. Every mutator shown updates the set alongside the list. add and addAll
 * still accept duplicates, so the set records which values are present, not how many times.
 */
package telvozo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

@SuppressWarnings("unchecked")
public class UniqueList extends ArrayList {
	
	/**
	 * Not written when the list is serialized.
	 */
	private transient HashSet uniqueSet;
	        
        public UniqueList() {
            this.uniqueSet =new HashSet();
        }        
        
    	public UniqueList(int capacity) {
    		super(capacity);
    		uniqueSet =new HashSet(capacity);
    	}

    	public UniqueList(Collection collection) {
    		super(collection);
    		uniqueSet =new HashSet(collection);
    	}
    	
        public boolean contains(Object object) {
            return uniqueSet.contains(object);
        }        
    	
	    public Object set (int i, Object obj) {
	    	// Removes the old element from the set once no copy of it remains in the list.
	    	Object oldObj = super.set(i, obj);
	    	// Checks the list after the replacement, so the old value stays in the set if another
	    	// copy remains; replacing one of two "a" entries keeps "a".
	    	if (!super.contains(oldObj)) {
	    		uniqueSet.remove(oldObj);
	    	}
	    	uniqueSet.add(obj);
	    	return oldObj;
	    }          
	    
	    public boolean add(Object obj) {
	    	uniqueSet.add(obj);
	        return super.add(obj);
	    }

	    public void add(int i, Object obj) {
	    	uniqueSet.add(obj);
	        super.add(i, obj);
	    }

	    public Object remove(int i) {
	        Object oldObj = super.remove(i);
	        // Same rule as set: the value leaves the set only when no copy is left in the list.
	        if (!super.contains(oldObj)) {
	            uniqueSet.remove(oldObj);
	        }
	        return oldObj;
	    }

	    public boolean remove(Object obj) {
	        boolean removed = super.remove(obj);
	        if (!super.contains(obj)) {
	            uniqueSet.remove(obj);
	        }
	        return removed;
	    }

	    public void clear() {	    	
	    	uniqueSet.clear();
	        super.clear();
	    }

	    public boolean addAll(Collection c) {
	    	uniqueSet.addAll(c);
	        return super.addAll(c);
	    }

	    public boolean addAll(int i, Collection c) {
	    	uniqueSet.addAll(c);
	    	return super.addAll(i, c);
	    }

	    protected void removeRange(int fromIndex, int toIndex) {
	    	List sublist = subList(fromIndex, toIndex);
	    	// Removes every value in the range from the set before the list drops the range.
	    	uniqueSet.removeAll(sublist);
	    	super.removeRange(fromIndex, toIndex);
	    }

	    public boolean containsAll(Collection c) {
	        return uniqueSet.containsAll(c);
	    }

	    public boolean removeAll(Collection c) {
	    	uniqueSet.removeAll(c);
	        return super.removeAll(c);
	    }

	    public boolean retainAll(Collection c) {
	    	// Applying retainAll to both with the same collection keeps them matching.
	    	uniqueSet.retainAll(c);
	        return super.retainAll(c);
	    }

	    /**
	     * Prints [b1, x2, a3, c4, y5] in insertion order, since the list is not sorted.
	     */
	    public static void main(String[] args) {
	        UniqueList names = new UniqueList();
	        names.add("b1");
	        names.add("x2");
	        names.add("a3");
	        names.add("c4");
	        names.add("y5");
	        System.out.println(names);        
	    }
}
