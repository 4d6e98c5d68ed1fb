package telvozo;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;

/**
 * A JButton that can repeatedly fire action events while the mouse is held
 * down on it.
 */
public class MultiFireButton extends JButton implements MouseListener {

	/**
	 * The ActionListener fires an ActionEvent with this command when the user
	 * presses the left mouse button on a multifire enabled button
	 */
	public static final String LEFT_BUTTON_COMMAND = "multifire_left_button";

	/**
	 * The ActionListener fires an ActionEvent with this command when the user
	 * presses the right mouse button on a multifire enabled button
	 */
	public static final String RIGHT_BUTTON_COMMAND = "multifire_right_button";

	/**
	 * The text to set on the button
	 */
	protected String text = null;

	/**
	 * The description of the button, currently not used in any way
	 */
	protected String description;

	/**
	 * Multi firing can be enabled or disabled
	 */
	protected boolean enableMultiFire = false;

	/**
	 * The time between a mouse press and firing the first action event
	 */
	protected int initialDelay = 500;

	/**
	 * The time between two action event firings
	 */
	protected int repeatDelay = 120;

	/**
	 * This corresponds with the component properties that are persisted
	 */
	protected String componentParams;

	/**
	 * The timer used to repeat
	 */
	private Timer fireTimer = null;

	/**
	 * Whether we are using the right or left mouse button
	 */
	boolean rightButtonPressed;

	// this will be set true if the button as an icon that fits the entire
	// button boundary. This is used with the Windows theme that paints
	// buttons for us.
	private boolean skinned;

	/**
	 * Constructor
	 */
	public MultiFireButton() {
		super();

		skinned = false;

		// Only the no-argument constructor turns focus off; the other constructors leave the
		// default.
		setFocusable(false);
	}

	/**
	 * Constructor
	 * 
	 * @param action
	 */
	public MultiFireButton(Action action) {
		super(action);
		skinned = false;
	}

	/**
	 * Constructor
	 * 
	 * @param text
	 */
	public MultiFireButton(String text) {
		super(text);
		skinned = false;
	}

	/**
	 * constructor
	 * 
	 * @param icon
	 */
	public MultiFireButton(Icon icon) {
		super(icon);
		skinned = false;
	}

	/**
	 * Constructor
	 * 
	 * @param text
	 * @param icon
	 */
	public MultiFireButton(String text, Icon icon) {
		super(text, icon);
		skinned = false;
	}

	/**
	 * This corresponds with the component properties that are persisted
	 * 
	 * @return String
	 */
	public String getComponentparams() {
		return componentParams;
	}

	/**
	 * @param componentParams
	 *            The component params string
	 */
	public void setComponentparams(String componentParams) {
		this.componentParams = componentParams;
	}

	/**
	 * @return true if multifire is enabled
	 */
	public boolean isEnableMultiFire() {
		return enableMultiFire;
	}

	/**
	 * @see MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	public void mouseClicked(MouseEvent arg0) {
	}

	/**
	 * Called by the JDK when a mouse has been pressed on this button
	 * 
	 * @see MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	public void mousePressed(MouseEvent event) {
		rightButtonPressed = SwingUtilities.isRightMouseButton(event);
		// Requires setEnableMultiFire to have run once; before that fireTimer is null.
		fireTimer.start();
	}

	/**
	 * Called by the JDK when a mouse has been released on this button
	 * 
	 * @see MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	public void mouseReleased(MouseEvent arg0) {
		fireTimer.stop();
	}

	/**
	 * @see MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	public void mouseEntered(MouseEvent e) {
	}

	/**
	 * @see MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	public void mouseExited(MouseEvent e) {
	}

	/**
	 * 
	 * Fires a new mouse event on the button
	 * 
	 * @param on
	 *            true for a press, false for a release
	 */
	public void doClick(boolean on) {
		// Sends the event straight to this button's listeners, so a press also starts the
		// multifire timer if it is enabled.
		MouseEvent e = null;
		if (on) {
			e = new MouseEvent(this, MouseEvent.MOUSE_PRESSED, System
					.currentTimeMillis(), 0, 1, 1, 1, false, MouseEvent.BUTTON1);
		} else {
			e = new MouseEvent(this, MouseEvent.MOUSE_RELEASED, System
					.currentTimeMillis(), 0, 1, 1, 1, false, MouseEvent.BUTTON1);
		}

		processMouseEvent(e);
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D gr = (Graphics2D) g;
		if (UIManager.getBoolean("um.antialiased"))
			gr.addRenderingHints(AppUIManager.renderingHints);
		super.paintComponent(gr);
	}

