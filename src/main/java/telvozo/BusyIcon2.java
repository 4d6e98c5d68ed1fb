package telvozo;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;

import javax.swing.Icon;
import javax.swing.Timer;

import org.jdesktop.swingx.painter.BusyPainter;

/**
 * A Busy Icon driven by its own Timer. If a Component is specified when
 * painting, the region in which the icon was painted is queued and repainted
 * on the next timer tick.
 * 
 */
public class BusyIcon2 implements ActionListener, Icon {

	private BusyPainter painter;

	/**
	 * Holds at most one pending region; each paintIcon replaces it, so only the last painted
	 * location is repainted on a tick.
	 */
	private RepaintRegion repaintRegion;

	private Timer timer;

	private int size;

	private boolean running = false;
	
	
	public boolean isRunning() {
		return running;
	}

	/**
	 * The timer is what repaints the icon, so an icon that is not running stays frozen on its
	 * current frame.
	 */
	public void setRunning(boolean running) {
		this.running = running;
		
		if (running)
			timer.start();
		else
			timer.stop();
	}

	public BusyIcon2() {
		this(16);
	}

	public BusyIcon2(int iconSize) {
		this.size = iconSize;

		painter = new BusyPainter(size);

		painter.setPoints(12);
		painter.setPaintCentered(true);
		// Each spoke is a third of the icon wide and 2 pixels thick, so a 16 pixel icon gives 5 by
		// 2 spokes because of integer division.
		painter.setPointShape(new Rectangle2D.Double(0, 0, size / 3, 2));

		// A 67 ms period gives about 15 frames per second; with 12 points one full turn takes
		// about 0.8 seconds.
		timer = new Timer(67, this);
		timer.setRepeats(true);
		timer.setInitialDelay(0);
		timer.setCoalesce(false); /*
								 * to make sure we get all the events we queued,
								 * don't allow event coallescing
								 */
	}

	/**
	 * @see javax.swing.Icon#paintIcon(java.awt.Component, java.awt.Graphics, int, int)
	 */
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Moves the origin to the requested x and y position of the graphics.
		g.translate(x, y);
		
		painter.paint((Graphics2D) g, c, size, size);

		if (c != null) {
			scheduleRepaint(c, x, y, size, size);
		}

		// Undoes the translation so the caller's graphics are left as they were passed in.
		g.translate(-x, -y);

	}

	public int getIconWidth() {
		return size;
	}

	public int getIconHeight() {
		return size;
	}

	/**
	 * Repaints the queued region, if any, and clears it.
	 */
	protected synchronized void clearRepaintRegion() {
		if (repaintRegion != null) {
			repaintRegion.repaint();
			repaintRegion = null;
		}
	}

	/**
	 * Queues the region that needs to be repainted on the next interval.
	 * 
	 * @param c
	 *            - may be CellRendererPane
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	protected void scheduleRepaint(Component c, int x, int y, int width,
			int height) {
		repaintRegion = new RepaintRegion(this, c, x, y, width, height);
	}

	/**
	 * Advances the painter one frame and repaints the queued region.
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Wraps around after the last point, giving frame numbers 0 to points minus 1.
		painter.setFrame((painter.getFrame() + 1) % painter.getPoints());
		clearRepaintRegion();
	}

}
