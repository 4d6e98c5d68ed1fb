/*
 * Collects static Swing helpers: localized edit-menu labels, look-and-feel checks, window opacity
 * set through reflection, and capture of table rows or selected cells as images. It also adjusts
 * listeners and fonts, wraps text and looks up screens. The label map is filled once, when the
 * class loads, from the default locale. installEditPopupMenu reads that map to build a popup whose
 * items carry the key strings as action commands for EditMenuListener. Image capture paints the
 * table into an off-screen image and cuts out the wanted part.
 */
package telvozo;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.Window;
import java.awt.event.MouseListener;
import java.awt.geom.Area;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;

/**
 * Generic Swing utility methods.
 */
public class SwingUtil {

    /**
     * These keys serve both as keys of the labels map and as action commands of the edit menu
     * items.
     */
    public final static String REDO_KEY = "redo";
    public final static String UNDO_KEY = "undo";
    public final static String COPY_KEY = "copy";
    public final static String CUT_KEY = "cut";
    public final static String INSERT_KEY = "insert";
    public final static String DELETE_KEY = "delete";
    public final static String SELECT_ALL_KEY = "select_all";

    /**
     * Raw map from the keys above to display labels, filled only by the static block below.
     */
    public static HashMap labels = new HashMap();

    private static Logger logger = Logger.getLogger(SwingUtil.class.getName());


    static {
        // Any locale whose language is German, such as de_DE or de_AT, gets German labels; every
        // other locale gets English.
        if (Locale.getDefault().getLanguage().equals(Locale.GERMAN.getLanguage())) {
            labels.put(UNDO_KEY, "Rückgängig");
            labels.put(REDO_KEY, "Wiederholen");

            labels.put(COPY_KEY, "Kopieren");
            labels.put(CUT_KEY, "Ausschneiden");
            labels.put(INSERT_KEY, "Einfügen");
            labels.put(DELETE_KEY, "Löschen");
            labels.put(SELECT_ALL_KEY, "Alles markieren");
        } else {
            labels.put(UNDO_KEY, "Undo");
            labels.put(REDO_KEY, "Redo");

            labels.put(COPY_KEY, "Copy");
            labels.put(CUT_KEY, "Cut");
            labels.put(INSERT_KEY, "Insert");
            labels.put(DELETE_KEY, "Delete");
            labels.put(SELECT_ALL_KEY, "Select All");
        }
    }


    /**
     * Determine whether the classic look and feel is currently used.
     *
     * @return boolean
     */
    public static boolean isClassicWindowsLaf() {
        // Returns true only when the look and feel's id is Windows, its class is not the classic
        // Windows one, and either swing.noxp is set or the XP theme is not reported active. A
        // missing desktop property counts as inactive.
        boolean classic = false;
        LookAndFeel lf = UIManager.getLookAndFeel();
        if ("Windows".equals(lf.getID())
                && !lf.getClass().getName().endsWith("WindowsClassicLookAndFeel")) {
            if (System.getProperty("swing.noxp") != null)
                classic = true;
            else {
                Toolkit xToolkit = Toolkit.getDefaultToolkit();
                classic = !Boolean.TRUE.equals(xToolkit.getDesktopProperty("win.xpstyle.themeActive"));
            }
        }
        return classic;
    }


