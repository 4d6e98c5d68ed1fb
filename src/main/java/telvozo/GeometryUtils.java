package telvozo;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;

public class GeometryUtils {
	/**
	 * Helper method for creating horizontally and vertically centered points
	 */
	public static Point centerPoint(int parentWidth, int parentHeight, int childWidth, int childHeight) {
		// Integer division rounds odd sizes down; for example, parent 801x601 and child 201x101
		// give (400-100, 300-50) = (300, 250).
		Point centerPoint = new Point(parentWidth / 2, parentHeight / 2);
		centerPoint.translate(-(childWidth / 2), -(childHeight / 2));
		return centerPoint;
	}

	/**
	 * Centers the given Component on the primary screen.
	 */
	public static void centerOnScreen(Component component) {
		// Uses the size reported by the default toolkit, so on several monitors the result may not
		// match the visible screen.
		Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();

		component.setLocation(centerPoint(screenDim.width, screenDim.height, component.getWidth(),
				component.getHeight()));
	}

	/**
	 * Centers a component relative to a parent's size
	 */
	public static Point centerRelativeTo(Component parent, Component child) {
		// parentX and parentY are read but never added, so the returned point is relative to the
		// parent's origin, not to screen coordinates.
		int parentX = (int) parent.getLocation().getX();
		int parentY = (int) parent.getLocation().getY();
		int parentWidth = parent.getWidth();
		int parentHeight = parent.getHeight();

		int childWidth = child.getWidth();
		int childHeight = child.getHeight();

		Point centerPoint = GeometryUtils.centerPoint(parentWidth, parentHeight, childWidth, childHeight);

		return centerPoint;
	}

	/**
	 * Returns a Dimension according to a pieceString
	 * 
	 * @param pieceString
	 *        e.g. 700,400
	 */
	public static Dimension parseDimension(String pieceString) {
		// Returns null for null input, and also for fewer than two pieces or non-numeric pieces,
		// because the catch swallows every exception.
		if (pieceString == null)
			return null;
		String[] pieces = pieceString.split(",");
		Dimension d = new Dimension();
		try {
			// Whitespace is not trimmed, so "700, 400" fails to parse and returns null.
			d.width = Integer.valueOf(pieces[0]);
			d.height = Integer.valueOf(pieces[1]);
		} catch (Exception e) {
			return null;
		}
		return d;
	}

	/**
	 * Reads comma separated pieces to the bounds of a window
	 * 
	 * @param pieceString
	 *        e.g. x,y,width,height
	 */
	public static Rectangle parseRectangle(String pieceString) {
		if (pieceString == null)
			return null;

		// Unlike parseDimension, malformed input here throws NumberFormatException or
		// ArrayIndexOutOfBoundsException to the caller.
		Rectangle bounds = new Rectangle();
		String[] pieces = pieceString.split(",");
		bounds.x = Integer.parseInt(pieces[0]);
		bounds.y = Integer.parseInt(pieces[1]);
		bounds.width = Integer.parseInt(pieces[2]);
		bounds.height = Integer.parseInt(pieces[3]);
		return bounds;
	}

	/**
	 * Reads comma separated corner coordinates to the bounds of a window
	 * 
	 * @param pieceString
	 *        e.g. x1, y1, x2, y2
	 */
	public static Rectangle parseRectangleCorners(String pieceString) {
		if (pieceString == null)
			return null;

		// Width and height are the corner differences; for example, "10,20,110,70" gives a
		// rectangle at (10,20) of size 100x50.
		Rectangle bounds = new Rectangle();
		String[] pieces = pieceString.split(",");
		bounds.x = Integer.parseInt(pieces[0]);
		bounds.y = Integer.parseInt(pieces[1]);
		bounds.width = Integer.parseInt(pieces[2]) - bounds.x;
		bounds.height = Integer.parseInt(pieces[3]) - bounds.y;
		return bounds;
	}
}
