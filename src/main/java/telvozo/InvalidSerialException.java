package telvozo;

/**
 * Signals that no valid serial has been set for the JAdaptiveMenu API.
 */
public class InvalidSerialException extends Exception
{
    /**
     * The message is fixed, with no cause or detail attached.
     */
    public InvalidSerialException()
    {
        super("Please set a valid serial for JAdaptiveMenu API");
    }
}
