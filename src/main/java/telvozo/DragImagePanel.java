package telvozo;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;

import org.jdesktop.swingx.JXPanel;

/**
 * Translucent panel that paints a drag image at the mouse position, shifted by the offset.
 */
public class DragImagePanel extends JXPanel {
	private Image image;
	private Point position;
    private Point offset;

	public DragImagePanel() {
		setOpaque(false);
        setAlpha(DragImageWindow.defaultOpacity);
	}

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
		repaint();
	}

    /*
     * Returns the POSITION(MOUSE) where the drop is going to happen
     */
    public Point getPosition() {
        return position;
    }

	/*
	 * Set the POSITION(MOUSE) where the drop is going to happen
	 */
	public void setPosition(Point position) {
		this.position = position;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		Graphics2D g2 = (Graphics2D) g;

		if(image != null && position != null) {
            // Draws the image so the offset point sits under the mouse: offset 10, mouse 50 gives
            // x 40. Needs the offset set before painting with a position.
            int xl = 0 - (offset.x - position.x);
			// The image is drawn 5 pixels above the mouse y.
			g2.drawImage(image, xl, position.y - 5, null);
		}
	}

    public Point getOffset() {
        return offset;
    }

    public void setOffset(Point offset) {
        this.offset = offset;
    }
}
