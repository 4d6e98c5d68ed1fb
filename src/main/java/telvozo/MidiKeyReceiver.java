package telvozo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.swing.ActionMap;

/**
 * Receives MIDI short messages and dispatches them as keys.
 */
public abstract class MidiKeyReceiver implements Receiver {

    public static String manualLabel = "manual";
    public static String noDeviceLabel = "No Device";
    public static String noDeviceKey = "no_device";

    protected ActionMap actionMap;

    /** This index provides all the bindings */
    protected KeyMap2 keymap;

    /** Create a private logger */
    protected Logger logger = Logger.getLogger(getClass().getName());

    protected HashMap keyStates;

    /** Counter for the next message timestamp */
    protected long timestamp = 0;

    /** This is the log of events */
    protected ArrayList events = new ArrayList();

    protected boolean closed = false;

    protected MidiKeyReceiver() {
    }

    /** Return the event history */
    public ArrayList getEvents() { return events; }

    public abstract ActionMap getActionMap();

    public abstract void dispatchKey(MidiKey key, long timestamp);

    /** Reset all keys. */
    public void resetAllKeys() {
        // Send an off message for every channel and data value of each group
        for (MidiKeyGroup group : MidiKeyGroup.all()) {
            // Only channels 0 to 2 are reset, with every data1 value 0 to 127 per group: 3 x 128 =
            // 384 off keys per group.
            for (int channel = 0; channel < 3; channel++) {
                MidiKey key = new MidiKey(channel, group.command);
                for (int data = 0; data <= 127; data++) {
                    key.setData1(data);
                    sendKey(key, false);
                }
            }
        }
    }

    /**
     * Does nothing once closed or for a null key; data2 is 127 for on and 0 for off.
     */
    protected void sendKey(MidiKey key, boolean on) {
        if (!closed) {
            if (key == null) {
                return;
            }

            // Generate the key event
            if (on) {
                key.setData2(127);
            }
            else {
                key.setData2(0);
            }

            // Send failures are only logged, so a reset loop continues past a bad key.
            try {
                send(key.toMessage(), nextTimestamp());
            }
            catch (Exception e) {
                logger.log(Level.WARNING, "", e);
            }
        }
    }

    /**
     * Non-short messages are dropped silently; each short message becomes a new MidiKey stamped
     * with the given timestamp before dispatch.
     */
    @Override
    public void send(MidiMessage mm, long timestamp) {
        // Only concern ourselves with ShortMessage's
        if (!(mm instanceof ShortMessage)) {
            return;
        }

        ShortMessage message = (ShortMessage) mm;
        MidiKey key = new MidiKey(message);
        key.setTimestamp(timestamp);

        dispatchKey(key, timestamp);
    }

    /** Get the next sequence ID. */
    public long nextTimestamp() {
        timestamp += 1;
        return timestamp;
    }
}
