package telvozo;

/**
 * Holds a string value and can be opened and closed.
 * 
 */
public interface ValueHolder
{


    public void setValue(String value);

    public String getValue();

    public void open();

    public void close();

}
