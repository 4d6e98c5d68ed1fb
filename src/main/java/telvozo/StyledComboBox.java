package telvozo;

import com.solvato.util.HC_OS;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.UIManager;

/**
 * ComboBox that uses a compact UI on Windows and ignores selected indexes
 * beyond the number of items.
 * 
 */
public class StyledComboBox extends JComboBox {

	/**
	 * Constructor
	 * 
	 */
	public StyledComboBox() {
		super();
		applyPlatformUI();
	}

	/**
	 * Constructor
	 * 
	 * @param items
	 *            Items to add in the vector
	 */
	public StyledComboBox(Vector items) {
		super(items);
		applyPlatformUI();
	}

	/**
	 * Constructor
	 * 
	 * @param items
	 *            Items to add in the array
	 */
	public StyledComboBox(Object[] items) {
		super(items);
		applyPlatformUI();
	}

	/**
	 * Constructor
	 * 
	 * @param model
	 *            ComboBoxModel
	 */
	public StyledComboBox(ComboBoxModel model) {
		super(model);
		applyPlatformUI();
	}

	/**
	 * Called after each constructor; on other systems the look and feel's own UI stays.
	 */
	public void applyPlatformUI() {
		if (HC_OS.isWindows())
			setUI(new CompactComboBoxUI());
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D gr = (Graphics2D) g;
		if (UIManager.getBoolean("um.antialiased"))
			gr.addRenderingHints(AppUIManager.renderingHints);
		super.paintComponent(gr);
	}
	
	/**
	 * @see javax.swing.JComboBox#setSelectedIndex(int)
	 */
	@Override
	public void setSelectedIndex(int index) {
		// Out-of-range indexes at the top are dropped silently; a negative index still reaches
		// JComboBox.
		if (index < getItemCount()) {
			super.setSelectedIndex(index);
		}
	}
}
