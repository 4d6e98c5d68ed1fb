package telvozo;

import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

import sun.java2d.SunGraphicsEnvironment;

public class BaseFrame extends JFrame {
	public BaseFrame() {
		initIcon();
	}
	
	public BaseFrame(String s) {
			super(s);
			initIcon();
	}
	
	public BaseFrame(GraphicsConfiguration gc) {
			super(gc);
			initIcon();		
	}
	
	public BaseFrame(String s, GraphicsConfiguration gc) {
			super(s, gc);
			initIcon();		
	}
	
	/**
	* Sets the frame icon from the 32x32 application icon resource.
	* If the resource is not found, the frame icon is left unchanged.
	*/
	protected void initIcon() {
		// The result is left unchanged when the resource is missing; subclasses replace this
		// through initIcon.
		URL url = getClass().getResource("/com/solvato/gui/res/pics/icon/app_icon_32x32.png");
		if (url != null)
			setIconImage(createImage(url));
	}
	
	protected Image createImage(URL url) {
		// A null URL gives a null image instead of an ImageIcon error.
		if (url == null)
			return null;
		ImageIcon icon = new ImageIcon(url);
		return icon.getImage();
	}
	
	@Override
	public void setVisible(boolean b) {
		super.setVisible(b);
		// Fully maximized frames are left where the platform put them; all other states are pulled
		// back onto the screen.
		if ((getExtendedState() & JFrame.MAXIMIZED_BOTH) != JFrame.MAXIMIZED_BOTH) {
			keepOnScreen();
		}
	}
	
	/**
	* Moves this frame so that its top-left corner does not lie above or
	* left of the usable bounds of its screen.
	*/
	protected void keepOnScreen() {
			GraphicsConfiguration gc = SwingUtil.findScreenConfiguration(false, this);
			
			if  (gc != null) {
				GraphicsDevice gd = gc.getDevice();
				Rectangle gcBounds = SunGraphicsEnvironment.getUsableBounds(gd);
				if (gcBounds == null)
					return;
				Point p = getLocation();
				if (p == null)
					return;
				// Only the top-left corner is clamped. For example, (-20, 5) with usable bounds
				// starting at (0, 0) becomes (0, 5). Overflow past the right or bottom edge is not
				// changed.
				if (p.x < gcBounds.x)
					p.x = gcBounds.x;
				if (p.y < gcBounds.y)
					p.y = gcBounds.y;
				setLocation(p);
			}
	}
	
	/**
	* Packs this window to its content while keeping
	* at least its current width, without repositioning the window.
	*/
	public void fitToContent() {
		//1. Back up current calculated minimum size
		Dimension minSize = null;
		// Example: no minimum set and a width of 400 gives a temporary minimum of 400x0, so pack
		// can grow the frame but not narrow it. The minimum is then restored to null.
		if (isMinimumSizeSet())
			minSize = getMinimumSize();
		
		//2. Setup new minimum size
		setMinimumSize(new Dimension(Math.max(minSize != null ? minSize.width : 0, getWidth()), minSize != null ? minSize.height : 0));
		pack();
		
		//3. Restore minimum size
		setMinimumSize(minSize);
	}
	
	/**
	* Resizes this window to the screen size.
	* This method does <i>not</i> reposition the window.
	*/
	public void maximize() {
		setSize(Toolkit.getDefaultToolkit().getScreenSize());
	}
	
	/**
	* Packs and places this window in the center of the screen.
	* @see #maximize()
	*/
	public void centerOnScreen() {
		pack();
		setLocationRelativeTo(null); //center on screen	
	}
}
