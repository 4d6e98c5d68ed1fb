/*
 * Entry point and shared builders for an opacity test. main turns on look-and-feel window
 * decorations and schedules OpacityTestFrame on the event dispatch thread. The static helpers wrap
 * components in padded, non-opaque vertical panels, build a header row whose button toggles a
 * collapsible pane, and fill a container with a non-opaque label, text field and button. The two
 * colors feed the test frame's background painters.
 */
package com.solvato.gui.test;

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

public class OpacityHelper {
    protected static Color matteColor = new Color(99, 130, 191);
    protected static Color glossColor = new Color(184, 207, 229);

    public static void main(String... args) {
        // Affects only frames created afterwards, so it must run before OpacityTestFrame builds
        // its frame.
        JFrame.setDefaultLookAndFeelDecorated(true);
        SwingUtilities.invokeLater(new OpacityTestFrame());
    }

    protected static JXPanel createPanel(Component... components) {
        JXPanel p = new JXPanel(new VerticalLayout());
        p.setOpaque(false);
        // A 10 px empty border on every side pads each wrapped group.
        p.setBorder(new EmptyBorder(10, 10, 10, 10));

        for (Component c : components) {

            p.add(c);
        }

        return p;
    }

    protected static JXPanel createCollapsibleSection(final JXCollapsiblePane pane) {
        JXPanel p = new JXPanel();
        p.setOpaque(false);
        p.add(new JXLabel("JXCollapsiblePane"));
        p.add(Box.createHorizontalBox());

        // The button is bound to the pane's "toggle" action from its ActionMap, so clicking it
        // collapses or expands the pane.
        p.add(new JXButton(pane.getActionMap().get("toggle")));
        return p;
    }

    protected static void fillContainer(Container c) {
        // Replaces whatever layout the container had, so the added components stack vertically.
        c.setLayout(new VerticalLayout());

        JXLabel label = new JXLabel("Some content");
        label.setOpaque(false);
        c.add(label);

        JTextField text = new JTextField("Write something (if you want to)");
        text.setOpaque(false);
        c.add(text);

        JXButton button = new JXButton("Does nothing");
        button.setOpaque(false);
        c.add(button);
    }
}
