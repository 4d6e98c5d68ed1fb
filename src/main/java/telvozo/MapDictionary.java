/*
 * Adapts a HashMap to the legacy Dictionary API so code that expects a Dictionary can use map
 * storage. Unlike Hashtable, null keys and values are accepted.
 */
package telvozo;

import java.util.Collections;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;

/**
 * A java.util.Dictionary backed by a HashMap.
 * 
 */
public class MapDictionary extends Dictionary
{

    HashMap map = new HashMap();

    public MapDictionary()
    {
        super();
    }
    
    
    @Override
    public int size()
    {
        return map.size();
    }


    @Override
    public boolean isEmpty()
    {
        return map.isEmpty();
    }


    @Override
    public Enumeration keys()
    {
        // The enumeration wraps a live view of the keys. Changing the map while enumerating makes
        // the HashMap iterator throw ConcurrentModificationException.
        return Collections.enumeration(map.keySet());
    }


    @Override
    public Enumeration elements()
    {
        return Collections.enumeration(map.values());
    }


    @Override
    public Object get(Object key)
    {
        return map.get(key);
    }


    @Override
    public Object put(Object key, Object value)
    {
        return map.put(key, value);
    }


    @Override
    public Object remove(Object key)
    {
        return map.remove(key);
    }

}
