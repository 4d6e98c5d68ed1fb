/*
 * Extends a Swing text field with four additions: a placeholder written into the document itself
 * in grey, a clear icon painted in the widened right inset, undo and redo, and a 15-second idle
 * timer. The placeholderShown flag is the shared state: getText reports an empty string while it
 * is set, and the document listener, the focus listener and setText all consult it before acting.
 * Gaining focus hides the placeholder, and losing focus shows it again on an empty field. Each
 * reported text change restarts the timer, updates the icon's visibility and notifies text change
 * listeners. The mouse listeners test presses and moves against iconBounds, which paint and resize
 * keep at the right edge.
 */
package telvozo;

import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.text.Document;
import javax.swing.undo.UndoManager;

/** A text field that shows a placeholder while it is empty and can show an icon to clear its text.
 *
 * While the placeholder is shown, getText () returns an empty string. */

public class SearchField2 extends JTextField implements ComponentListener, EditableText
{
  public static Color placeholderColor = new Color (0xB1B1B1);
  public static Font placeholderFont = UIManager.getFont ("Label.font").deriveFont (Font.PLAIN);
  
  protected UndoManager undoManager = new UndoManager ();
  
  protected ImageIcon clearIcon;
  protected Rectangle iconBounds;
  /**
   * Read once at construction; updateIconBounds asks HC_OS again on every call instead.
   */
  protected boolean macOSX = HC_OS.isMacOSX ();
  /**
   * Changed only by updateHasText and only while the clear button is enabled.
   */
  protected boolean iconVisible = false;
  protected Timer idleTimer;
  protected Logger logger = Logger.getLogger (getClass ().getName ());
  
  private boolean clearButtonEnabled = false;
  /**
   * Raw list of TextChangeListener objects, created on the first add; null means none was added.
   */
  private ArrayList textListeners;
  private String placeholder = null;
  private Color savedForeground;
  private Font normalFont;
  /**
   * While true, the document holds the placeholder text rather than user text.
   */
  private boolean placeholderShown = false;
  /**
   * Set only by the no-argument constructor before initialize; while false, updateUI skips its
   * placeholder and variant steps, including the call the superclass constructor makes before this
   * class's fields are assigned.
   */
  private boolean initialized = false;
  AbstractAction clearAction;
  private UndoRedoManager undoHistory;

  /** Constructor. */
  public SearchField2 ()
  {
    initialized = true;
    initialize ();
  }
  
  private void initialize ()
  {
    setLocale (Locale.getDefault ());
    undoHistory = new UndoRedoManager (this);
    SwingUtil.installEditPopupMenu (this);
    
    normalFont = UIManager.getFont ("JTextField.font");
    setFont (normalFont);
    
    URL clearButtonIconUrl = getClass ().getResource ("/com/solvato/gui/res/pics/reset_search_icon2b.png");
    
    if (clearButtonIconUrl != null)
    {
      clearIcon = new ImageIcon (clearButtonIconUrl);
    }
    
    // Falls back to 16 by 16 when the icon resource is missing, so insets and the hit test still
    // have a size.
    iconBounds = new Rectangle (0, 0, clearIcon != null ? clearIcon.getIconWidth () : 16, clearIcon != null ? clearIcon.getIconHeight () : 16);
    addFocusListener (new SearchFocusListener2 (this));
    
    // A non-empty initial text keeps the placeholder hidden.
    if (getText ().length () <= 0)
    {
      setPlaceholderShown (true);
    }
    
    addMouseMotionListener (createMouseMotionListener ());
    addMouseListener (createMouseListener ());
    getDocument ().addDocumentListener (new SearchDocumentListener (this));
    // Fires once; onTextChanged restarts it on every change, so it fires 15 seconds after the last
    // edit.
    idleTimer = new Timer (15 * 1000, new SearchTimerAction (this));
    idleTimer.setInitialDelay (15 * 1000);
    idleTimer.setRepeats (false);
    addComponentListener (this);
    
    updateUI ();
  }
  
  public void undo ()
  {
    undoHistory.getUndoAction ().actionPerformed (new ActionEvent (this, (int)System.currentTimeMillis (), "undo"));
  }
  
  public UndoAction getUndoState ()
  {
    return undoHistory.getUndoAction ();
  }
  
  public RedoAction getRedoState ()
  {
    return undoHistory.getRedoAction ();
  }
  
  public void redo ()
  {
    undoHistory.getRedoAction ().actionPerformed (new ActionEvent (this, (int)System.currentTimeMillis (), "redo"));
  }
  
