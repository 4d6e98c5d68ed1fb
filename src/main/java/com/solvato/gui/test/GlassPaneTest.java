/*
 * Builds a window whose content, a table above a dark bar with a "Master" toggle, is wrapped in a
 * JXLayer carrying a SlidingPanel as its glass pane. Selecting the toggle goes through
 * GlassToggleListener to setGlassActive, which slides the panel showing LayoutTestPanel2 in;
 * clearing it slides the panel out. Everything is built and shown by the constructor.
 */
package com.solvato.gui.test;

import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.swingx.JXPanel;

import telvozo.AppIconFrame;
import telvozo.RepaintingTable;
import telvozo.SkinnedToggleButton;
import telvozo.SlidingPanel;

public class GlassPaneTest extends JXPanel
{
    private GlassLayer glassLayer;
    private SlidingPanel glassPane;

    public GlassPaneTest()
        {


        final AppIconFrame appIconFrame = new AppIconFrame("Test");
        appIconFrame.setSize(1280, 1000);

        appIconFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);




        SkinnedToggleButton checkBox = new SkinnedToggleButton("Master");
        checkBox.addItemListener(new GlassToggleListener(this, checkBox));


        // set bottom panel ui

        final JPanel panel1 = new JPanel(new MigLayout("ins 0", "push[]push", "push[]push"));
        panel1.setBackground(new Color(0x333333));
        panel1.setOpaque(true);

        // Lands centered because the bar's layout pushes on both sides of its only cell.
        panel1.add(checkBox, "");


        // build ui
        RepaintingTable tb = new RepaintingTable(40);


        setLayout(new MigLayout("fill","",""));
        add(tb, "grow");
        add(panel1, "dock south");


        // The frame gets the layer rather than this panel, so the glass pane can cover the whole
        // content.
        JXLayer watchedPane = new JXLayer(this);

        appIconFrame.add(watchedPane);

        // create glasslayer

        LayoutTestPanel2 layoutTestPanel = new LayoutTestPanel2();

        glassPane = new SlidingPanel(watchedPane, layoutTestPanel);
        watchedPane.setGlassPane(glassPane);
        appIconFrame.setLocationRelativeTo(null);
        appIconFrame.setVisible(true);
        
        }

    /**
     * glassPane is assigned near the end of the constructor, so a toggle arriving before that
     * would find it null.
     */
    void setGlassActive(boolean selected)
        {
        if (selected)
            glassPane.slideIn(new Runnable[0]);
        else
            glassPane.slideOut(new Runnable[0]);
    }

    public static void main(String[] args)
        {
        new GlassPaneTest();
        }
}
