/*
 * Routes action commands from the edit popup menu to clipboard and selection operations on one
 * ClearableField.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditMenuListener implements ActionListener {
    final ClearableField target;

    EditMenuListener(ClearableField target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent e) {
        String menuItemName = e.getActionCommand();
        // Commands not listed here, such as "redo", fall through and do nothing.
        if (menuItemName.equals("undo")) {
            // undo is performed by the menu item's own action
        } else if (menuItemName.equals("copy")) {
            target.copy();
        } else if (menuItemName.equals("cut")) {
            target.cut();
        } else if (menuItemName.equals("delete")) {
            // Delete removes the selected text by replacing it with an empty string.
            target.replaceSelection("");
        } else if (menuItemName.equals("insert")) {
            target.paste();
        } else if (menuItemName.equals("select_all")) {
            target.selectAll();
        }
    }
}
