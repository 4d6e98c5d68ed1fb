package telvozo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ItemListener;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Simple check box which is skinned using the standard checkbox UI properties
 * 
 */
public class SkinnedCheckBox extends JCheckBox {

	// Maximum tip tooltip width in pixels
	private static final int TOOLTIP_WIDTH = 300;

	// Standard checkbox colors
	protected Color checkedFill = UIManager.getColor("checkbox.bgc.on"),
			checkedText = UIManager.getColor("checkbox.fgc.on"),
			text = UIManager.getColor("checkbox.fgc"),
			fill = UIManager.getColor("checkbox.bgc"),
			focusText = UIManager.getColor("checkbox.fgc.focus");

	private String customData;

	public SkinnedCheckBox() {
		super();

		setup();
	}

	/**
	 * Called by each constructor after super, so subclasses overriding it run before their own
	 * fields are initialised.
	 */
	protected void setup() {
		setFocusable(false);
		setIconTextGap(5);
		setOpaque(false);
	}

	public SkinnedCheckBox(Icon i) {
		super(i);

		setup();
	}

	public SkinnedCheckBox(Action a) {
		super(a);

		setup();
	}

	public SkinnedCheckBox(String text) {
		super(text);

		setup();
	}

	public SkinnedCheckBox(String text, Icon i) {
		super(text, i);

		setup();
	}

	public SkinnedCheckBox(Icon i, boolean selected) {
		super(i, selected);

		setup();
	}

	public SkinnedCheckBox(String text, boolean selected) {
		super(text, selected);

		setup();
	}

	public SkinnedCheckBox(String text, Icon i, boolean selected) {
		super(text, i, selected);

		setup();
	}

	/**
	 * Get a string attribute
	 * 
	 * @return String Any data or null
	 */
	public String getCustomData() {
		return customData;
	}

	/**
	 * Set a custom attribute
	 * 
	 * @param customData
	 *            -
	 */
	public void setCustomData(String customData) {
		this.customData = customData;
	}

	/**
	 * Get the background fill when not checked
	 * 
	 * @return Color
	 */
	public Color getFillColor() {
		return fill;
	}

	/**
	 * Set the background fill when not checked
	 * 
	 * @param fill
	 *            Set the non-checked fill
	 */
	public void setFillColor(Color fill) {
		this.fill = fill;
	}

	/**
	 * Get the background fill when checked
	 * 
	 * @return Color Get the fill drawn when checked
	 */
	public Color getCheckedFill() {
		return checkedFill;
	}

	/**
	 * Set the background fill when checked
	 * 
	 * @param checkedFill
	 */
	public void setCheckedFill(Color checkedFill) {
		this.checkedFill = checkedFill;
	}

	/**
	 * Get the text color when not checked
	 * 
	 * @return Color Text color
	 */
	public Color getTextColor() {
		return text;
	}

	/**
	 * Set the text color when not checked
	 * 
	 * @param text
	 */
	public void setTextColor(Color text) {
		this.text = text;
	}

	/**
	 * Get the color when focused
	 * 
	 * @return
	 */
	public Color getFocusTextColor() {
		return focusText;
	}

	/**
	 * Set the color when focused
	 * 
	 * @param focusText
	 */
	public void setFocusTextColor(Color focusText) {
		this.focusText = focusText;
	}

	/**
	 * Get the text color when checked
	 * 
	 * @return Color
	 */
	public Color getCheckedTextColor() {
		return checkedText;
	}

	/**
	 * Set the text color when checked
	 * 
	 * @param checkedText
	 */
	public void setCheckedTextColor(Color checkedText) {
		this.checkedText = checkedText;
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D gr = (Graphics2D) g;
		if (UIManager.getBoolean("um.antialiased"))
			gr.addRenderingHints(AppUIManager.renderingHints);
		super.paintComponent(gr);
	}

	/**
	 * Does nothing by default; subclasses may override.
	 * 
	 */
	public void onSelect() {
	}

	/**
	 * Does nothing by default; subclasses may override.
	 * 
	 */
	public void onDeselect() {
	}

	/**
	 * Fits the size of the button to the icons size
	 * 
	 */
	public void fitToIcon() {
		Icon i = getIcon();
		if (i == null)
			return;

		this.setContentAreaFilled(false);
		this.setBorderPainted(false);
		Dimension size = new Dimension(i.getIconWidth(), i.getIconHeight());

		setSize(size);
		setPreferredSize(size);
		setMinimumSize(size);
		setMaximumSize(size);
	}

	/**
	 * Allows you to set the selected state without having to notify, useful for
	 * when this button is a mutually exclusive button
	 * 
	 * @param b
	 *            true to select
	 * @param silent
	 *            true to prevent including listeners
	 * 
	 */
	public void setSelectedSilently(boolean b, boolean silent) {
		// Item listeners are taken off during the change so that no ItemEvent reaches them, then
		// put back in their original order.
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

	/**
	 * Set the button text as html. The text is wrapped.The button must change
	 * size. Do not use any vertical alignment constants.
	 * 
	 * @param text
	 */
	public void setWrappedText(String text) {
		// The wrapped width is taken from the component, so the layout must give the box a width
		// for the text to wrap.
		setText("<html><div style=\"width:100%;\">" + text + "</div></html>");
	}

	@Override
	public void setToolTipText(String s) {
		// Measured with the box's own font; text wider than 300 pixels is wrapped in a 300 pixel
		// HTML block.
		if (SwingUtilities.computeStringWidth(this.getFontMetrics(this
				.getFont()), s) > TOOLTIP_WIDTH) {
			// We use HTML so long lines of text are wrapped
			super
					.setToolTipText("<html><div style=\"margin:3px;width:"
							+ TOOLTIP_WIDTH + "px;\">" + s + "</div></html>");
		} else {
			super.setToolTipText(s);
		}
	}

	public boolean toggle() {
		setSelected(isSelected() ? false : true);

		return isSelected();
	}

}