	/**
	 * Sets <code>enable</code> property
	 * 
	 * @param enable
	 *            true if multifire is enabled on this button
	 */
	public void setEnableMultiFire(boolean enable) {
		enableMultiFire = enable;

		// First time? Create a new timer
		if (fireTimer == null) {
			fireTimer = new Timer(repeatDelay, new MultiFireActionListener(
					this));
			fireTimer.setInitialDelay(initialDelay);
		}

		// We need to listen to the mouse clicks
		if (enable) {
			// Swing keeps duplicate listeners, so repeated enabling with true adds this listener
			// more than once and each press is handled that many times.
			addMouseListener(this);

		} else {
			// We no longer need to listen to mouse clicks
			removeMouseListener(this);
		}
	}

	/**
	 * used for the anonymous classes to get ref to myself
	 * 
	 * @return MultiFireButton
	 */
	final MultiFireButton getMySelf() {
		return this;
	}

	/**
	 * Sizes the button exactly to its icon and turns off the standard look; without an icon it
	 * only sets the flag.
	 */
	public void setIsSkinnedButton() {
		skinned = true;
		Icon i = getIcon();
		if (i == null)
			return;

		Dimension size = new Dimension(i.getIconWidth(), i.getIconHeight());

		this.setContentAreaFilled(false);
		this.setBorderPainted(false);
		setSize(size);
		setPreferredSize(size);
		setMinimumSize(size);
		setMaximumSize(size);
		setMargin(new Insets(0, 0, 0, 0));
		
	}

	public void superUpdateUI() {
		super.updateUI();
	}

	// we override this to insure that if we have windows, then
	// we put the background on by default. If it's a skinned button, and the
	// background is off, then we let it be off
	@Override
	public void setOpaque(boolean isOpaque) {
		// A classic Windows button that is not skinned always stays opaque, whatever is asked.
		if ((!isOpaque && (SwingUtil.isClassicWindowsLaf() && SwingUtil
				.isWindowsButton(this))) && !skinned)
			isOpaque = true;

		super.setOpaque(isOpaque);
	}

	// allows you to set the selected state without having to notify, useful
	// for when this button is a mutually exclusive button
	public void setSelected(boolean b, boolean silent) {
		// The array is taken before the loop because removing listeners while iterating the live
		// list would skip some.
		ItemListener[] list = getItemListeners();

		if (silent) {
			for (ItemListener l: list)
				removeItemListener(l);
		}

		setSelected(b);

		if (silent) {
			for (ItemListener l: list)
				addItemListener(l);
		}
	}

	public boolean toggle() {
		setSelected(isSelected() ? false : true);

		return isSelected();
	}

	public void simulateButtonDown() {
		// Unlike doClick, no button number is set, so the right-button check sees no right button.
		processMouseEvent(new MouseEvent(this, MouseEvent.MOUSE_PRESSED, System
				.currentTimeMillis(), 0, 1, 1, 1, false));
	}

	public void simulateButtonUp() {
		processMouseEvent(new MouseEvent(this, MouseEvent.MOUSE_RELEASED,
				System.currentTimeMillis(), 0, 1, 1, 1, false));
	}
}
