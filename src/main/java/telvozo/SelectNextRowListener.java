package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectNextRowListener implements ActionListener {
    private final ColorTableDemo ctd;

    SelectNextRowListener(ColorTableDemo ctd) {
        this.ctd = ctd;
    }

    /**
     * Moves the table selection to the next row.
     */
    public void actionPerformed(ActionEvent e) {
        ctd.table.selectNextRow();
    }
}
