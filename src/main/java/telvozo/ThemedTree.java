package telvozo;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/** A JTree that can paint alternating row stripes behind its rows. */

public class ThemedTree extends JTree
{
  
  private Color stripeColor;
  private Color selectionForeground = UIManager.getColor ("Tree.selectionForeground");
  
  /**
   * @return the selection foreground color
   */
  public Color getSelectionForeground ()
  {
    return selectionForeground;
  }
  
  /**
   * Sets the foreground color for selected nodes.
   *
   * @param color     the <code>Color</code> to use as the foreground for selected nodes
   */
  public void setSelectionForeground (Color color)
  {
    selectionForeground = color;
  }
  private TreeRendererHelper rendererHelper = null;
  private Color[] rowColors = new Color [2];
  
  /** Constructor. */
  public ThemedTree ()
  {
    super ();
    updateColors ();
    addKeyListener (new TreeZoomKeyListener (this));
    if (rendererHelper == null)
    {
      rendererHelper = new TreeRendererHelper ();
    }
    addPropertyChangeListener ("font", new OwnerChangeListener (this));
    addMouseListener (new TreeMouseHandler (this));
  }
  
  public void toggleExpanded (TreePath path)
  {
    setExpandedState (path, !isExpanded (path));
  }
  
  /** Returns the path at the given location, or null if the location is below the closest row. */
  private TreePath getPathAt (int x, int y)
  {
    TreePath closest = getClosestPathForLocation (x, y);

    if (closest == null)
    {
      return null;
    }
    Rectangle closestBounds = getPathBounds (closest);

    if (y > (closestBounds.y + closestBounds.height))
    {
      return null;
    }
    return closest;
  }
  
  /**
   * Sets the row height based on the current font size.
   */
  final void updateRowHeight ()
  {
    // scaledHeight is not used; the row height is the text height plus 6 px.
    int scaledHeight = (int) (getFontMetrics (getFont ()).getHeight () * 1.3);
    // getGraphics () returns null while the tree is not displayable.
    setRowHeight ((int) getFontMetrics (getFont ()).getStringBounds ("TEST", this.getGraphics ()).getHeight () + 6);
  }
  
  /** Passes the background and stripe colours to the renderer helper. */
  private void updateColors ()
  {
    if (rendererHelper == null)
    {
      rendererHelper = new TreeRendererHelper ();
    }
    rendererHelper.setRowColor (0, getBackground ());
    rendererHelper.setRowColor (1, getStripeColor ());
  }
  
  public void collapseAll ()
  {
    setAllExpanded (false);
  }
  
  public void setAllExpanded (boolean expand)
  {
    TreeNode  rootnode = (TreeNode) this.getModel ().getRoot ();
    TreePath path = new TreePath (rootnode);
    setSubtreeExpanded (path, expand);
  }
  
  public void expandAll ()
  {
    setAllExpanded (true);
  }
  
  public Color getStripeColor ()
  {
    return stripeColor;
  }
  
  public void setStripeColor (Color newStripeColor)
  {
    stripeColor = newStripeColor;
    updateColors ();
  }
  
  public boolean isStriped ()
  {
    /* Lazy instantiation */
    if (rendererHelper == null)
    {
      rendererHelper = new TreeRendererHelper ();
    }
    return rendererHelper.isStriped ();
  }
  
  public void setStriped (boolean striped)
  {
    /* Lazy instantiation */
    if (rendererHelper == null)
    {
      rendererHelper = new TreeRendererHelper ();
    }
    rendererHelper.setStriped (striped);
  }
  
  /**
   * Recursively expands or collapses the given path and all of its descendants. */
  private void setSubtreeExpanded (TreePath path,
                                   boolean expand)
  {
    TreeNode node = (TreeNode) path.getLastPathComponent ();

    // The test is always true because a child count is never negative; leaves just have no
    // children to enumerate.
    if (node.getChildCount () >= 0)
    {
      for (Enumeration enumeration = node.children (); enumeration.hasMoreElements (); )
      {
        TreeNode childNode = (TreeNode) enumeration.nextElement ();
        TreePath childPath = path.pathByAddingChild (childNode);
        setSubtreeExpanded (childPath, expand);
      }
    }

    // Children are handled before their parent, so a collapse ends at the top node and an expand
    // leaves every level open.
    if (expand)
    {
      expandPath (path);
    }
    else
    {
      collapsePath (path);
    }
  }
  
