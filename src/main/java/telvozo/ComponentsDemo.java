/*
 * Demo entry point with static helpers for building SwingX sample panels. main turns on decorated
 * frames and hands startup to ComponentsDemoLauncher on the event thread. The helpers build a
 * transparent, padded vertical panel from any components, a header row whose button toggles a
 * collapsible pane, and filler content for a container.
 */
package telvozo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.Box;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import org.jdesktop.swingx.JXButton;
import org.jdesktop.swingx.JXCollapsiblePane;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.VerticalLayout;

public class ComponentsDemo {
	/**
	 * Shared demo colours; they are not final, so code in the package or in a subclass can
	 * reassign them.
	 */
	protected static Color primaryColor = new Color(99, 130, 191);
	protected static Color secondaryColor = new Color(184, 207, 229);

	public static void main(String... args) {
		// This affects only frames created afterwards, so it runs before the launcher builds any
		// window.
		JFrame.setDefaultLookAndFeelDecorated(true);

		SwingUtilities.invokeLater(new ComponentsDemoLauncher());
	}

	protected static JXPanel createPanel(Component... components) {
		// Components are stacked top to bottom in the order given, inside a 10-pixel empty margin.
		JXPanel panel = new JXPanel(new VerticalLayout());
		panel.setOpaque(false);
		panel.setBorder(new EmptyBorder(10, 10, 10, 10));
		for (Component component : components) {
			panel.add(component);
		}
		return panel;
	}

	protected static JXPanel createCollapsiblePanel(final JXCollapsiblePane collapsible) {
		JXPanel panel = new JXPanel();
		panel.setOpaque(false);

		panel.add(new JXLabel("JXCollapsiblePane"));
		panel.add(Box.createHorizontalBox());
		// The button is built from the pane's "toggle" action, so clicking it collapses or expands
		// that pane.
		panel.add(new JXButton(collapsible.getActionMap().get("toggle")));

		return panel;
	}

	protected static void fillContainer(Container container) {
		// Replaces whatever layout the container had, then adds a label, a text field and a button
		// from top to bottom.
		container.setLayout(new VerticalLayout());

		JXLabel label = new JXLabel("Some content");
		label.setOpaque(false);
		container.add(label);

		JTextField textField = new JTextField("Write something (if you want to)");
		textField.setOpaque(false);
		container.add(textField);

		JXButton button = new JXButton("Does nothing");
		button.setOpaque(false);
		container.add(button);
	}
}
