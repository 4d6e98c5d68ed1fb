/*
 * Window with Save and Load buttons next to a RecentFilesComboBox backed by the file boxout.xml.
 * The combo is kept in a static field so the stateless SaveListener and LoadListener can reach it
 * through save and load; main must run first, since both methods dereference it.
 */
package com.solvato.gui.test;

import java.io.File;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import telvozo.RecentFilesComboBox;
import telvozo.VectorComboBoxModel;

public class SaveLoadDemo
{
    /**
     * null until main assigns it.
     */
    private static RecentFilesComboBox store;

    public static void main(String[] args)
        {

        try
            {
            // If the platform look and feel can't be set, the error is printed and Swing's default
            // stays.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            } catch (ClassNotFoundException e)
            {
            e.printStackTrace();
            } catch (InstantiationException e)
            {
            e.printStackTrace();
            } catch (IllegalAccessException e)
            {
            e.printStackTrace();
            } catch (UnsupportedLookAndFeelException e)
            {
            e.printStackTrace();
            }

        JFrame frame = new JFrame();

        // Disposing instead of exiting lets the JVM end only once no displayable windows or other
        // non-daemon threads remain.
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);


        JPanel panel = new JPanel();


        // Relative path, resolved against the JVM's working directory.
        File file = new File("boxout.xml");

        Vector<String> strings = new Vector<>();
        // Seeds the model with four entries, one containing non-ASCII letters.
        strings.add("Lena Brandt üöä");
        strings.add("Paula");
        strings.add("Jana Köhler");
        strings.add("Bruno");

        store = new RecentFilesComboBox(file, new VectorComboBoxModel(strings));

        JButton saveB = new JButton("Save");
        saveB.addActionListener(new SaveListener());
        panel.add(saveB);

        JButton loadB = new JButton("Load");
        loadB.addActionListener(new LoadListener());
        panel.add(loadB);

        panel.add(store);


        frame.add(panel);

        frame.pack();
        frame.setVisible(true);
        }

    static void load()
        {
        store.load();
        }

    static void save()
        {
        store.save();
        }

}
