/*
 * Stores the select-by-trigger checkbox state in system preferences on every item change. It reads
 * the box itself rather than the event, so the saved value matches what is shown.
 */
package telvozo;

import com.solvato.telvozo.prefs.SystemPreferences;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SelectByTriggerListener
implements ItemListener
{
    SelectByTriggerListener(SamplebankSidebar samplebankSidebar) {
        this.owner = samplebankSidebar;
    }

    @Override
    public void itemStateChanged(ItemEvent itemevent) {
        SystemPreferences.getInstance().g_setSelectSlotByTrigger(owner.selectByTriggerBox.isSelected());
    }

    final SamplebankSidebar owner;
}
