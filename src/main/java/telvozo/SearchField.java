/*
 * Search text field. Off macOS it paints its own rounded background, a left search icon and a grey
 * placeholder. On macOS it leaves styling to client properties and paints only the placeholder.
 * The constructor adds focus, text and motion helpers that read and write package fields such as
 * showingPlaceholder and selectedMenuItem. setPlaceholderShown picks the placeholder text and
 * whether it is drawn, and paintComponent reads both. Setting a popup menu switches to the arrow
 * icon and makes each menu item refresh the placeholder when selected.
 */
package telvozo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.plaf.TextUI;

public class SearchField extends SearchField2
{

  public static final String ICON_PRESSED_EVENT = "search.icon_pressed";
  public static final String TEXT_CHANGED_EVENT = "text_changed";
  /**
   * Static and shared by every field. A new value affects only placeholders chosen after the
   * change.
   */
  static String placeholderText =
      "Search...";
  /**
   * Placeholder text that paintComponent draws. It is separate from the document text that getText
   * returns.
   */
  protected String text = "";
  /**
   * Bounds of the left search icon, used for hit tests and the left inset. The superclass's
   * iconBounds sits at the right edge.
   */
  protected Rectangle iconBounds2;
  protected ImageIcon icon;
  protected Logger logger5 = Logger.getLogger(getClass().getName());
  private ImageIcon arrowIcon;
  /**
   * Icon actually painted: the plain icon until a popup menu is set, then the arrow icon.
   */
  private ImageIcon activeIcon = null;
  protected JPopupMenu popupMenu;
  private Color foregroundColor;
  private Color textColor = new Color(0x999999);
  /**
   * Fields are initialized after the superclass constructor, so updateUI calls made during that
   * constructor see false and skip the subclass styling.
   */
  private boolean initialized2 = false;
  JMenuItem selectedMenuItem;
  /**
   * Set when the placeholder should be drawn over the empty field.
   */
  boolean showingPlaceholder = false;

  public static String getPlaceholderText()
  {
    return placeholderText;
  }

  public static void setPlaceholderText(String value)
  {
    placeholderText = value;
  }

  /** Public so that the field's listeners can fire its text and icon events. */
  @Override
  public void firePropertyChange(String propertyName, Object oldValue, Object newValue)
  {
    super.firePropertyChange(propertyName, oldValue, newValue);
  }

  public SearchField()
  {
    // Set before initialize, so the updateUI call at its end applies the platform styling.
    initialized2 = true;
    initialize();
  }

  // @ ensures foregroundColor == getForeground();

  private void initialize()
  {
    if (!macOSX) {
      setClearButtonEnabled(true);
    }
    foregroundColor = getForeground();
    // A missing resource leaves the icon null. The bounds then default to 16 by 16, and
    // paintComponent fills a magenta square instead.
    URL url = getClass().getResource("/com/solvato/gui/res/pics/" +
        "search_icon2.png");
    if (url != null) {
      icon = new ImageIcon(url);
      activeIcon = icon;
    }
    url = getClass().getResource("/com/solvato/gui/res/pics/" +
        "search_icon2_arrow.png");
    if (url != null) {
      arrowIcon = new ImageIcon(url);
    }
    // The left icon sits at (1, 1) until updateIconBounds centers it vertically.
    iconBounds2 = new Rectangle(1, 1, icon != null ?
        icon.getIconWidth() : 16, icon != null ? icon.getIconHeight() : 16);
    // The icon mouse listener is already added by SearchField2's initialize, through
    // createMouseListener.
    if (!macOSX) {
      addMouseMotionListener(usesSearchVariant());
    }
    addFocusListener(new SearchFocusListener(this));
    addTextChangeListener(new SearchTextListener(this));
    new SearchAction(this);
    // The field starts with the placeholder drawn.
    setPlaceholderShown(true);
    updateUI();
  }

  // @ modifies showingPlaceholder, text;
  // @ ensures showingPlaceholder == shown;

  void setPlaceholderShown(boolean shown)
  {
    // A selected menu item's label replaces the placeholder. A null or empty result falls back to
    // the shared text. Example: selecting an item labeled "Name" gives "Name", and an item with an
    // empty label gives placeholderText.
    if (selectedMenuItem != null) {
      text = selectedMenuItem.getText();
    }
    if (text == null || text.isEmpty()) {
      text = placeholderText;
    }
    if (shown) {
      showingPlaceholder = true;
      repaint();
    } else {
      showingPlaceholder = false;
      repaint();
    }
  }

  public Color getTextColor()
  {
    return textColor;
  }

  public void setTextColor(Color value)
  {
    textColor = value;
  }

  /**
   * Returns the placeholder flag. It does not inspect the document text.
   */
  public boolean updateHasText()
  {
    return showingPlaceholder;
  }

  @Override
  protected MouseListener createMouseListener()
  {
    // Presses are routed to SearchIconMouseAdapter instead of the superclass handler.
    return new SearchIconMouseAdapter(this);
  }

  /**
   * Builds the cursor-switching listener. It is used directly in initialize and through
   * createMouseMotionListener.
   */
  protected MouseMotionAdapter usesSearchVariant()
  {
    return new SearchMouseMotionListener(this);
  }

