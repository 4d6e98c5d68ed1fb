package telvozo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.adapters.DOMAdapter;
import org.jdom.adapters.JAXPDOMAdapter;
import org.jdom.input.DOMBuilder;

/**
 * Base of the XML properties documents: a W3C DOM parsed by a DOM adapter and converted to a JDOM
 * document. The fields stand under two names, one for each generation of the subclasses.
 */
public abstract class PropertiesBase {

    protected DOMAdapter documentBuilder = new JAXPDOMAdapter();
    protected DOMAdapter domAdapter = documentBuilder;
    protected DOMBuilder domConverter = new DOMBuilder();
    protected DOMBuilder domBuilder = domConverter;
    protected org.w3c.dom.Document w3cDocument;
    protected org.w3c.dom.Document domDocument;
    protected Document document;
    protected Element rootElement;
    protected File file;

    protected Document createDocument() {
        return buildDocument();
    }

    protected Document buildDocument() {
        return parseDocument();
    }

    /**
     * Parses getFile2() into document and rootElement.
     */
    protected Document parseDocument() {
        File f = getFile2();
        try (InputStream in = new FileInputStream(f)) {
            domDocument = w3cDocument = domAdapter.getDocument(in, false);
            document = domBuilder.build(w3cDocument);
            rootElement = document.getRootElement();
            return document;
        } catch (IOException | JDOMException e) {
            throw new PropertiesException("Cannot read " + f, e);
        }
    }

    protected File getDefaultLocaleFile() {
        return getDefaultFile();
    }

    protected File getDefaultFile() {
        return getResourceFile();
    }

    public File getResourceFile() {
        return file;
    }

    public File getFile2() {
        return file;
    }
}
