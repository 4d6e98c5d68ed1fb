/*
 * Task holding a RecentFilesComboBox; its execute override does no work at all.
 */
package telvozo;

import com.solvato.util.Task;

class ComboRefreshTaskAlt extends Task {
    final RecentFilesComboBox comboBox;

    ComboRefreshTaskAlt(RecentFilesComboBox rfcb) {
        comboBox = rfcb;
    }

    @Override
    protected void execute() {
        // nothing to do
    }
}
