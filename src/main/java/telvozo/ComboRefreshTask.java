/*
 * Task that holds a RecentFilesComboBox reference; its execute step performs no work.
 */
package telvozo;

import com.solvato.util.Task;

class ComboRefreshTask extends Task {
    final RecentFilesComboBox comboBox;

    ComboRefreshTask(RecentFilesComboBox rfcb) {
        comboBox = rfcb;
    }

    @Override
    protected void execute() {
        // nothing to do
    }
}
