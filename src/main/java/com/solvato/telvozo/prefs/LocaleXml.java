/*
 * Lazily created singleton that parses a locale XML file with JDOM and answers element lookups
 * against its root. loadAndValidate is the entry point: loadXml records the URL and builds the
 * document with validation off, an entity resolver that returns empty input, and a
 * LocaleErrorHandler that reads this object's logger, config and xmlUrl. The caller then gets true
 * only when meta/languageType names the latest type. Lookups need a load that succeeded first.
 */
package com.solvato.telvozo.prefs;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import telvozo.Config;
import telvozo.XmlUtils;

public 	class LocaleXml {


	private static LocaleXml instance;
	/**
	 * Package-private so that LocaleErrorHandler can include the URL in log messages and in the
	 * dialog text.
	 */
	URL xmlUrl;
	private File xmlFile;
	Logger logger;
	Config config;
	private Document document;
	private Element rootElement;

	public static synchronized LocaleXml getInstance() {
		if (instance==null) {
			instance=new LocaleXml();
		}
		return instance;
	}

	private LocaleXml() {
		logger=Logger.getLogger(getClass().getName());
		config=Config.getInstance();
	}

	private void loadXml(URL xmlUrl) {
		this.xmlUrl=xmlUrl;
		logger.info("Checking XML "+xmlUrl);
		try {
			// The File is built from the URL's path and only stored; parsing below reads from the
			// URL itself.
			xmlFile=new File(xmlUrl.getFile());
			logger.info("XML "+this.xmlUrl+" loaded  = "+xmlFile);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Couldn't load xmlFile from  = "+xmlFile, e);
		}

		SAXBuilder b = new SAXBuilder();
		b.setValidation(false);
		b.setErrorHandler(new LocaleErrorHandler(this));
		// external entities and DTDs are never loaded
		b.setEntityResolver(new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});

		// Both are cleared before parsing, so a failed reload leaves null rather than the previous
		// locale's tree.
		document = null;
		rootElement = null;
		try {
			document = b.build(xmlUrl);
		} catch (JDOMException e) {
			logger.log(Level.WARNING, "XML error. Couldn't build xml "+xmlUrl, e);
			// On a failed build rootElement stays null.
			return;
		} catch (IOException e) {
			logger.log(Level.WARNING, "XML error. Couldn't read xml "+xmlUrl, e);
			return;
		}
		logger.fine("I18n xml document created. doc = "+document);
		rootElement=document.getRootElement();
	}

	public Element getElement(String xpath) {
		return XmlUtils.findElement(rootElement, xpath);
	}

	public URL getResourceUrl(String xpath) {
		try {
			URL url=null;
			// A null xpath gives a null URL. Otherwise "file:/x/en.xml" with "meta/version"
			// becomes "xml:file:/x/en.xml!meta/version". The URL constructor throws if no handler
			// for the "xml" protocol is registered, and null is then returned.
			if (xpath!=null) {
				String xmlurl="xml:"+xmlUrl.toExternalForm()+"!"+xpath;
				url=new URL(xmlurl);
			}
			return url;
		} catch (MalformedURLException e) {
			logger.warning(e.getLocalizedMessage());
		}
		return null;
	}

	public Element getElementById(String elementName, String value) {
		Attribute attribute=new Attribute("id", value);
		Element element=XmlUtils.findElementWithAttribute(rootElement, elementName, attribute);
		return element;
	}

	public URL getXmlUrl() {
		return xmlUrl;
	}



	public String getVersion() {
		// The meta getters dereference the lookup result directly, so the element must exist,
		// unlike in getLanguageType.
		return getElement("meta/version").getTextTrim();
	}

	public String getAuthor() {
		return getElement("meta/author").getTextTrim();
	}

	public String getLanguage() {
		return getElement("meta/language").getTextTrim();
	}

	public String getDate() {
		return getElement("meta/date").getTextTrim();
	}

	/**
	 * Text "5" yields 5. A missing element or text that is not an integer, such as "five", yields
	 * TYPE_NONE (-1).
	 */
	public int getLanguageType() {
		Element element=getElement("meta/languageType");
		String type;
		if (element!=null) {
			type=element.getTextTrim();
			try {
				return Integer.valueOf(type);
			} catch (NumberFormatException e) {
				logger.log(Level.WARNING, "", e);
				return TYPE_NONE;
			}
		} else {
			return TYPE_NONE;
		}
	}

	public boolean loadAndValidate(URL url) {
		loadXml(url);
		// True only when the type is exactly 5. Types 1 to 4 and a failed load (-1) give false.
		return getLanguageType() == TYPE_LATEST;
	}


	/**
	 * These are instance fields, not static, so they are read through an instance.
	 */
	public final int TYPE_NONE = -1;
	public final int TYPE_ONE = 1;
	public final int TYPE_TWO = 2;
	public final int TYPE_THREE = 3;
	public final int TYPE_FOUR = 4;
	public final int TYPE_FIVE = 5;
	public final int TYPE_LATEST = TYPE_FIVE;

}