    public static void applyWindowOpaque(Window window, boolean value) {
        try {
            // The class is looked up by reflection, and any lookup or invocation failure is
            // swallowed, leaving the window unchanged. invoke ignores the receiver passed for a
            // static method.
            Class awtUtilClass = Class.forName("com.sun.awt.AWTUtilities");
            Method m = awtUtilClass.getMethod("setWindowOpaque", new Class[]{java.awt.Window.class, boolean.class});
            m.invoke(awtUtilClass, new Object[]{window, new Boolean(value)});
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
    }

    public static void applyWindowOpacity(Window window, float value) {
        try {
            // Uses the same reflective lookup as above; a value such as 0.7 asks for a 70% opaque
            // window, and nothing happens if the call fails.
            Class awtUtilClass = Class.forName("com.sun.awt.AWTUtilities");
            Method m = awtUtilClass.getMethod("setWindowOpacity", new Class[]{java.awt.Window.class, float.class});
            m.invoke(awtUtilClass, new Object[]{window, new Float(value)});
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
    }


    /**
     * Capture selected rows as image.
     *
     * @param table the table containing the selected rows.
     * @param rows  the selected rows.
     * @return an image of the selected rows in the table.
     */
    public static BufferedImage captureRows(SearchableTable table, int[] rows) {
        // Alpha 1 draws the rows fully opaque.
        return captureRows(table, rows, 1f);
    }

    /**
     * Capture selected rows as image with given opacity.
     *
     * @param table the table containing the selected rows.
     * @param rows  the selected rows.
     * @param alpha the opacity of the image.
     * @return an image of the selected rows in the table.
     */
    public static BufferedImage captureRows(SearchableTable table, int[] rows, float alpha) {
        // The image height is the sum of the row heights taken from column 0, and its width is the
        // full table width. Two rows of 16 pixels give a table-wide image 32 pixels tall.
        Rectangle bounds = new Rectangle(0, 0, 0, 0);
        for (int row : rows) {
            Rectangle cellbounds = table.getCellRect(row, 0, true);
            bounds.height += cellbounds.height;
        }
        bounds.width = table.getWidth();
        int currentOffsetY = 0;
        BufferedImage image = ImageUtils.createComponentCompatibleImage(table, bounds.width, bounds.height, Transparency.TRANSLUCENT);
        Graphics2D g = image.createGraphics();

        BufferedImage tblImage = ImageUtils.createComponentCompatibleImage(table, table.getWidth(), table.getHeight(), Transparency.TRANSLUCENT);
        Graphics2D tg = tblImage.createGraphics();
        // The saved array is read back after painting to restore the selection one row at a time;
        // if nothing was selected, nothing is restored.
        int[] selection = table.getSelectedRows();
        // paint the table without its selection, then restore the selection
        table.clearSelection();
        table.setIgnoreRepaint(true);
        table.paintAll(tg);
        table.setIgnoreRepaint(false);
        for (int row : selection) {
            table.addRowSelectionInterval(row, row);
        }
        tg.dispose();
        // This composite applies to every row copied below, so 0.5 gives half-transparent rows.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
        for (int row : rows) {
            Rectangle cellbounds = table.getCellRect(row, 0, true);
            cellbounds.width = table.getWidth();
            // Rows are stacked in the order given, not in table order: rows {5, 2} put row 5 at
            // the top and row 2 just under it.
            g.drawImage(tblImage.getSubimage(cellbounds.x, cellbounds.y, cellbounds.width, cellbounds.height), 0, currentOffsetY, null);
            currentOffsetY += cellbounds.height;
        }
        g.dispose();

        return image;
    }

    /**
     * Captures the union of all selected cells, scanning the table row by row and each row column
     * by column.
     */
    public static BufferedImage captureTable(JTable table, int[] rows, float alpha) {
        int y1 = 0, width, height;
        boolean topFound = false;
        int selectedColumn = table.getSelectedColumn();
        Area combined = new Area();
        for (int i = 0; i < table.getRowCount(); i++) {
            for (int j = 0; j < table.getColumnCount(); j++) {
                if (table.isCellSelected(i, j)) {
                    Area area = new Area(table.getCellRect(i, j, true));
                    // the first selected cell gives the top of the captured region
                    if (!topFound) {
                        // Rows are scanned top down, so selected cells in rows 3 and 4 of height
                        // 16 give y1 48 and a capture 32 pixels tall.
                        y1 = (int) area.getBounds().getY();
                        topFound = true;
                    }
                    combined.add(area);
                }
            }
        }
        width = (int) combined.getBounds().getWidth();
        height = (int) combined.getBounds().getHeight();
        // The whole table is painted clipped to the selection; the subimage is then cut from the
        // selection's left edge.
        BufferedImage image = new BufferedImage(table.getWidth(), table.getHeight(), BufferedImage.TYPE_INT_ARGB_PRE);
        Graphics2D g = (Graphics2D) image.getGraphics();
        g.setClip(combined);
        try {
            // Double buffering is switched off so paint draws directly into the given graphics.
            // The finally block turns it back on even if painting throws.
            table.setDoubleBuffered(false);
            table.paint(g);
        } finally {
            table.setDoubleBuffered(true);
        }

        return image.getSubimage(combined.getBounds().x, y1, (int) combined.getBounds().getWidth(), (int) combined.getBounds().getHeight());

    }

    public static void prependMouseListener(Component component, MouseListener mouseListener) {
        // The existing listeners are removed and re-added after the new one, so it is registered
        // ahead of them and their own order is kept.
        MouseListener[] queue = component.getMouseListeners();
        for (MouseListener ml : queue) {
            component.removeMouseListener(ml);
        }
        component.addMouseListener(mouseListener);
        for (MouseListener ml : queue) {
            component.addMouseListener(ml);
        }
    }

    public static void setFontSize(Component component, float fontSize) {
        // A null component, or a component without a font, is left unchanged. deriveFont keeps the
        // style, so 12-point bold becomes 14-point bold for size 14.
        if (component == null)
            return;
        Font font = component.getFont();
        if (font == null)
            return;
        component.setFont(font.deriveFont(fontSize));
    }

    public static void setFontSizeAndStyle(Component component, float fontSize, int style) {
        if (component == null)
            return;
        Font font = component.getFont();
        if (font == null)
            return;
        // Here the style is replaced as well as the size.
        component.setFont(font.deriveFont(style, fontSize));
    }

    public static String[] wrapText(String text, int wraplimit) {
        // Null gives an empty array. A non-positive limit, or text no longer than the limit, gives
        // the text as its only line.
        if (text == null)
            return new String[0];
        if (wraplimit <= 0)
            return new String[]{text};
        if (text.length() <= wraplimit)
            return new String[]{text};
        char[] chs = text.toCharArray();
        Vector lines = new Vector();
        StringBuffer line = new StringBuffer();
        StringBuffer word = new StringBuffer();
        // Characters collect into a word that ends at a space. Before the word is appended, the
        // line is flushed if the word would push it past the limit. Trailing spaces stay in the
        // lines, and a word longer than the limit is never split.
        for (int i = 0; i < chs.length; i++) {
            word.append(chs[i]);
            if (chs[i] == ' ') {
                if ((line.length() + word.length()) > wraplimit) {
                    lines.add(line.toString());
                    line.delete(0, line.length());
                }
                line.append(word);
                word.delete(0, word.length());
            }
        }
        // handle any extra chars in current word
        if (word.length() > 0) {
            // With limit 8, "aaa bbb ccc" first builds "aaa bbb ", which is exactly 8 and so not
            // broken. The last word "ccc" would make 11, so "aaa bbb " is flushed and the result
            // is ["aaa bbb ", "ccc"].
            if ((line.length() + word.length()) > wraplimit) {
                lines.add(line.toString());
                line.delete(0, line.length());
            }
            line.append(word);
        }
        // handle extra line
        if (line.length() > 0) {
            lines.add(line.toString());
        }
        // The lines are copied into the array in the order they were built.
        String[] ret = new String[lines.size()];
        int c = 0; // counter
        for (Enumeration e = lines.elements(); e.hasMoreElements(); c++) {
            ret[c] = (String) e.nextElement();
        }
        return ret;
    }

    /**
     * Returns the default configuration of the first screen for which containing
     * the center of the container does not match {@code mustContain}.
     *
     * @param mustContain compared against whether a screen contains the container's center.
     * @param container   the container whose bounds are checked.
     * @return the matching configuration, or null if there is none.
     */
    public static GraphicsConfiguration findScreenConfiguration(boolean mustContain, Container container) {
        // A screen is returned when whether it contains the container's center differs from
        // mustContain. With two screens and the center on the second, false skips the first and
        // returns the second, while true returns the first. Null comes back when no screen
        // matches.
        GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        if (devices != null && devices.length > 0) {
            // For a top-level window these bounds are in screen coordinates; for other containers
            // they are relative to the parent.
            Rectangle bounds = container.getBounds();
            for (GraphicsDevice device : devices) {
                GraphicsConfiguration config = device.getDefaultConfiguration();
                boolean contains = config.getBounds().contains(bounds.getCenterX(), bounds.getCenterY());
                if (mustContain == contains) {
                    continue;
                }
                return config;
            }
        }
        return null;
    }

    public static boolean isWindowsButton(AbstractButton comp) {
        // A null button counts as a Windows button, and a button without a UI does not; otherwise
        // the package of the UI class decides.
        if (comp == null) return true;
        ButtonUI ui = comp.getUI();
        if (ui == null) return false;
        String name = ui.getClass().getPackage().getName();
        return (name.equals("com.sun.java.swing.plaf.windows"));
    }

    public static void installEditPopupMenu(ClearableField field) {
        JMenuItem undoMI = null;
        JMenuItem redoMI = null;
        JMenuItem copyMI = null;
        JMenuItem cutMI = null;
        JMenuItem insertMI = null;
        JMenuItem deleteMI = null;
        JMenuItem selectAllMI = null;

        // One listener serves every item and dispatches on its action command.
        EditMenuListener myListener = new EditMenuListener(field);

        //Create the edit context menu for the textfield.
        JPopupMenu rightClickMenu = new JPopupMenu();
        undoMI = new JMenuItem((String) labels.get(UNDO_KEY));
        undoMI.setActionCommand("undo");
        // setAction makes the field's undo action drive this item and configures the item from the
        // action's properties, which may replace the label set above.
        undoMI.setAction(field.getUndoState());
        undoMI.addActionListener(myListener);

        redoMI = new JMenuItem((String) labels.get(REDO_KEY));
        redoMI.setActionCommand("redo");
        redoMI.setAction(field.getRedoState());
        redoMI.addActionListener(myListener);

        cutMI = new JMenuItem((String) labels.get(CUT_KEY));
        cutMI.setActionCommand("cut");
        cutMI.addActionListener(myListener);

        copyMI = new JMenuItem((String) labels.get(COPY_KEY));
        copyMI.setActionCommand("copy");
        copyMI.addActionListener(myListener);

        insertMI = new JMenuItem((String) labels.get(INSERT_KEY));
        insertMI.setActionCommand("insert");
        insertMI.addActionListener(myListener);

        deleteMI = new JMenuItem((String) labels.get(DELETE_KEY));
        deleteMI.setActionCommand("delete");
        deleteMI.addActionListener(myListener);

        selectAllMI = new JMenuItem((String) labels.get(SELECT_ALL_KEY));
        selectAllMI.setActionCommand("select_all");
        selectAllMI.addActionListener(myListener);

        // The menu holds undo and redo first, then cut, copy, insert and delete, then select all,
        // with a separator between groups.
        rightClickMenu.add(undoMI);
        rightClickMenu.add(redoMI);
        rightClickMenu.addSeparator();
        rightClickMenu.add(cutMI);
        rightClickMenu.add(copyMI);
        rightClickMenu.add(insertMI);
        rightClickMenu.add(deleteMI);
        rightClickMenu.addSeparator();
        rightClickMenu.add(selectAllMI);
        rightClickMenu.setInheritsPopupMenu(true);

        //set the textfield context menu.
        field.setComponentPopupMenu(rightClickMenu);
    }


}
