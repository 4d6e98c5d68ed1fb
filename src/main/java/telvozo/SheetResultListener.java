/*
 * Receives the option chosen in a Mac option sheet and writes it into the first element of the
 * array shared with confirmSaveChanges, which compares it with YES_OPTION.
 */
package telvozo;

import ch.randelshofer.quaqua.SheetEvent;
import ch.randelshofer.quaqua.SheetListener;

class SheetResultListener
implements SheetListener
{
    SheetResultListener(SamplebankSidebar samplebankSidebar, int ai[]) {
        this.owner = samplebankSidebar;
        this.result = ai;
    }

    public void optionSelected(SheetEvent sheetevent) {
        result[0] = ((Integer) sheetevent.getValue()).intValue();
    }

    final int[] result;
    final SamplebankSidebar owner;
}
