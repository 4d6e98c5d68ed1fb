/*
 * Paints several layer UIs as one. paintLayer first does its own base painting, then has each
 * added child UI paint on the same graphics and layer, in the order they were added. The child
 * list is created on the first addLayer call, so before any layer is added painting stops after
 * the base pass.
 */
package telvozo;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Iterator;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.AbstractLayerUI;

public class CompositeLayerUI extends AbstractLayerUI {

  private ArrayList layers;

  /**
   * Adds a new layer to this LayerContainer.
   */
  public void addLayer(AbstractLayerUI layer) {
    if (layers == null)
      layers = new ArrayList(3);
    layers.add(layer);
  }

  /**
   * Removes a layer from this LayerContainer.
   */
  public void removeLayer(AbstractLayerUI layer) {
    if (layers == null)
      return;
    // Only the first matching entry is removed, so a layer added twice is still painted once more.
    layers.remove(layer);
  }


  @Override
  protected void paintLayer(Graphics2D g2d, JXLayer l) {
    super.paintLayer(g2d, l);
    if (layers == null)
      return;
    for(Iterator it=layers.iterator(); it.hasNext(); ) {
      AbstractLayerUI layer = (AbstractLayerUI)it.next();
      layer.paint(g2d, l);
    }
  }
}
