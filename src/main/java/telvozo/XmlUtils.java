package telvozo;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdom.Attribute;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.filter.ElementFilter;
import org.jdom.xpath.XPath;

/**
 * Element lookups in JDOM trees.
 */
public class XmlUtils {

    private static final Logger logger = Logger.getLogger(XmlUtils.class.getName());

    /**
     * The first element at the XPath relative to the element, or null.
     */
    public static Element findElement(Element element, String xpath) {
        if (element == null) {
            return null;
        }
        try {
            Object node = XPath.selectSingleNode(element, xpath);
            return node instanceof Element ? (Element) node : null;
        } catch (JDOMException e) {
            logger.log(Level.WARNING, "Bad xpath " + xpath, e);
            return null;
        }
    }

    /**
     * The first descendant of the element with the name and the attribute's value, or null.
     */
    public static Element findElementWithAttribute(Element element, String name, Attribute attribute) {
        if (element == null) {
            return null;
        }
        Iterator it = element.getDescendants(new ElementFilter(name));
        while (it.hasNext()) {
            Element e = (Element) it.next();
            if (attribute.getValue().equals(e.getAttributeValue(attribute.getName()))) {
                return e;
            }
        }
        return null;
    }
}
