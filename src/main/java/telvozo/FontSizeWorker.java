/*
 * A worker with an empty background step. Its done clears the busy state and gives the table font
 * a random size.
 */
package telvozo;

import org.jdesktop.swingworker.SwingWorker;

class FontSizeWorker extends SwingWorker {
    private final ColorTableDemo ctd;

    FontSizeWorker(ColorTableDemo ctd) {
        this.ctd = ctd;
    }

    protected Object doInBackground() {
        return null;
    }

    protected void done() {
        ctd.scroller.setBusy(false);
        // The random value falls in [0, 30), and anything below 12 is raised to 12, so sizes range
        // from 12 up to just under 30.
        float newFontSize = (float) (Math.random() * 10000 % 30);
        if (newFontSize < 12) newFontSize = 12;
        ctd.table.setFont(ctd.table.getFont().deriveFont(newFontSize));
    }
}
