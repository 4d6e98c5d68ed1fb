package telvozo;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.beans.Statement;
import java.util.Locale;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

import org.jdom.Document;
import org.jdom.Element;

/**
 * The UI texts: lookups by path, relative to the root of the i18n document of the current locale
 * (I18nManager). A path may also be given in the comma form "debug,debugdialog,title". A component
 * element holds its text in a text child and its tooltip in a tt child.
 */
public class Config {

    private static Config instance;
    private Logger logger = Logger.getLogger(getClass().getName());

    private Config() {
    }

    public static synchronized Config getInstance() {
        if (instance == null) {
            instance = new Config();
        }
        return instance;
    }

    /**
     * Reloads the document for the language of the locale.
     */
    public void setLocale(Locale locale) {
        I18nManager.getInstance().setLocale(locale);
    }

    /**
     * The element at the path, or null when the document lacks it.
     */
    public Element findNode(String path) {
        Document document = I18nManager.getInstance().getDocument();
        return document == null ? null : XmlUtils.findElement(document.getRootElement(), path.indexOf('/') < 0 ? path.replace(',', '/') : path);
    }

    private Element findElement(String path) {
        Element element = findNode(path);
        if (element == null) {
            logger.warning("No text for " + path);
        }
        return element;
    }

    /**
     * The trimmed text of the element at the path; the path itself when the document lacks it.
     */
    public String getString(String path) {
        Element element = findElement(path);
        return element == null ? path : element.getTextTrim();
    }

    public String getText(String path) { return getString(path); }

    public String lookup(String path) { return getString(path); }

    public String getMessage(String path) { return getString(path); }

    public String getValue(String path) { return getString(path); }

    public String getTextByPath(String path) { return getString(path); }

    private static String textOf(Element element) {
        return element.getChild("text") != null ? element.getChildTextTrim("text") : element.getTextTrim();
    }

    private static void setToolTip(JComponent component, Element element) {
        String tooltip = element.getChildTextTrim("tt");
        if (tooltip != null && tooltip.length() > 0) {
            component.setToolTipText(tooltip);
        }
    }

    /**
     * Sets the text of the element at the path on the component (a button's or label's text, a
     * search field's placeholder, a text field's text) and its tooltip. A component whose path
     * the document lacks keeps its own text.
     */
    public void configure(JComponent component, String path) {
        Element element = findElement(path);
        if (element == null) {
            return;
        }
        String text = textOf(element);
        if (component instanceof AbstractButton) {
            ((AbstractButton) component).setText(text);
        } else if (component instanceof JLabel) {
            ((JLabel) component).setText(text);
        } else if (component instanceof JTextComponent) {
            try {
                // a search field (SearchField2) shows the text as its placeholder
                new Statement(component, "setPlaceholder", new Object[] {text}).execute();
            } catch (Exception e) {
                ((JTextComponent) component).setText(text);
            }
        }
        setToolTip(component, element);
    }

    public void configureButton(AbstractButton button, String path) { configure(button, path); }

    public void configureLabel(JLabel label, String path) { configure(label, path); }

    public void configureComponent(JComponent component, String path) { configure(component, path); }

    public void localize(JComponent component, String path) { configure(component, path); }

    public void localizeButton(AbstractButton button, String path) { configure(button, path); }

    public void localizeLabel(JLabel label, String path) { configure(label, path); }

    public void applyText(JComponent component, String path) { configure(component, path); }

    public void applyTo(JComponent component, String path) { configure(component, path); }

    public void apply(JComponent component, String path) { configure(component, path); }

    public void bindComponent(JComponent component, String path) { configure(component, path); }

    public void bind(JComponent component, String path) { configure(component, path); }

    /**
     * Fills the menu from the popupmenu element at the path: one item per jmenuitem child, with
     * its text and tooltip and its id as action command, and a separator per separator child.
     */
    public void apply(String path, JPopupMenu menu, ActionListener listener) {
        Element element = findElement(path);
        if (element == null) {
            return;
        }
        for (Object child : element.getChildren()) {
            Element itemElement = (Element) child;
            if (itemElement.getName().equals("separator")) {
                menu.addSeparator();
                continue;
            }
            JMenuItem item = new JMenuItem(textOf(itemElement));
            item.setActionCommand(itemElement.getAttributeValue("id"));
            setToolTip(item, itemElement);
            if (listener != null) {
                item.addActionListener(listener);
            }
            menu.add(item);
        }
    }

    public void register(String path, JPopupMenu menu, ActionListener listener) { apply(path, menu, listener); }

    public void loadMenu(String path, JPopupMenu menu, ActionListener listener) { apply(path, menu, listener); }

    public void populateMenu(String path, JPopupMenu menu, ActionListener listener) { apply(path, menu, listener); }

    /**
     * The menu's item with the action command, or null.
     */
    public JMenuItem getMenuItem(JPopupMenu menu, String command) {
        for (Component c : menu.getComponents()) {
            if (c instanceof JMenuItem && command.equals(((JMenuItem) c).getActionCommand())) {
                return (JMenuItem) c;
            }
        }
        return null;
    }

    public void setEnabled(JPopupMenu menu, String command, boolean enabled) {
        JMenuItem item = getMenuItem(menu, command);
        if (item != null) {
            item.setEnabled(enabled);
        }
    }
}
