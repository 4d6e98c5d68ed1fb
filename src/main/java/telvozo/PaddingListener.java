/*
 * Clamps the slot padding spinner to GeneralOptionsPanel's padding bounds, writing a corrected
 * value back to the spinner. It then passes the value to MainWindow.setSamplerPage and stores it
 * as the slot padding in SystemPreferences.
 */
package telvozo;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.prefs.SystemPreferences;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PaddingListener implements ChangeListener
{
    final GeneralOptionsPanel owner;

    PaddingListener(GeneralOptionsPanel panel)
    {
        owner=panel;
    }

    @Override
    public void stateChanged(ChangeEvent e)
    {
        Integer value=owner.paddingSpinner.getIntegerValue();
        if(value.intValue()<owner.minPadding)
        {
            value=owner.minPadding;
            owner.paddingSpinner.setValue(value);
        }
        // Example: an entered -3 is below the minimum of 0, so the spinner is reset to 0 and 0 is
        // applied.
        if(value.intValue()>owner.maxPadding)
        {
            value=owner.maxPadding;
            owner.paddingSpinner.setValue(value);

        }
        if(value !=null)
        {
            MainWindow.getInstance().setSamplerPage(value.intValue());
            SystemPreferences.getInstance().gui_setSlotPadding(value);

        }
    }
}
