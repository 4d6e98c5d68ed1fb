/*
 * Keeps the slot corner size spinner within GeneralOptionsPanel's minimum and maximum, writing any
 * clamped value back to the spinner. It then passes the value to MainWindow.setCellDisplayMode and
 * stores it in SystemPreferences on every change.
 */
package telvozo;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.prefs.SystemPreferences;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class CornerSizeListener implements ChangeListener
{
    final GeneralOptionsPanel owner;

    CornerSizeListener(GeneralOptionsPanel panel)
    {
        owner=panel;
    }

    @Override
    public void stateChanged(ChangeEvent e)
    {
        Integer value=owner.cornerSizeSpinner.getIntegerValue();
        if(value.intValue()<owner.minCornerSize)
        {
            value=owner.minCornerSize;
            owner.cornerSizeSpinner.setValue(value);
        }
        // Example: with the maximum at 50, an entered 70 is reset to 50 before it is applied and
        // saved.
        if(value.intValue()>owner.maxCornerSize)
        {
            value=owner.maxCornerSize;
            owner.cornerSizeSpinner.setValue(value);

        }
        if(value !=null)
        {
            MainWindow.getInstance().setCellDisplayMode(value.intValue());
            SystemPreferences.getInstance().gui_setSlotCornerSize(value);
        }

    }
}