  boolean isOverIcon(MouseEvent event)
  {
    return iconBounds2.contains(event.getPoint());
  }

  @Override
  public Insets getInsets()
  {
    if (macOSX) {
      return super.getInsets();
    } else {
      // The left inset clears the left icon plus 10 pixels, and the right inset clears the right
      // icon plus 8. With 16-pixel icons that gives 26 and 24.
      return new Insets(0, (int) (iconBounds2.getWidth() + 10), 0,
                        (int) iconBounds.getWidth() + 8);
    }
  }

  public JPopupMenu getPopupMenu()
  {
    return popupMenu;
  }

  @Override
  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    Graphics2D g2d = (Graphics2D) g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                         RenderingHints.VALUE_ANTIALIAS_ON);
    // On macOS the native search style draws the frame and icons, so only the placeholder is
    // added, at (31, 19).
    if (macOSX) {
      if (showingPlaceholder) {
        g2d.setColor(textColor);
        g2d.drawString(text, 31, 19);
      }
      return;
    }
    // Three rounded rectangles, each one pixel lower and shorter, form a dark outline, a light
    // bevel and a white interior.
    g2d.setColor(new Color(0x848484));
    g2d.fillRoundRect(0, 0, getWidth() - 3, getHeight() - 3, 23, 23);
    g2d.setColor(new Color(0xD8D8D8));
    g2d.fillRoundRect(0, 1, getWidth() - 3, getHeight() - 4, 22, 22);
    g2d.setColor(Color.white);
    g2d.fillRoundRect(0, 2, getWidth() - 4, getHeight() - 5, 21, 21);
    // draw active icon
    if (activeIcon != null) {
      activeIcon.paintIcon(this, g, iconBounds2.x, iconBounds2.y);
    } else {
      g.setColor(Color.MAGENTA);
      g.fillRect(iconBounds2.x, iconBounds2.y, iconBounds2.width,
                 iconBounds2.height);
    }
    if (showingPlaceholder) {
      g2d.setColor(textColor);
      g2d.drawString(text, 28, 17);
    }
    // The field is non-opaque, so this second call draws the text and caret over the rounded
    // background just painted.
    super.paintComponent(g2d);
  }

  public void setPopupMenu(JPopupMenu menu)
  {
    popupMenu = menu;
    // If the arrow icon failed to load, activeIcon becomes null and the magenta square is painted.
    activeIcon = arrowIcon;
    iconBounds2 = new Rectangle(1, 1, activeIcon != null ?
                                activeIcon.getIconWidth() : 16,
                                activeIcon != null ?
                                activeIcon.getIconHeight() : 16);
    if (macOSX) {
      putClientProperty("JTextField.Search.FindPopup", menu);
    }
    // The menu must not be null. Only JMenuItem sub-elements get a selection listener.
    MenuElement[] elements = popupMenu.getSubElements();
    // add item listener to select menu items
    for (MenuElement e : elements) {
      if (e instanceof JMenuItem) {
        JMenuItem item2 = (JMenuItem)e;
        item2.addItemListener(new MenuItemSelectionListener(this, item2));
      }
    }
    repaint();
  }

  @Override
  public void setUI(TextUI ui)
  {
    // On macOS the first installed UI is kept. Later calls, including those from updateUI, return
    // early so the native search variant stays.
    if (macOSX && getUI() != null) {
      return;
    }
    super.setUI(ui);
  }

  @Override
  public void updateUI()
  {
    super.updateUI();
    if (!initialized2) {
      return;
    }
    if (macOSX) {
      putClientProperty("JTextField.variant", "search");
      putClientProperty("Quaqua.TextField.style", "search");
    } else {
      // Fixes the height at 25 pixels.
      setMinimumSize(new Dimension(-1, 25));
      setPreferredSize(new Dimension(-1, 25));
      updateIconBounds();
      // No border and no opaque fill, so the shapes drawn in paintComponent are the only frame.
      setOpaque(false);
      setBorder(null);
    }
  }

  @Override
  protected void updateIconBounds()
  {
    if (macOSX) {
      // The right icon sits 6 (macOS) or 5 pixels inside the right margin and is centered
      // vertically. Example off macOS: width 200, right margin 2, icon 16 gives x = 177.
      iconBounds.x = getWidth() - getMargin().right - iconBounds.width - 6;
      iconBounds.y = (getHeight() - iconBounds.height) / 2;
    } else {
      iconBounds.x = getWidth() - getMargin().right - iconBounds.width - 5;
      iconBounds.y = (getHeight() - iconBounds.height) / 2;
    }
    // Guarded because iconBounds2 stays null until initialize creates it.
    if (iconBounds2 != null) {
      iconBounds2.x = 5;
      // The left icon is fixed at x = 5 and centered one pixel low. For a 25-pixel field and a
      // 16-pixel icon, y = 4 + 1 = 5.
      iconBounds2.y = (getHeight() - (icon != null ?
                                      icon.getIconHeight() : 16)) / 2 + 1;
    }
  }

  @Override
  protected MouseMotionListener createMouseMotionListener()
  {
    return usesSearchVariant();
  }

}
