/*
 * Loads a localized XML string file from the classpath into a JDOM document held in fields
 * inherited from PropertiesBase. The singleton takes its locale from the Swing defaults, falling
 * back to English. reload derives a language-specific resource name from the base file and falls
 * back to the default English resource when that name is not found. parseUrl does the parsing for
 * both reload and loadUrl.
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

import org.jdom.Document;
import org.jdom.JDOMException;

/**
 * This class loads the internationalisation XML-file and returns a Document-Object.
 * The XML-files are in subdir res/i18n/ and have the naming convention "i18n_[LanguageCode].xml".
 * LanguageCode is the language code as specified in ISO 639-Code; i.e. b. "en","de", "fr", "it"
 * If no file exists for the current language, the English file is used.
 *
 */
public class I18nLoader extends PropertiesBase {
	private static I18nLoader instance;
	public Locale locale = Locale.ENGLISH;
	private Logger logger = Logger.getLogger(getClass().getName());

	/**
	 * The constructor does not parse; getInstance calls reload right after creating the instance.
	 */
	private I18nLoader(File fileI18nXml) {
		this.locale = UIManager.getDefaults().getDefaultLocale();
		if (this.locale == null)
			this.locale = Locale.ENGLISH;
		if (fileI18nXml == null)
			setFile(new File(getClass().getResource("/res/i18n/i18n_en.xml").getFile()));
		else
			setFile(fileI18nXml);
	}

	public static synchronized I18nLoader getInstance() {
		if (instance == null) {
			instance = new I18nLoader(null);
			instance.reload();
		}
		return instance;
	}

	/**
	 * The file argument matters only on the first call; after that the existing instance is
	 * returned unchanged.
	 */
	public static synchronized I18nLoader getInstance(File fileI18nXml) {
		if (instance == null) {
			instance = new I18nLoader(fileI18nXml);
			instance.reload();
		}
		return instance;
	}

	@Override
	public File getFile2() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	@Override
	protected Document buildDocument() {
		return parseDocument();
	}

	@Override
	protected File getDefaultFile() {
		return new File(getClass().getResource("/res/i18n/i18n_en.xml").getFile());
	}

	/**
	 * Only the file-name part of the derived path is looked up, under /res/i18n/ on the classpath.
	 */
	public void reload() {
		String fileName = file.getPath();
		// change only the file extension
		fileName = TextUtil.replace(fileName, ".xml", "_" + this.locale.getLanguage() + ".xml");

		URL url =  getClass().getResource("/res/i18n/" + new File(fileName).getName());
		if (url == null) {
			logger.info("I18n-File not exists: " + fileName + " -> Try to use backup-file: " + getDefaultFile());
			fileName = getDefaultFile().getPath();
			url = getClass().getResource("/res/i18n/" + new File(fileName).getName());
		}

		logger.info("Load i18n-file=" + fileName);
		parseUrl(url);
	}

	/**
	 * Any PropertiesException from reload is logged, not thrown.
	 */
	public void setLocale(Locale locale) {
		this.locale = locale;
		try {
			reload();
		} catch (PropertiesException e) {
			logger.log(Level.WARNING, "", e);
		}
	}

	/**
	 * Returns false only for a null URL; parse errors are logged inside parseUrl and still return
	 * true.
	 */
	public boolean loadUrl(URL url) {
		if (url == null)
			return false;
		file = new File(url.getFile());
		parseUrl(url);
		
		return true;
	}
	/**
	 * Each field is assigned only after its own step succeeds, so a failure leaves the later
	 * fields from the previous load. The stream is closed after parsing finishes or fails with an
	 * IO or JDOM error.
	 */
	private void parseUrl(URL url) {
		InputStream in = null;
		try {
			in = url.openStream();
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		}

		if (in != null) {
			try {
				this.domDocument = this.domAdapter.getDocument(in,false);
				this.document = this.domBuilder.build(this.domDocument);
				this.rootElement = this.document.getRootElement();
			} catch (IOException e) {
				logger.warning(e.getLocalizedMessage());
			} catch (JDOMException e) {
				logger.warning(e.getMessage());
			}
		}

		if (in != null)
			try {
				in.close();
			} catch (IOException e) {
				logger.log(Level.WARNING, "", e);
			}
	}
	
	public Document getDocument() {
		return document;
	}
}
