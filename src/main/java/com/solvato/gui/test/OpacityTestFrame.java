package com.solvato.gui.test;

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
 * Builds, on the thread that runs it, a frame whose content pane paints a matte and gloss
 * background. It then stacks three sections separated by horizontal separators: a JXTitledPanel, a
 * JXCollapsiblePane with its toggle header, and a JXTaskPane. Each section gets the same
 * non-opaque content, and its default opacity is printed before anything is changed. The
 * collapsible pane and the task pane, with their content panes, are then made non-opaque.
 */
final class OpacityTestFrame implements Runnable {
    public void run() {
        JXFrame frame = new JXFrame("Opacity test for JXCollapsiblePane and JXTitlePanel");
        frame.setDefaultCloseOperation(JXFrame.EXIT_ON_CLOSE);
        frame.setStartPosition(JXFrame.StartPosition.CenterInScreen);

        JXPanel container = new JXPanel(new VerticalLayout());
        // CompoundPainter paints its painters in order, so the gloss is drawn over the matte fill.
        container.setBackgroundPainter(new CompoundPainter(new MattePainter(OpacityHelper.matteColor), new GlossPainter(OpacityHelper.glossColor)));
        frame.setContentPane(container);

        JXTitledPanel titledPanel = new JXTitledPanel("JXTitledPanel");
        // Printed before any setOpaque call, so the output shows the component's default.
        System.out.println("JXTitledPanel default opacity = " + titledPanel.isOpaque());
        // The titled panel keeps its default opacity, unlike the other two sections.
        OpacityHelper.fillContainer(titledPanel.getContentContainer());


        JXCollapsiblePane pane = new JXCollapsiblePane();
        System.out.println("JXCollapsiblePane default opacity = " + pane.isOpaque());
        OpacityHelper.fillContainer(pane.getContentPane());
        //Make the pane and its content pane transparent
        pane.setOpaque(false);
        ((JComponent) pane.getContentPane()).setOpaque(false);

        JXTaskPane taskPane = new JXTaskPane();
        taskPane.setTitle("JXTaskPane");
        System.out.println("JXTaskPane default opacity = " + taskPane.isOpaque());
        OpacityHelper.fillContainer(taskPane.getContentPane());
        //Make the task pane, its first child and its content pane transparent
        taskPane.setOpaque(false);

        ((JComponent) taskPane.getComponent(0)).setOpaque(false);
        ((JComponent) taskPane.getContentPane()).setOpaque(false);

        container.add(OpacityHelper.createPanel(titledPanel));
        container.add(new JSeparator(SwingConstants.HORIZONTAL));
        container.add(OpacityHelper.createPanel(OpacityHelper.createCollapsibleSection(pane), pane));
        container.add(new JSeparator(SwingConstants.HORIZONTAL));
        container.add(OpacityHelper.createPanel(taskPane));

        // pack sizes the frame to the preferred sizes of the stacked sections before it is shown.
        frame.pack();
        frame.setVisible(true);
    }
}
