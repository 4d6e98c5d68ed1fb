package telvozo;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JComponent;

import org.jdesktop.swingx.JXPanel;

/**
 * A dialog of one page at a time: a content panel above a button panel. setContent replaces the
 * page shown; ok and cancel close the dialog.
 */
public class BaseDialog2 extends BaseDialog {

	private JXPanel buttonPanel;

	public BaseDialog2() {
		super();
	}

	public BaseDialog2(Frame owner) {
		super(owner);
	}

	/** Prepares the content pane and the button panel of the first page. */
	protected void initLayout() {
		getContentPane().setLayout(new BorderLayout());
		buttonPanel = createButtonPanel();
	}

	protected void initDialog() {
		initLayout();
	}

	protected JXPanel getButtonPanel() {
		return buttonPanel;
	}

	protected JXPanel createButtonPanel() {
		JXPanel panel = new JXPanel();
		panel.setOpaque(false);
		return panel;
	}

	protected JXPanel createMessagePanel() {
		JXPanel panel = new JXPanel();
		panel.setOpaque(false);
		panel.setBorder(BorderUtils.createGroupBorder(panel));
		return panel;
	}

	protected void setPanels(JComponent content, JComponent buttons) {
		setContent(content, buttons);
	}

	/** Shows the page; a dialog already on screen is resized to it. */
	protected void setContent(JComponent content, JComponent buttons) {
		getContentPane().removeAll();
		getContentPane().add(content, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		if (isShowing()) {
			pack();
		}
		getContentPane().validate();
		repaint();
	}

	@Override
	public void cancel() {
		dispose();
	}

	@Override
	public void ok() {
		dispose();
	}
}
