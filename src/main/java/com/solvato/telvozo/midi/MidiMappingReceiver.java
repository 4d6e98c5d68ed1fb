/*
 * Base receiver that turns incoming MIDI keys into sampler actions. In learning mode each key is
 * collected, and the config panel is told once two keys have arrived. Otherwise the key is looked
 * up in the current sample bank's MIDI map, first against wildcard entries and then exactly, and a
 * play or stop action becomes a mouse press or release on the matching slot button.
 */
package com.solvato.telvozo.midi;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBank;
import com.solvato.telvozo.main.SampleBankManager;
import com.solvato.telvozo.main.SampleSlotButton;
import com.solvato.telvozo.main.SlotAction;
import com.solvato.telvozo.prefs.SystemPreferences;

import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.sound.midi.Receiver;

import telvozo.CryptoHelper;
import telvozo.MidiKey;
import telvozo.MidiKeyReceiver;
import telvozo.MidiSlotConfigPanel;

public abstract class MidiMappingReceiver extends MidiKeyReceiver implements Receiver
{
    /** Key of a device entry chosen by hand in the MIDI settings. */
    public static final String MANUAL_DEVICE = manualLabel;
    /** Key of a known controller entry in the MIDI settings. */
    public static final String CONTROLLER = "controller";

    protected MidiManager controller;
    private boolean learning = false;
    private MidiSlotConfigPanel learnListener = null;

    /**
     * Starting learning clears the keys collected earlier; stopping leaves them in place.
     */
    public void setLearning(boolean learning, MidiSlotConfigPanel learnListener)
    {
        this.learning = learning;
        this.learnListener = learnListener;

        if (this.learning)
        {
            events.clear();
        }
    }

    @Override
    public void dispatchKey(MidiKey key, long timeStamp)
    {
        if (SystemPreferences.getInstance().isMidiLearn())
        {
        }

        if (learning && events != null)
        {
            // At most two keys are kept: a third key clears the pair and starts a new one. Once
            // two keys are held, the panel is told to stop listening.
            if (events.size() >= 2)
            {
                events.clear();
            }
            events.add(key);

            if (learnListener != null && events.size() >= 2)
            {
                learnListener.setMidiListening(false, true);
            }
        }
        else
        {
            // Nothing happens before the bank manager exists or while no bank is displayed.
            if (SampleBankManager.instance == null)
                return;


            SampleBank displayedBank = SampleBankManager.getInstance().getCurrentBank();
            if (displayedBank == null)
                return;

            HashMap midiMap = displayedBank.getMidiMap();
            String action = null;
            // mappings with a wildcard for Data1 or Data2
            for(Object obj : midiMap.keySet())
            {
                for (int i = 1; i < 3; i++)
                {
                    // A map key holding "DataN: *" matches any value. The incoming key's "DataN:
                    // <digits>" is rewritten to "DataN: *" and the whole string is compared, so
                    // "Data2: 100" becomes "Data2: *" while the rest must be equal.
                    if (((String) obj).matches(".*?Data" + i + ":\\s*\\*\\s*.*?"))
                    {
                        String normKey  = key.toString().trim().replaceAll("Data" + i + ":\\s*[0-9]+", "Data" + i + ": \\*");
                        if (normKey.equals(obj))
                        {
                            action = (String) midiMap.get(normKey);
                            // Only for a Data2 wildcard on app versions up to 2.1.0, the manager
                            // records the key's index and raises its flag.
                            if (CryptoHelper.compareVersions(SystemPreferences.getInstance().getAppVersion(), "2.1.0") <= 0 && i == 2) {
                                MidiManager.getInstance().setFlag(true);
                                MidiManager.getInstance().setIndex(key.getIndex());
                            }
                            // This leaves only the inner loop, so the scan goes on, and a later
                            // wildcard match in the map's iteration order replaces the action.
                            break;
                        }
                    }
                }
            }

            // The exact lookup runs only when no wildcard entry matched.
            if (action == null) // exact mapping
                action = (String) midiMap.get(key.toString().trim());

            if (action != null)
            {
                if (action.startsWith(SlotAction.ACTION_PLAY_SAMPLE.key))
                {
                    action = action.replaceFirst(SlotAction.ACTION_PLAY_SAMPLE.key, "").trim();
                    // The text after the play prefix must be a slot number; otherwise
                    // NumberFormatException propagates out of dispatchKey.
                    int slotNumber = Integer.parseInt(action);
                    SampleSlotButton slotButton = MainWindow.getInstance().getSamplerGrid().getSlotButton(slotNumber);
                    if (slotButton != null)
                    {
                        // A synthetic press at (1,1) with one click drives the same path as a
                        // mouse click on the slot; a missing slot does nothing.
                        slotButton.processMouseEvent(
                                new MouseEvent(slotButton,
                                        MouseEvent.MOUSE_PRESSED,
                                        System.currentTimeMillis(), 0, 1, 1, 1, false));
                    }
                }

                // After a play action the string has already been cut down to the number, so this
                // test cannot also fire for the same key.
                if (action.startsWith(SlotAction.ACTION_STOP_SAMPLE.key))
                {
                    int slotNumber = Integer.parseInt(action.replaceFirst(SlotAction.ACTION_STOP_SAMPLE.key, "").trim());
                    SampleSlotButton slotButton = MainWindow.getInstance().getSamplerGrid().getSlotButton(slotNumber);
                    if (slotButton != null)
                    {
                        // The release lets a mapped key stop the sample in the same way a mouse
                        // release would.
                        slotButton.processMouseEvent(
                                new MouseEvent(slotButton,
                                        MouseEvent.MOUSE_RELEASED,
                                        System.currentTimeMillis(), 0, 1, 1, 1, false));
                    }
                }
            }
        }
    }

    protected MidiMappingReceiver()
    {
    }
}
