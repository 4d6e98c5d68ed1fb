/*
 * Paints a progress bar from two images: the inactive image is drawn whole, and the active image
 * is drawn over it through a clip whose extent follows the bar's value. installDefaults loads both
 * icons from the stored URLs and waits for them. It then sets the bar's orientation and fixed size
 * from the inactive image. The URL setters therefore have to run before the UI is installed.
 * Indeterminate bars get the base animation with the inactive image painted over it.
 */
package telvozo;

import java.awt.Graphics;
import java.awt.MediaTracker;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicProgressBarUI;

public class ImageProgressBarUI extends BasicProgressBarUI {
	private URL inactiveImageUrl;
	private URL activeImageUrl;

	private ImageIcon inactiveIcon;
	private ImageIcon activeIcon;
	/**
	 * Chooses which side of a horizontal bar the active image is clipped to; vertical bars ignore
	 * it.
	 */
	private boolean reversed = false;

	private Logger logger = Logger.getLogger(getClass().getName());

	public ImageProgressBarUI() {
		super();
		this.setCellLength(1);
		this.setCellSpacing(1);
	}

	public boolean getReversed() {
		return this.reversed;
	}

	public void setReversed(boolean reverse) {
		this.reversed = reverse;
	}

	protected void installDefaults() {
		super.installDefaults();

		logger.finer("Loading Images...");

		// Blocks until both images finish loading so their sizes are known before the bar is sized
		// below; an interrupt only prints the trace and carries on with whatever has loaded.
		MediaTracker mt = new MediaTracker(progressBar);

		// load inactive image
		logger.finer("Loading bar image inactive from " + inactiveImageUrl);
		inactiveIcon = ImageUtils.loadIconWithDefaults(progressBar,
				inactiveImageUrl);
		mt.addImage(inactiveIcon.getImage(), 0);

		// load active image
		logger.finer("Loading bar image active from " + activeImageUrl);
		activeIcon = ImageUtils.loadIconWithDefaults(progressBar,
				activeImageUrl);
		mt.addImage(activeIcon.getImage(), 1);

		try {
			mt.waitForAll();

		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		if (progressBar != null) {
			// setup progresbar
			if (inactiveIcon.getIconWidth() > inactiveIcon.getIconHeight()) {
				progressBar.setOrientation(SwingConstants.HORIZONTAL);
			} else {
				progressBar.setOrientation(SwingConstants.VERTICAL);
			}

			progressBar.setSize(inactiveIcon.getIconWidth(), inactiveIcon
					.getIconHeight());
			progressBar.setMinimumSize(progressBar.getSize());
			progressBar.setMaximumSize(progressBar.getSize());
			progressBar.setPreferredSize(progressBar.getSize());
			progressBar.setBorderPainted(false);
		}

	}

	private int getRange() {
		return progressBar.getMaximum() - progressBar.getMinimum();
	}

	protected int getCellLength() {
		return 1;
	}

	protected int getCellSpacing() {
		return 1;
	}

	public void paint(Graphics g, JComponent c) {
		if (progressBar.isIndeterminate()) {
			paintIndeterminate(g, c);
		} else {
			paintDeterminate(g, c);
		}
	}

	public void paintDeterminate(Graphics g, JComponent c) {

		double percent = progressBar.getValue() * 100.0 / getRange();

		if ((inactiveIcon == null) || (activeIcon == null)) {
			return;
		}

		inactiveIcon.paintIcon(c, g, 0, 0);

		int offset = 0;
		// Vertical bars reveal the active image upward from the bottom: at 30 percent and height
		// 200 the offset is 60, so the clip covers y 140 to 200.
		if (progressBar.getOrientation() == SwingConstants.VERTICAL) {
			offset = (int) ((percent * c.getHeight()) / 100.0);
			g.clipRect(0, c.getHeight() - offset, c.getWidth(), offset);
		} else {
			// Percent is truncated before scaling, so 37.9 percent of width 200 gives 74; reversed
			// clips to the left 74 pixels, otherwise to the left 126.
			offset = ((int) percent * c.getWidth()) / 100;

			if (reversed) {
				g.clipRect(0, 0, offset, c.getHeight());
			} else {
				g.clipRect(0, 0, c.getWidth() - offset, c.getHeight());
			}

		}

		activeIcon.paintIcon(c, g, 0, 0);
	}

	public void paintIndeterminate(Graphics g, JComponent c) {
		super.paintIndeterminate(g, c);
		inactiveIcon.paintIcon(c, g, 0, 0);
	}

	public void setInactiveImageUrl(URL bg) {
		this.inactiveImageUrl = bg;
	}

	public void setActiveImageUrl(URL ibg) {
		this.activeImageUrl = ibg;
	}
}
