package telvozo;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SizeTrackingListener extends ComponentAdapter {

		final ChooserDialog outer;

    SizeTrackingListener(ChooserDialog outer) {
        this.outer = outer;
    }

    /**
		 * Remembers the dialog size for the next time it is shown.
		 */
		public void componentResized(ComponentEvent e) {
			ChooserDialog.width = outer.getWidth();
			ChooserDialog.height = outer.getHeight();
		}
}
