package telvozo;

import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.jdesktop.swingx.JXCollapsiblePane;
import org.jdesktop.swingx.JXFrame;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTitledPanel;
import org.jdesktop.swingx.VerticalLayout;
import org.jdesktop.swingx.painter.CompoundPainter;
import org.jdesktop.swingx.painter.GlossPainter;
import org.jdesktop.swingx.painter.MattePainter;

/**
 * Builds the ComponentsDemo frame: a titled panel, a collapsible pane and a task pane, each made
 * transparent over a painted background.
 */
class ComponentsDemoLauncher implements Runnable {

	public void run() {
		JXFrame frame = new JXFrame("SwingX components");
		frame.setDefaultCloseOperation(JXFrame.EXIT_ON_CLOSE);
		frame.setStartPosition(JXFrame.StartPosition.CenterInScreen);

		JXPanel container = new JXPanel(new VerticalLayout());
		container.setBackgroundPainter(new CompoundPainter(new MattePainter(ComponentsDemo.primaryColor), new GlossPainter(ComponentsDemo.secondaryColor)));
		frame.setContentPane(container);

		JXTitledPanel titledPanel = new JXTitledPanel("JXTitledPanel");
		ComponentsDemo.fillContainer(titledPanel.getContentContainer());

		JXCollapsiblePane collapsible = new JXCollapsiblePane();
		ComponentsDemo.fillContainer(collapsible.getContentPane());
		collapsible.setOpaque(false);
		((JComponent) collapsible.getContentPane()).setOpaque(false);

		JXTaskPane taskPane = new JXTaskPane();
		taskPane.setTitle("JXTaskPane");
		ComponentsDemo.fillContainer(taskPane.getContentPane());
		taskPane.setOpaque(false);
		((JComponent) taskPane.getContentPane()).setOpaque(false);

		container.add(ComponentsDemo.createPanel(titledPanel));
		container.add(new JSeparator(SwingConstants.HORIZONTAL));
		container.add(ComponentsDemo.createPanel(ComponentsDemo.createCollapsiblePanel(collapsible), collapsible));
		container.add(new JSeparator(SwingConstants.HORIZONTAL));
		container.add(ComponentsDemo.createPanel(taskPane));

		frame.pack();
		frame.setVisible(true);
	}
}
