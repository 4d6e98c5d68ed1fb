package telvozo;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBankSlot;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

/**
 * Listens to change events of CuePlay checkbox.
 * 
 */
class CuePlayListener implements ItemListener {

  // reference to owner
  final SlotSettingsPanel owner;

  /**
   * Constructs a CuePlayListener.
   * 
   * @param owner
   *          owner of this CuePlayListener
   */
  CuePlayListener(final SlotSettingsPanel owner) {
    this.owner = owner;
  }

  /**
   * @see java.awt.event.ItemListener#itemStateChanged(
   *      java.awt.event.ItemEvent)
   */
  @Override
  public void itemStateChanged(final ItemEvent e) {
    // Only the newly selected button acts, so the group's deselect event does not overwrite the
    // mode. A null selection throws.
    if (e.getStateChange() == ItemEvent.SELECTED) {
      Iterator i = MainWindow.getInstance().getSamplerGrid()
          .getSelectedSlots().iterator();
      while (i.hasNext()) {
        SampleBankSlot s = (SampleBankSlot) i.next();
        // The play mode comes from the action command "0" set in buildControls.
        s.setPlayMode(Integer.valueOf(this.owner.cuePlayBox
            .getActionCommand()));
      }
    }
  }

}