  /** Returns the renderer helper wrapping the tree's cell editor, or null if there is no editor. */
  public TreeCellEditor getStripedCellEditor ()
  {
    TreeCellEditor e = super.getCellEditor ();
    if (e == null)
    {
      return null;
    }
    /* Lazy instantiation */
    if (rendererHelper == null)
    {
      rendererHelper = new TreeRendererHelper ();
    }
    // A single shared helper wraps both the editor and the renderer, and each call replaces the
    // wrapped delegate.
    rendererHelper.editor = e;
    return rendererHelper;
  }
  
  /** Returns the renderer helper wrapping the tree's cell renderer, or null if there is no renderer. */
  public TreeCellRenderer getCellRenderer ()
  {
    TreeCellRenderer e = super.getCellRenderer ();
    if (e == null)
    {
      return null;
    }
    /* Lazy instantiation */
    if (rendererHelper == null)
    {
      rendererHelper = new TreeRendererHelper ();
    }
    rendererHelper.renderer = e;
    return rendererHelper;
  }
  
  /** Paints the row stripes and the selection background before the tree itself. */
  public void paintComponent (Graphics g)
  {
    // rendererHelper is assigned in the constructor, so it is never null here.
    boolean stripes = rendererHelper.isStriped ();
    
    // Custom painting runs only when the tree is striped and opaque; otherwise the default
    // painting is used.
    if (!stripes || !isOpaque ())
    {
      super.paintComponent(g);
      return;
    }
    Insets insets = getInsets ();
    int width = getWidth () - insets.left - insets.right;
    int painted = 0;
    int row = 0;
    int height = getHeight () - insets.top - insets.bottom;
    int  x = insets.left;
    int  y = insets.top;
    int rowHeight = getRowHeight ();
    
    if (rowHeight > 0)
    {
      // With a fixed row height, enough stripes are drawn to cover the visible height, even below
      // the last real row.
      row = height / rowHeight;
    }
    else
    {
      row = getRowCount ();
      // For variable row heights, 17 px is the fallback when the tree has no rows. Otherwise the
      // last row's height is reused below the real rows.
      rowHeight = 17;
      
      for (int counter = 0; counter < row; counter++)
      {
        Rectangle bounds = getRowBounds (counter);
        rowHeight = bounds.height;
        // counter & 1 alternates between row colour 0 (background) and row colour 1 (stripe).
        g.setColor (rendererHelper.getRowColors () [counter & 1]);
        g.fillRect (x, y, width, rowHeight);
        y += rowHeight;
      }
      painted = row;
      row += (insets.top + height - y) / rowHeight;
    }
    for (int counter = painted; counter < row; counter++)
    {
      g.setColor (rendererHelper.getRowColors () [counter & 1]);
      g.fillRect (x, y, width, rowHeight);
      y += rowHeight;
    }
    
    // Example: a height of 100 with rows of 30 gives 3 rows, and the last 10 px is filled in the
    // next stripe colour.
    int bottomheight = (insets.top + height) - y; // fill bottom area only if it is positive!
    if (bottomheight > 0)
    {
      g.setColor (rendererHelper.getRowColors () [row & 1]);
      g.fillRect (x, y, width, bottomheight);
    }
    
    int[] selectedRows = getSelectionRows ();
    
    if ((selectedRows != null) && (selectedRows.length > 0))
    {
      // Only the first selected row gets a full-width highlight.
      Rectangle r = getRowBounds (selectedRows[0]);
      
      g.setColor (UIManager.getColor ("Tree.selectionBackground"));
      g.fillRect (0, r.y, this.getWidth (), r.height);
    }
    
    /* Paint the tree without its own background so the stripes stay visible. */
    setOpaque (false);
    // Opacity is restored afterwards; the flag change runs during every paint.
    super.paintComponent (g);
    setOpaque (true);
  }
  
  /** Also updates the row colours of the renderer helper and the stripe colour. */
  public void setBackground (Color bg)
  {
    super.setBackground (bg);
    
    if (rendererHelper != null)
    {
      if (rendererHelper.getRowColors () == null)
      {
        rendererHelper.setRowColors (new Color [2]);
      }
      rendererHelper.setRowColor (0, bg);
      // The stripe is set to a blend of the colour with itself.
      rendererHelper.setRowColor (1, ColorUtils.blendColors (bg, bg));
    }
    stripeColor = ColorUtils.blendColors (bg, bg);
  }
  
  public void updateUI ()
  {
    super.updateUI ();
    updateColors ();
  }
}
