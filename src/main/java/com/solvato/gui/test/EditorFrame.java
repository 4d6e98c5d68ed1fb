/*
 * Window with a JXEditorPane inside a ScrollPanel wrapped by a SearchResultView, plus a button
 * below it. Pressing the button runs RunSearchListener, which marks the view busy around a call to
 * refreshText.
 */
package com.solvato.gui.test;

import javax.swing.JButton;
import javax.swing.JFrame;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXEditorPane;

import telvozo.ScrollPanel;
import telvozo.SearchResultView;

public class EditorFrame extends JFrame {

    private final JXEditorPane editor;

    public static void main(String[] args) {
        new EditorFrame();
    }

    public EditorFrame() {
        super();

        // The first row grows to fill the window; the second row holds the button at its preferred
        // height.
        setLayout(new MigLayout("fill", "grow", "[grow][]"));
        editor = new JXEditorPane();

        editor.setText("Das ist ein langer langer Text");
        ScrollPanel scrollPane = new ScrollPanel(editor);
        scrollPane.getViewport().setOpaque(false);
        scrollPane.setOpaque(false);
        SearchResultView view = new SearchResultView(scrollPane);


        add(view.getPanel(), "grow");
        JButton button = new JButton("Test");
        button.addActionListener(new RunSearchListener(this, view));
        add(button, "newline");

        setSize(300, 500);
        setVisible(true);


    }

    final void refreshText() {


        editor.setText("");
        // Math.random()*10000000 lies in [0, 10000000), so the remainder mod 10000 lies in [0,
        // 10000) and the cast truncates it to an int from 0 to 9999.
        int sampleAmount = (int) (Math.random() * 10000000 % 10000);
        for (int i = 0; i < 100; i++) {
            // Appends the same number 100 times by re-reading the text each pass; each number is
            // preceded by a newline, so the text starts with an empty line.
            editor.setText(editor.getText() + "\n" + sampleAmount);
        }

    }
}
