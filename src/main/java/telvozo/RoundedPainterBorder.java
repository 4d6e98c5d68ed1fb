/*
 * Paints a rounded, filled rectangle as a border. Its fill and outline are shaded from the
 * background of the nearest opaque ancestor. When the container's ancestor changes,
 * AncestorListener2 calls findOpaqueAncestor, which subscribes this border to that ancestor's
 * background changes. Each such change recolors the painter. The inner insets go to the painter,
 * and the outer insets are reported as the border insets.
 */
package telvozo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.UIManager;

import org.jdesktop.swingx.painter.RectanglePainter;

public class RoundedPainterBorder
    extends InsetsBorder
    implements PropertyChangeListener
{

  protected Container container;
  protected Container opaqueAncestor;
  protected RectanglePainter painter;
  private Insets margins, paddings;

  public RoundedPainterBorder(Container container, Insets innerInsets,
                              Insets outerInsets)
  {
    this.container = container;
    margins = innerInsets;
    paddings = outerInsets;
    // Colors can only be derived once the container sits in a hierarchy, so ancestor changes start
    // that lookup.
    container.addPropertyChangeListener("ancestor",
                                        new AncestorListener2(this));
    painter = new RectanglePainter();
    painter.setBorderWidth(1);
    painter.setRounded(true);
    painter.setRoundWidth(6);
    painter.setRoundHeight(6);
    // The painter uses the inner insets, which default to 10 on each side.
    painter.setInsets(getInnerInsets());
  }

  public RoundedPainterBorder(Container container)
  {
    this(container, null, null);
  }

  @Override
  Insets getInnerInsets()
  {
    if (margins != null) {
      return margins;
    } else {
      return new Insets(10, 10, 10, 10);
    }
  }

  @Override
  Insets getOuterInsets()
  {
    if (paddings != null) {
      return paddings;
    } else {
      // Border insets default to 20 on every side when no outer insets were given.
      return new Insets(20, 20, 20, 20);
    }
  }

  protected void findOpaqueAncestor()
  {
    // An opaque container is its own color source. Otherwise the code walks up through the
    // parents.
    if (!container.isOpaque()) {
      Container container = this.container;
      // The loop runs only while no ancestor is recorded, so an earlier result is kept. It stops
      // at the first opaque parent or at the top. Example: a transparent panel inside a
      // transparent box inside an opaque pane records the pane on the second step.
      for (; opaqueAncestor == null; ) {
        Container container2 = container.getParent();
        if (container2 == null) {
          break;
        }
        if (container2.isOpaque()) {
          opaqueAncestor = container.getParent();
          break;
        }
        container = container.getParent();
      }
    } else {
      opaqueAncestor = container;
    }
    if (opaqueAncestor != null) {
      // Background changes on that ancestor reach propertyChange, which recolors the painter.
      opaqueAncestor.addPropertyChangeListener("background", this);
      updatePainterColors();
    }
  }

  @Override
  public void paintBorder(Component component, Graphics g, int x, int y,
                          int width, int height)
  {
    Graphics2D g2 = (Graphics2D)g;
    painter.paint(g2, component, width, height);
  }

  @Override
  public Insets getBorderInsets(Component component)
  {
    return getOuterInsets();
  }

  @Override
  public boolean isBorderOpaque()
  {
    // Declares that the border paints every pixel of its area.
    return true;
  }

  @Override
  public Insets getBorderInsets(Component component, Insets insets)
  {
    return super.getBorderInsets(component, insets);
  }

  public void propertyChange(PropertyChangeEvent evt)
  {
    updatePainterColors();
  }

  private void updatePainterColors()
  {
    // Falls back to the look-and-feel panel background until an opaque ancestor is known.
    Color bg = UIManager.getColor("Panel.background");
    if (opaqueAncestor != null) {
      bg = opaqueAncestor.getBackground();
    }
    // The outline is derived from the fill, and the fill from the background, through scaleColor
    // with factors 0.95 and 0.85.
    painter.setFillPaint(GraphicsUtils.scaleColor(bg, 0.95f));
    painter.setBorderPaint(GraphicsUtils.scaleColor( (Color)painter.getFillPaint(),
        0.85f));
  }
}
