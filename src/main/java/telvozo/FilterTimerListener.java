/*
 * Timer callback of TableRowFilterController; each tick queues a FilterRunnable on the Swing event
 * queue instead of filtering inside the callback.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class FilterTimerListener implements ActionListener {
    final TableRowFilterController controller;

    FilterTimerListener(TableRowFilterController controller) {
        this.controller = controller;
    }

    public void actionPerformed(ActionEvent event) {
        SwingUtilities.invokeLater(new FilterRunnable(this));
    }
}
