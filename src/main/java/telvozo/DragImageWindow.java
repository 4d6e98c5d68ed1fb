/*
 * Keeps one shared translucent window that shows a drag image and follows the mouse. setOffset
 * must be called before setPosition, because setPosition places the window from the mouse point
 * and that offset. DropBlockingTransferHandler reads dropEnabled to decide whether imports are
 * accepted.
 */
package telvozo;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;

import javax.swing.JWindow;

public class DragImageWindow extends JWindow {

	private Image image;
	private Point position;
    private Point offset;
    public static float defaultOpacity = 0.7f;
    public static DragImageWindow instance;
    boolean dropEnabled = false;

    /**
     * The window is created lazily on the first call, and later calls return the same window.
     */
    public static DragImageWindow getInstance() {
        if (instance == null) {
            instance = new DragImageWindow();
        }
        return instance;
    }

    private DragImageWindow(){
        SwingUtil.applyWindowOpacity(this, defaultOpacity);
	}

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
        if(image != null)
            setSize(image.getWidth(null), image.getHeight(null));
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
        // For example, offset.x 30 and mouse x 100 give window x 70, placed one pixel below the
        // mouse y.
        int xl = 0 - (offset.x - position.x);
        setLocation(xl, position.y+1);
	}

    public Point getOffset() {
        return offset;
    }

    public void setOffset(Point offset) {
        this.offset = offset;
    }

    public void paint(Graphics g) {
        super.paint(g);

        Graphics2D g2 = (Graphics2D) g;

        if(image != null) {
            g2.drawImage(image, 0, 0, null);
        }
    }

    public void setDropEnabled(boolean dropEnabled) {
        this.dropEnabled = dropEnabled;
    }
}
