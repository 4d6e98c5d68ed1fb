package telvozo;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.swingx.JXPanel;

/**
 * Panel shown inside a busy layer: add getLayer() to a container, and setBusy(true) locks the
 * panel behind the turning busy indicator.
 */
public abstract class BusyPanel2 extends JXPanel {

	private final BusyLayer busyLayer = new BusyLayer();
	private JXLayer layer;

	protected abstract void loadContent();

	public JXLayer getLayer() {
		if (layer == null) {
			layer = new JXLayer(this, busyLayer);
		}
		return layer;
	}

	public void setBusy(boolean busy) {
		busyLayer.setLocked(busy);
	}
}
