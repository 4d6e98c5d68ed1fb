package telvozo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.event.InputEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

/**
 * A JToggleButton with skinnable colours that can be drawn as a plain icon.
 */
public class SkinnedToggleButton extends JToggleButton
{
	/**
	 * Colours are read from UIManager when the button is created; later changes to UIManager do
	 * not affect existing buttons.
	 */
	protected Color onBackgroundColor = UIManager.getColor ("checkbox.bgc.on");
	protected Color onForegroundColor = UIManager.getColor ("checkbox.fgc.on");
	protected Color foregroundColor = UIManager.getColor ("checkbox.fgc");
	protected Color backgroundColor = UIManager.getColor ("checkbox.bgc");
	protected Color focusForegroundColor = UIManager.getColor ("checkbox.fgc.focus");
	
	protected String componentParams;
	
	private boolean skinned = false;

	/**
	 * Constructor.
	 */
	public SkinnedToggleButton ()
	{
		super ();

	}

	/**
	 * Constructor.
	 *
	 * @param a Action
	 */
	public SkinnedToggleButton (Action a)
	{
		super (a);
	}

	/**
	 * Constructor.
	 *
	 * @param text String
	 */
	public SkinnedToggleButton (String text)
	{
		super (text);
	}

	/**
	 * Constructor.
	 *
	 * @param icon Icon
	 */
	public SkinnedToggleButton (Icon icon)
	{
		super (icon);
	}

	/**
	 * Constructor.
	 *
	 * @param text String
	 * @param icon Icon
	 */
	public SkinnedToggleButton (String text, Icon icon)
	{
		super (text, icon);
	}

	/**
	 * Constructor.
	 *
	 * @param text   String
	 * @param isOpen boolean
	 */
	public SkinnedToggleButton (String text, boolean isOpen)
	{
		super (text, isOpen);
	}

	/**
	 * Constructor.
	 *
	 * @param icon   Icon
	 * @param isOpen boolean
	 */
	public SkinnedToggleButton (Icon icon, boolean isOpen)
	{
		super (icon, isOpen);
	}

	/**
	 * Constructor.
	 *
	 * @param text   String
	 * @param icon   Icon
	 * @param isOpen boolean
	 */
	public SkinnedToggleButton (String text, Icon icon, boolean isOpen)
	{
		super (text, icon, isOpen);
   }

	public String getComponentparams ()
	{
		return componentParams;
	}

	public void setComponentparams (String componentParams)
	{
		this.componentParams = componentParams;
	}

	public Color getToggleButtonBGC ()
	{
		return backgroundColor;
	}

	public void setToggleButtonBGC (Color backgroundColor)
	{
		this.backgroundColor = backgroundColor;
	}

	public Color getToggleButtonBGC_on ()
	{
		return onBackgroundColor;
	}

	public void setToggleButtonBGC_on (Color clr)
	{
		onBackgroundColor = clr;
	}

	public Color getToggleButtonFGC ()
	{
		return foregroundColor;
	}

	public void setToggleButtonFGC (Color color)
	{
		this.foregroundColor = color;
	}

	public Color getToggleButtonFGC_focus ()
	{
		return focusForegroundColor;
	}

	public void setToggleButtonFGC_focus (Color color)
	{
		this.focusForegroundColor = color;
	}

	public Color getToggleButtonFGC_on ()
	{
		return onForegroundColor;
	}

	public void setToggleButtonFGC_on (Color clr)
	{
		onForegroundColor = clr;
	}

	/**
	 * Paint the component.
	 *
	 * @param g Graphics
	 */
	protected void paintComponent (Graphics g)
	{
		Graphics2D g2 = (Graphics2D) g;

		if (UIManager.getBoolean ("um.antialiased"))
		{
			// Hints are added only when the um.antialiased flag is set; the platform defaults
			// apply otherwise.
			g2.addRenderingHints (AppUIManager.renderingHints);
		}
		super.paintComponent (g2);
	}

	protected void paintComponentOriginal (Graphics2D g2)
	{
		super.paintComponent (g2);
	}

	public void setIsSkinnedButton ()
	{
		// The flag is set even without an icon, so setOpaque stops forcing opacity either way.
		skinned = true;
		Icon icon = getIcon ();

		if (icon == null)
		{
			return;
		}
		setContentAreaFilled (false);
		setBorderPainted (false);
		// Sizes the button exactly to its icon, with no margin, border or content fill, so only
		// the image shows.
		Dimension d = new Dimension (icon.getIconWidth (), icon.getIconHeight ());
		setSize (d);
		setPreferredSize (d);
		setMinimumSize (d);
		setMaximumSize (d);
		setMargin (new Insets (0, 0, 0, 0));

	}

	/**
	 * Sets the state of the button.
	 *
	 * @param selected boolean
	 * @param silent   if true, the item listeners are detached while the state changes
	 */
	public void setSelected (boolean selected, boolean silent)
	{
		// The listeners are taken before any are removed, so the same set is attached again
		// afterwards, in the same order.
		ItemListener[] listener = this.getItemListeners ();

		if (silent)
		{
			for (ItemListener i : listener)
			{
				removeItemListener (i);
			}
		}
		setSelected (selected);

		if (silent)
		{
			for (ItemListener i : listener)
			{
				addItemListener (i);
			}
		}

	}

	public boolean toggle ()
	{
		setSelected (isSelected () ? false : true);
		return isSelected ();
	}

	public void setOpaque (boolean isOpaque)
	{
		// Under the classic Windows look and feel, non-skinned Windows buttons always stay opaque.
		if (((isOpaque == false) && SwingUtil.isClassicWindowsLaf ()) &&
				(SwingUtil.isWindowsButton (this) && (!skinned)))
		{
			isOpaque = true;
		}
		super.setOpaque (isOpaque);
	}
	
	/**
	 * Simulates pressing the button by processing a MOUSE_PRESSED event.
	 */
	public void simulateButtonDown ()
	{
		// The event is placed at (1, 1) with a click count of 1, as a left-button press.
		processMouseEvent (new MouseEvent (this, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis (), InputEvent.BUTTON1_MASK, 1, 1, 1, false, MouseEvent.BUTTON1));
	}
	
	/**
	 * Simulates releasing the button by processing a MOUSE_RELEASED event.
	 */
	public void simulateButtonUp ()
	{
		processMouseEvent (new MouseEvent (this, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis (), InputEvent.BUTTON1_MASK, 1, 1, 1, false, MouseEvent.BUTTON1));
	}
}
