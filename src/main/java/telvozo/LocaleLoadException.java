package telvozo;

/**
 * The i18n document of a locale could not be loaded.
 */
public class LocaleLoadException extends PropertiesException {

    public LocaleLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
