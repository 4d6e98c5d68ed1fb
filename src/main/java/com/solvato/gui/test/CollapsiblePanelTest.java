/*
 * Standalone demo showing one ExclusiveTaskPane that holds a check box, inside a TaskPaneGroup on
 * a gloss-painted panel. The frame is 800 by 600 and closing it exits the JVM.
 */
package com.solvato.gui.test;

import javax.swing.JCheckBox;
import javax.swing.JFrame;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.GlossPainter;

import telvozo.AppIconFrame;
import telvozo.BorderUtils;
import telvozo.ExclusiveTaskPane;
import telvozo.TaskPaneGroup;

/**
 * Just a little test.
 */
public class CollapsiblePanelTest extends JXPanel {
    private AppIconFrame testFrame = new AppIconFrame("Test");

    public CollapsiblePanelTest() {
        testFrame.setSize(800, 600);
        testFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // The content is built before the panel is added and shown, so the frame first appears
        // complete.
        buildUi();
        testFrame.add(this);
        testFrame.setLocationRelativeTo(null);
        testFrame.setVisible(true);
    }

    public void buildUi() {
        TaskPaneGroup group = new TaskPaneGroup();
        // The group paints no background of its own, letting this panel's GlossPainter show
        // through.
        group.setBackgroundPainter(null);
        group.setOpaque(false);
        this.setBackgroundPainter(new GlossPainter());
        this.setBorder(BorderUtils.createGroupBorder(this));

        ExclusiveTaskPane pane = new ExclusiveTaskPane(group);
        // MigLayout's "debug" constraint draws outlines around the layout cells.
        pane.setLayout(new MigLayout("debug", "[]", "[]"));
        pane.add(new JCheckBox("Test"), "");
        group.addPane(pane);
        add(group);

        pane.setOpaque(false);
        pane.setCollapsed(false);
    }

    public static void main(String argv[]) {
        CollapsiblePanelTest panelTest = new CollapsiblePanelTest();
    }

}
