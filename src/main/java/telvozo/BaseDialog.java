package telvozo;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * Abstract base class for all Dialogs.
 * 
 */
public abstract class BaseDialog extends JDialog {

	public static final String EXECUTE_COMMAND = "execute";

	public static final String CLOSE_COMMAND = "close";

	/**
	 * Created per instance using the concrete subclass's class name.
	 */
	protected Logger logger = Logger.getLogger(getClass().getName());

	/**
	 * Constructor
	 */
	public BaseDialog() {
		super();
		initFrame();
	}

	/**
	 * Constructor
	 * 
	 * @param owner
	 */
	public BaseDialog(Window owner) {
		super(owner);
		initFrame();
	}

	/**
	 * Constructor
	 * 
	 * @param owner
	 * @param modal
	 */
	public BaseDialog(Frame owner, boolean modal) {
		super(owner, modal);
		initFrame();
	}

	/**
	 * Constructor
	 * 
	 * @param owner
	 * @param title
	 */
	public BaseDialog(Window owner, String title) {
		super(owner, title);
		initFrame();
	}

	/**
	 * Constructor
	 * 
	 * @param owner
	 * @param title
	 * @param modal
	 */
	public BaseDialog(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
		initFrame();
	}

	/**
	 * Constructor
	 * 
	 * @param owner
	 * @param title
	 * @param modal
	 * @param gc
	 */
	public BaseDialog(Frame owner, String title, boolean modal,
			GraphicsConfiguration gc) {
		super(owner, title, modal, gc);
		initFrame();
	}

	/**
	 * Constructor
	 * 
	 * @param owner
	 * @param modal
	 */
	public BaseDialog(Dialog owner, boolean modal) {
		super(owner, modal);
		initFrame();
	}

	/**
	 * Constructor
	 * 
	 * @param owner
	 * @param title
	 */
	public BaseDialog(Dialog owner, String title) {
		super(owner, title);
		initFrame();
	}

	/**
	 * Constructor
	 * 
	 * @param owner
	 * @param title
	 * @param modal
	 */
	public BaseDialog(Dialog owner, String title, boolean modal) {
		super(owner, title, modal);
		initFrame();
	}

	/**
	 * Constructor
	 * 
	 * @param owner
	 * @param title
	 * @param modal
	 * @param gc
	 */
	public BaseDialog(Dialog owner, String title, boolean modal,
			GraphicsConfiguration gc) {
		super(owner, title, modal, gc);
		initFrame();
	}

	/**
	 * Constructor
	 * 
	 * @param owner
	 */
	public BaseDialog(Dialog owner) {
		super(owner);
		initFrame();
	}

	/**
	 * Constructor
	 * 
	 * @param owner
	 */
	public BaseDialog(Frame owner) {
		super(owner);
		initFrame();
	}

	/**
	 * Constructor
	 * 
	 * @param owner
	 * @param title
	 */
	public BaseDialog(Frame owner, String title) {
		// Unlike the other constructors, the title is set after initFrame rather than passed to
		// super.
		super(owner);
		initFrame();
		setTitle(title);
	}

	/**
	 * Registers the ok and cancel actions and binds escape to cancel.
	 */
	private void init() {

		// create the ok action
		getRootPane().getActionMap().put(EXECUTE_COMMAND, new OkAction(this));

		// create the cancel action
		getRootPane().getActionMap().put(CLOSE_COMMAND,
				new CancelAction2(this));

		// link the esc keystroke to the cancel action
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), CLOSE_COMMAND);
	}

	/**
	 * Called when the user cancels the dialog, e.g. by hitting escape
	 * 
	 */
	public abstract void cancel();

	/**
	 * Called when the user confirms the dialog
	 * 
	 */
	public abstract void ok();

	/**
	 * Packs the vertical height.
	 */
	public void packHeight() {
		// Keeps the current width and only takes the packed height.
		int w = getWidth();
		pack();
		setSize(w, getHeight());
	}

	/**
	 * Shows the dialog centered in its parent.
	 * 
	 */
	public void showDialog(boolean show) {
		// With no owner the dialog is centred on the screen.
		setLocationRelativeTo(getOwner());
		setVisible(show);
	}

	/** Called by constructors */
	protected void initFrame() {
		// Icons missing from the classpath are skipped, so the list may be empty or hold only some
		// sizes.
		List<Image> iconImages = new ArrayList();
		URL u;

		if ((u = getClass().getResource(
				"/com/solvato/res/pics/icon/app_icon_16x16.png")) != null) {
			iconImages.add(loadImage(u));
		}

		if ((u = getClass().getResource(
				"/com/solvato/res/pics/icon/app_icon_32x32.png")) != null) {
			iconImages.add(loadImage(u));
		}

		if ((u = getClass().getResource(
				"/com/solvato/res/pics/icon/app_icon_64x64.png")) != null) {
			iconImages.add(loadImage(u));
		}

		if ((u = getClass().getResource(
				"/com/solvato/res/pics/icon/app_icon_128x128.png")) != null) {
			iconImages.add(loadImage(u));
		}

		if ((u = getClass().getResource(
				"/com/solvato/res/pics/icon/app_icon_256x256.png")) != null) {
			iconImages.add(loadImage(u));
		}

		if ((u = getClass().getResource(
				"/com/solvato/res/pics/icon/app_icon_512x512.png")) != null) {
			iconImages.add(loadImage(u));
		}

		// The platform chooses the size in the list that suits each place it shows the icon.
		this.setIconImages((List<? extends java.awt.Image>) iconImages);
	}

	protected Image loadImage(URL url) {
		return url == null ? null : new ImageIcon(url).getImage();
	}

}