  public void setLocale (Locale locale)
  {
    super.setLocale (locale);
  }
  
  /** Shows the placeholder if the field holds no text. */
  void showPlaceholderIfEmpty ()
  {
    if (getText ().length () <= 0)
    {
      setPlaceholderShown (true);
    }
  }
  
  /** Clears the text and, if a placeholder is set, shows or hides it. */
  void setPlaceholderShown (boolean showPlaceholder)
  {
    // Clearing first keeps placeholder and user text from mixing; with no placeholder set, the
    // call only empties the field and leaves the flag as it was.
    super.setText (null);
    
    if (placeholder == null)
    {
      return;
    }
    // The flag is set before the document is rewritten, so the listener ignores the placeholder
    // being inserted; when a shown placeholder is hidden, the removal above also ran while the
    // flag was still set.
    placeholderShown = showPlaceholder;
    updatePlaceholderStyle (showPlaceholder);
    
    if (showPlaceholder)
    {
      setRawText (placeholder);
    }
    else
    {
      setRawText ("");
    }
  }
  
  /** Switches colour and font between the placeholder style and the normal style. */
  private void updatePlaceholderStyle (boolean showPlaceholder)
  {
    if (placeholderShown)
    {
      // The foreground is saved only when it differs from the placeholder grey, so showing twice
      // keeps the real colour: black is saved on the first call and kept when the second finds
      // 0xB1B1B1.
      if ((getForeground () != null) && (getForeground ().getRGB () != placeholderColor.getRGB ()))
      {
        savedForeground = getForeground ();
      }
      setForeground (placeholderColor);
      setFont (placeholderFont);
    }
    else
    {
      // Restores the colour saved at the last show, which stays null if the foreground then was
      // null or already grey.
      setForeground (savedForeground);
      setFont (normalFont);
    }
  }
  
  /** Sets the text without any placeholder handling. */
  public void setRawText (String newText)
  {
    super.setText (newText);
  }
  
  protected MouseMotionListener createMouseMotionListener ()
  {
    return new SearchMouseMotionListener2 (this);
  }

  /**
   * True whenever the clear button is enabled and the point lies inside iconBounds, whether or not
   * the icon is drawn.
   */
  protected boolean isOverClearIcon (MouseEvent event)
  {
    return clearButtonEnabled && iconBounds.contains (event.getPoint ());
  }
  
  protected MouseListener createMouseListener ()
  {
    return new SearchMouseListener (this);
  }
  
  /** Sets the text; null shows the placeholder. */
  public void setText (String s)
  {
    if (s == null)
    {
      setPlaceholderShown (true);
    }
    else
    {
      // Hiding the placeholder first clears the flag and restores the normal style, so the
      // insertion below is reported to onTextChanged and returned by getText.
      if (isPlaceholderShown ())
      {
        setPlaceholderShown (false);
      }
      super.setText (s);
    }
  }
  
  void onTextChanged ()
  {
    idleTimer.restart ();
    updateHasText ();
    
    if (textListeners != null)
    {
      // Listeners run in the order added, after the icon state has been updated.
      for (Iterator it = textListeners.iterator (); it.hasNext (); )
      {
        TextChangeListener l = (TextChangeListener) it.next ();
        l.textChanged ();
      }
    }
  }
  
  private void updateHasText ()
  {
    if (clearButtonEnabled)
    {
      // Leaves iconVisible unchanged when the real text equals the placeholder string; otherwise
      // text "abc" makes it true and an empty field makes it false.
      if (!getText ().equals (placeholder))
      {
        iconVisible = getText ().length () > 0;
      }
    }
  }
  
  public void updateUI ()
  {
    super.updateUI ();
    
    if (!initialized)
    {
      return;
    }
    // Runs on every look-and-feel change after construction and also clears any text already
    // entered.
    setPlaceholderShown (true);
    
    if (macOSX)
    {
      // The search client property and the height of 25 apply only when the runtime class is
      // exactly SearchField.
      if (usesSearchVariant ())
      {
        putClientProperty ("JTextField.variant", "search");
      }
    }
    else
    {
      if (usesSearchVariant ())
      {
        setMinimumSize (new Dimension (-1, 25));
        setPreferredSize (new Dimension (-1, 25));
      }
    }
  }
  
  private boolean usesSearchVariant ()
  {
    return getClass ().equals (SearchField.class);
  }
  
  /** Constructor. */
  public SearchField2 (int columns)
  {
    super (columns);
    initialize ();
  }
  
