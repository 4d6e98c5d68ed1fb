/*
 * Connects the demo's Test button to TableDemo.toggleRandomRow, so each click flips a row and
 * times the resulting update.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TestButtonListener implements ActionListener {
    final TableDemo owner;

    TestButtonListener(TableDemo tableDemo) {
        owner = tableDemo;
    }

    public void actionPerformed(ActionEvent e) {

        owner.toggleRandomRow();
    }
}
