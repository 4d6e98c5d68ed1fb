/*
 * Rebuilds the owner ShadowBorder's shadow image each time the watched component is resized, so
 * the image size follows the component.
 */
package telvozo;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener2 extends ComponentAdapter {


  final ShadowBorder owner;

  ResizeListener2(ShadowBorder owner) {
    this.owner = owner;
  }

  @Override
  public void componentResized(ComponentEvent componentEvent) {
    owner.updateShadow();
  }
}
