/*
 * Lazily created singleton that loads a localized XML document for the current locale. getInstance
 * takes the locale from the UIManager defaults, using English when none is set, and loads the
 * document once. reloadDocument looks for i18n_<language>.xml first as a file under resourceDir
 * and then on the classpath, retrying with English when nothing is found. parseDocument reads the
 * stream through the inherited documentBuilder and domConverter into document and rootElement.
 * setLocale swaps the locale and reloads.
 */
package telvozo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.UIManager;

import org.apache.commons.io.FileUtils;
import org.jdom.Document;
import org.jdom.JDOMException;

public class I18nManager extends PropertiesBase {

    /**
     * Created once inside getInstance; the synchronized method keeps two threads from building two
     * instances.
     */
    private static I18nManager instance;
    public Locale locale = Locale.ENGLISH;
    private Logger logger = Logger.getLogger(getClass().getName());
    /**
     * Used both as a relative directory on disk and as a classpath prefix; being public and
     * static, a change affects every later lookup.
     */
    public static String resourceDir = null;

    static {
        resourceDir = "res/locales";
    }

    private I18nManager() {
        locale = UIManager.getDefaults().getDefaultLocale();
        if (locale == null) {
            locale = Locale.ENGLISH;
        }
    }

    public synchronized static I18nManager getInstance() {
        if (instance == null) {
            instance = new I18nManager();
            // Loads before returning, so the first caller already sees a parsed document.
            instance.reloadDocument();
        }
        return instance;
    }

    /**
     * Creates a new default document.
     */
    @Override
    protected Document createDocument() {
        return buildDocument();
    }

    /**
     * Get default locale filename
     */
    @Override
    protected File getDefaultLocaleFile() {
        // A fixed path that does not follow resourceDir.
        return new File("res/locales/i18n_en.xml");
    }

    /**
     * Reloads document according to current locale (or language), falling
     * back to English when no file is found for the locale.
     */
    public void reloadDocument() {
        URL url = findLocaleUrl(locale);
        File f = FileUtils.toFile(url);
        // FileUtils.toFile gives null for a null or non-file URL, so this falls back when nothing
        // was found or a file URL points to a missing file. Classpath resources inside a jar are
        // kept. Example: locale de with no i18n_de.xml anywhere gives a null url and an English
        // lookup.
        if (url == null || (f != null && !f.exists())) {
            logger.info(String.format("No i18n file found for locale %s, fall back to locale ENGLISH.", locale.getLanguage()));
            url = findLocaleUrl(Locale.ENGLISH);
        }
        // If English is missing too, url is null and the previous document stays in place.
        parseDocument(url);
    }

    private URL findLocaleUrl(Locale locale) {
        URL url;
        if (locale == null) {
            return null;
        }
        // Only the language code is used, so en_US and en_GB both resolve to i18n_en.xml.
        String filename = String.format("i18n_%s.xml", locale.getLanguage());
        File file = new File(resourceDir, filename);
        if (file != null && file.exists()) {
            try {
                url = FileUtils.toURLs(new File[]{file})[0];
            }
            catch (IOException ex) {
                logger.log(Level.WARNING, "", ex);
                url = null;
            }
        }
        else {
            // Fall back to packaged properties
            url = getClass().getResource("/" + resourceDir + "/" + filename);
        }
        return url;
    }

    /**
     * Sets the locale and reloads the document for it.
     */
    public void setLocale(Locale locale) {
        // The locale is stored before reloading, so it changes even if loading then fails.
        this.locale = locale;
        try {
            reloadDocument();
        }
        catch (LocaleLoadException ex) {
            logger.log(Level.WARNING, "", ex);
        }
    }

    /**
     * Parses the specified i18n properties document. Failures to open or
     * parse it are logged as warnings.
     *
     * @param url
     * the URL representing the location of the i18n properties
     * document
     */
    private void parseDocument(URL url) {
        if (url == null) {
            return;
        }
        InputStream in = null;
        // Opening failures are only logged; a null stream skips parsing and leaves the fields
        // unchanged.
        try {
            in = url.openStream();
        }
        catch (IOException ex) {
            logger.log(Level.WARNING, "", ex);
        }
        if (in != null) {
            try {
                w3cDocument = documentBuilder.getDocument(in, false);
                document = domConverter.build(w3cDocument);
                rootElement = document.getRootElement();
            }
            catch (IOException ex) {
                logger.warning(ex.getMessage());
            }
            catch (JDOMException ex) {
                logger.warning(ex.getMessage());
            }
        }
        if (in != null) {
            try {
                // The stream is closed after the parse attempt, whether parsing succeeded or
                // logged an error.
                in.close();
            }
            catch (IOException ex) {
                logger.log(Level.WARNING, "", ex);
            }
        }
    }

    @Override
    public File getResourceFile() {
        return null;
    }

    public org.jdom.Document getDocument() {
        return document;
    }
}
