package telvozo;

/**
 * A properties document could not be read or built.
 */
public class PropertiesException extends RuntimeException {

    public PropertiesException(String message, Throwable cause) {
        super(message, cause);
    }
}
