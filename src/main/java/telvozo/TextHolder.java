package telvozo;

/**
 * TextHolder - holds a single text value
 * 
 */
public class TextHolder {
    /**
     * Starts as null, so readers must handle an unset value.
     */
    public String text = null;
}
