/*
 * Passes each "ancestor" property change on a container to its RoundedPainterBorder, which then
 * looks up the nearest opaque ancestor again.
 */
package telvozo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class AncestorListener2
    implements PropertyChangeListener
{
  final RoundedPainterBorder owner;

  AncestorListener2(RoundedPainterBorder ptr)
  {
    owner = ptr;
  }

  public void propertyChange(PropertyChangeEvent propertychangeevent)
  {
    owner.findOpaqueAncestor();
  }
}
