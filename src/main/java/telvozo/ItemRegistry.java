/*
 * Lazily created single registry that maps each Item2's key to the item in a HashMap. Items are
 * added and removed by key. attachListener finds an item by key and adds a listener to it if the
 * item is a StatefulItem or a CounterItem. The map itself is also created on first access by
 * getItemMap.
 */
package telvozo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class ItemRegistry
{
  /**
   * Public and mutable, so outside code can replace or clear the instance that getInstance
   * returns.
   */
  public static ItemRegistry instance = null;
  private HashMap items;
  
  public static ItemRegistry getInstance()
  {
    if (instance == null) {
      instance = new ItemRegistry();
    }
    return instance;
  }
  
  private ItemRegistry() {}
  
  public static boolean isInstantiated()
  {
    return instance != null;
  }
  
  /**
   * Registering a second item with the same key replaces the first one.
   */
  public void register(Item2 item)
  {
    getItemMap().put(item.getKey(), item);
  }
  
  public boolean unregister(Item2 item)
  {
    // The entry under the key is removed even when it holds a different item, in which case the
    // result is false.
    Item2 removedItem = (Item2)getItemMap().remove(item.getKey());
    // If no item is registered under the key, removedItem is null and false is
    // returned.
    return removedItem != null && removedItem.equals(item);
  }
  
  public HashMap getItemMap()
  {
    if (this.items == null) {
      this.items = new HashMap();
    }
    return this.items;
  }
  
  public Item2 findItem(String key)
  {
    Item2 item = (Item2)getItemMap().get(key);
    return item;
  }
  
  /**
   * The listener is cast to the callback type that matches the item, so a Listener of the wrong
   * kind throws ClassCastException. StatefulItem is checked before CounterItem, and an unknown key
   * or any other item kind returns false.
   */
  public boolean attachListener(String key, Listener listener)
  {
    Item2 item = findItem(key);
    if (item != null)
    {
      if ((item instanceof StatefulItem))
      {
        ((StatefulItem)item).addListener((StateListener)listener);
        return true;
      }
      if ((item instanceof CounterItem))
      {
        ((CounterItem)item).addListener((CounterListener)listener);
        return true;
      }
    }
    return false;
  }
  
  /**
   * Returns a new list of the registered StatefulItem entries, in the HashMap's unspecified
   * iteration order.
   */
  public ArrayList getStateItems()
  {
    ArrayList list = new ArrayList();
    for (Item2 object : (Collection<Item2>) getItemMap().values()) {
      if ((object instanceof StatefulItem)) {
        list.add((StatefulItem)object);
      }
    }
    return list;
  }
  
  public static void main(String[] args) {}
}