  /** Constructor. */
  public SearchField2 (String text)
  {
    super (text);
    initialize ();
  }
  
  /** Constructor. */
  public SearchField2 (String text,
           String placeholder)
  {
    super (text);
    // Stored after the superclass has set the text but before initialize, so initialize can show
    // it when that text is empty.
    this.placeholder = placeholder;
    initialize ();
  }
  
  /** Constructor. */
  public SearchField2 (String text,
           int columns)
  {
    super (text, columns);
    initialize ();
  }
  
  /** Constructor. */
  public SearchField2 (Document doc,
           String text,
           int columns)
  {
    super (doc, text, columns);
    initialize ();
  }
  
  public String getPlaceholder ()
  {
    return placeholder;
  }
  
  public boolean isPlaceholderShown ()
  {
    return placeholderShown;
  }
  
  public boolean isClearButtonEnabled ()
  {
    return clearButtonEnabled;
  }
  
  public void setClearAction (AbstractAction clearAction)
  {
    this.clearAction = clearAction;
  }
  
  public void componentResized (ComponentEvent e)
  {
    updateIconBounds ();
  }
  
  public void componentMoved (ComponentEvent e)
  {
  }
  
  public void componentShown (ComponentEvent e)
  {
  }
  
  public void componentHidden (ComponentEvent e)
  {
  }
  
  public void addTextChangeListener (TextChangeListener listener)
  {
    if (textListeners == null)
    {
      textListeners = new ArrayList (1);
    }
    textListeners.add (listener);
  }
  
  public String getText ()
  {
    // The document still holds the placeholder text, yet callers see an empty string.
    return isPlaceholderShown () ? "" : super.getText ();
  }
  
  protected void paintComponent (Graphics graphics)
  {
    super.paintComponent (graphics);
    Graphics2D g2 = (Graphics2D) graphics;
    g2.setRenderingHint (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    
    if (macOSX && usesSearchVariant ())
    {
      super.paintComponent (graphics);
      return;
    }
    // Recomputed on each paint as well as on resize, so the icon follows width and margin changes.
    updateIconBounds ();
    
    if (clearButtonEnabled && isEnabled ())
    {
      if (macOSX)
      {
        graphics.setColor (getBackground ());
        Insets ins = getInsets ();
        // Fills a background-coloured strip ins.right + 2 pixels wide, whose left edge lies
        // ins.left + ins.right in from the right border.
        graphics.fillRect (getWidth () - ins.left - ins.right, ins.top - 1, ins.right + 2, getHeight () - ins.top - ins.bottom + 3);
      }

      if (iconVisible && clearIcon != null)
      {
        clearIcon.paintIcon (this, g2, iconBounds.x, iconBounds.y);
      }
    }
  }
  
  /** Places the clear icon at the right edge, vertically centred. */
  protected void updateIconBounds ()
  {
    if (iconBounds != null)
    {
      // Gap to the edge is 6 pixels on macOS and 2 elsewhere: width 200, right margin 2 and a
      // 16-pixel icon give x = 200 - 2 - 16 - 2 = 180, and height 24 gives y = (24 - 16) / 2 = 4.
      int r = 2;
      
      if (HC_OS.isMacOSX ())
      {
        r = 6;
      }
      int rx = 0;
      
      if (getMargin () != null)
      {
        rx = getMargin ().right;
      }
      iconBounds.x = getWidth () - rx - iconBounds.width - r;
      iconBounds.y = (getHeight () - iconBounds.height) / 2;
    }
  }
  
  public Insets getInsets ()
  {
    Insets ins = super.getInsets ();
    
    // Widens the right inset to the icon width plus 8 on macOS or plus 5 elsewhere, 21 for a
    // 16-pixel icon, so typed text stops before the icon.
    if (clearButtonEnabled)
    {
      if (macOSX)
      {
        ins.right = (int)iconBounds.getWidth () + 8;
      }
      else
      {
        ins.right = (int)iconBounds.getWidth () + 5;
      }
    }
    return ins;
  }
  
  protected void paintBase (Graphics g)
  {
    super.paintComponent (g);
  }
  
  public void setPlaceholder (String placeholderText)
  {
    placeholder = placeholderText;
    // The new placeholder appears at once only when the field holds no real text.
    showPlaceholderIfEmpty ();
  }
  
  public void setClearButtonEnabled (boolean flag)
  {
    clearButtonEnabled = flag;
    // Recomputes visibility from the current text, so enabling the button on a non-empty field
    // shows the icon straight away.
    updateHasText ();
  }
}
