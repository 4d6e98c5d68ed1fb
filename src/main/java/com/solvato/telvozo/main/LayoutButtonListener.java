/*
 * Shows the layout chooser popup next to the header's layout button whenever that button fires an
 * action.
 */
package com.solvato.telvozo.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LayoutButtonListener implements ActionListener {
    final HeaderPanel header;

    LayoutButtonListener(HeaderPanel header) {
        this.header = header;
    }

    public void actionPerformed(ActionEvent e) {
        header.showLayoutChooser(header.layoutButton);
    }
} // layout action
