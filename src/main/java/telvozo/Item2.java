/*
 * Common contract for registry entries: a key that ItemRegistry uses for lookup, plus title,
 * description, priority, and open and close actions.
 */
package telvozo;

public abstract interface Item2
{
  public abstract String getTitle();
  
  public abstract String getKey();
  
  public abstract String getDescription();
  
  public abstract int getPriority();
  
  public abstract void open();
  
  public abstract void close();
}
