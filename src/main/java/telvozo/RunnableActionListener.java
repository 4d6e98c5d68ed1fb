/*
 * Adapts a Runnable to an ActionListener: every action event runs it once, and the event's details
 * are not used.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RunnableActionListener implements ActionListener {

        final LayeredPanel owner;
        final Runnable action;

        RunnableActionListener(LayeredPanel owner, Runnable action) {

            this.owner = owner;
            this.action = action;
        }

        public void actionPerformed(ActionEvent e) {
            action.run();
        }
    }
