/*
 * Shows an EditableList in its own window under the Quaqua look and feel. The constructor installs
 * the look and feel before buildLayout creates any component, so they pick it up; if it is
 * unsupported the error is printed and the current look and feel stays.
 */
package com.solvato.gui.test;

import ch.randelshofer.quaqua.QuaquaLookAndFeel;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import net.miginfocom.swing.MigLayout;

import telvozo.EditableList;

public class LayoutTestPanel extends JPanel
{

    private JFrame frame;

    public LayoutTestPanel()
        {

        try
            {
            UIManager.setLookAndFeel(new QuaquaLookAndFeel());
            } catch (UnsupportedLookAndFeelException e)
            {
            e.printStackTrace();
            }

        frame = new JFrame("test");
        frame.setBounds(0, 0, 800, 600);
        // setBounds put the window at 0,0, but this call then centers it on screen.
        frame.setLocationRelativeTo(null);
        buildLayout();
        frame.add(this);
        frame.setVisible(true);


        }

    private void buildLayout()
        {


        setLayout(new MigLayout("flowx", "[][fill,grow]", ""));


        EditableList el = new EditableList();
        add(el, "grow");
        }


    public static void main(String[] args)
        {
        new LayoutTestPanel();
        }
}
