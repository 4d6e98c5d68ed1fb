/*
 * Singleton that owns the open MIDI input and output ports and routes messages through them. start
 * opens the input saved in MidiPreferences, pairs it with the output port of the same name,
 * attaches a UniversalMidiInput as the receiver of the input's transmitter and can send the saved
 * sysex string; close tears these down again. Outgoing messages go through the output receiver
 * with an increasing tick as their timestamp. It also runs a MIDI-learn sweep on a SwingWorker and
 * holds a flag and an index that MidiMappingReceiver sets when a Data2 wildcard mapping matches.
 */
package com.solvato.telvozo.midi;

import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.SysexMessage;
import javax.sound.midi.Transmitter;
import javax.swing.SwingWorker;

import telvozo.MidiKey;
import telvozo.UniversalMidiInput;

public class MidiManager implements PreferenceChangeListener
{
    private static MidiManager instance = null;
    private static Logger logger;
    private MidiPreferences prefs;
    private MidiMappingReceiver mapper;

    /**
     * Static, and set to true once close has run; nothing here resets it.
     */
    public static boolean closed = false;

    private MidiDevice outDevice;
    private MidiDevice inDevice;

    private Receiver outReceiver;

    private Transmitter inTransmitter;

    /**
     * Read only through nextTimestamp, so the first message sent gets 1.
     */
    private long tick = 0;

    private Properties properties = null;

    private boolean running = false;

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * gibt einen eindeutigen MidiTimestamp zur√ºck
     *
     * @return long
     */
    public long nextTimestamp() {
        // The pre-increment gives each call a new value (1, 2, 3 and so on); it is a sequence
        // number, not elapsed microseconds.
        tick++;
        return tick;
    }

    /**
     * Lazy creation under the class lock; the first call also sets the static logger and registers
     * with MidiPreferences.
     */
    public synchronized static MidiManager getInstance() {
        if (instance == null) {
            instance = new MidiManager();
        }
        return instance;
    }

    /**
     * Returns the first device whose name matches exactly and that works in the requested
     * direction: an in-device needs receivers, otherwise transmitters are needed. MidiPreferences
     * asks with false, so the saved input name resolves to a device that transmits. Returns null
     * when nothing matches.
     */
    public static MidiDevice findDevice(String midiDeviceName, boolean isInDevice) {
        MidiDevice.Info[] midiInfo = MidiSystem.getMidiDeviceInfo();
        MidiDevice device = null;
        MidiDevice.Info info;
        for (int i = 0; i < midiInfo.length; i++) {
            info = midiInfo[i];
            logger.info("MidiDevice " + i + ": " + info);
            if (info.getName().equals(midiDeviceName)) {
                try {
                    device = MidiSystem.getMidiDevice(info);
                    // getMaxTransmitters and getMaxReceivers return -1 for unlimited, so any
                    // non-zero count means that side of the port exists.
                    boolean hasOutput = device.getMaxTransmitters() != 0;
                    boolean hasInput = device.getMaxReceivers() != 0;
                    if (!hasInput && isInDevice) continue;
                    if (!hasOutput && !isInDevice) continue;
                    // A MidiUnavailableException moves the loop on to the next entry, which may
                    // carry the same name.
                    return MidiSystem.getMidiDevice(info);
                } catch (MidiUnavailableException e) {
                    // just try the next device...
                }
            }
        }
        return null;
    }

    /**
     * Registering here makes preference edits reach preferenceChange, which only logs the key and
     * the new value.
     */
    private MidiManager() {
        logger = Logger.getLogger(this.getClass().getName());

        prefs = MidiPreferences.getInstance();
        prefs.addPreferencesChangeListener(this);
    }

    public void preferenceChange(PreferenceChangeEvent preferenceChangeEvent)
    {
        logger.info(preferenceChangeEvent.getKey() + "=" + preferenceChangeEvent.getNewValue());
        String key = preferenceChangeEvent.getKey();

    }

    /**
     * Shuts down in this order: the mapping receiver, a transmitter obtained from the input, the
     * input port, then the output port. A failure is logged and the next step still runs. Ports
     * that are already closed are skipped, and the fields keep their references.
     */
    public void close()
    {
        if (mapper != null) {
            logger.info("Close Midi Receiver...");
            try {
                mapper.close();
            } catch (Exception e) {
                logger.log( Level.WARNING, "", e );
            }
        }
        if (inDevice != null && inDevice.isOpen()) {
            Transmitter transmitter = null;
            try {
                transmitter = inDevice.getTransmitter();
                if (transmitter != null) {
                    logger.info("Close MIDI Transmitter...");
                    transmitter.close();
                }
            } catch (MidiUnavailableException e) {
                logger.log( Level.WARNING, "", e );
            }
            try {
                logger.info("Close IN Port...");
                inDevice.close();
            } catch (Exception e) {
                logger.log( Level.WARNING, "", e );
            }
        }
        if (outDevice != null && outDevice.isOpen()) {
            outDevice.close();
        }
        closed = true;
    }

    public MidiDevice getInDevice() {
        return inDevice;
    }

    /**
     * Lists devices that can transmit, which are the candidate inputs, and leaves out the Java
     * Sound real-time sequencer by its class name; a device that fails to load is logged and left
     * out.
     */
    public ArrayList listTransmitterDevices() {
        MidiDevice.Info[] midiInfo = MidiSystem.getMidiDeviceInfo();
        ArrayList result = new ArrayList();
        MidiDevice device;
        for (MidiDevice.Info info : midiInfo) {
            System.out.println("midiInfo = " + info);
            boolean hasOutput = false;
                device = null;
                try {
                    device = MidiSystem.getMidiDevice(info);

                    String deviceClassName = device.getClass().getName();
                    hasOutput = device.getMaxTransmitters() != 0;

                    if (hasOutput && !deviceClassName.equals("com.sun.media.sound.RealTimeSequencer")) {
                        result.add(device);
                    }
                } catch (Exception e) {
                    logger.log( Level.WARNING, "", e );
                }

        }
        return result;
    }

    /**
     * Lists devices that accept messages, which are the candidate outputs; openOutputMatchingInput
     * picks from these.
     */
    public ArrayList listReceiverDevices()
    {
        ArrayList result = new ArrayList();
        MidiDevice.Info[] midiInfo = MidiSystem.getMidiDeviceInfo();
        boolean hasInput = false;

        for (MidiDevice.Info info : midiInfo) {
            hasInput = false;
            MidiDevice midiDevice = null;
            try {
                midiDevice = MidiSystem.getMidiDevice(info);

                hasInput = midiDevice.getMaxReceivers() != 0;
                if (hasInput) {
                    result.add(midiDevice);
                }
            } catch (Exception e) {
                logger.log( Level.WARNING, "", e );
            }
        }
        return result;
    }

    /**
     * Returns the mapper when one is attached. Otherwise it returns the receiver currently set on
     * a transmitter of the input, which may be null, and it returns null when there is no input or
     * no transmitter can be had.
     */
    public Receiver getReceiver() {
        if (mapper != null)
        {
            return mapper;
        }
        else
        {
            Transmitter transmitter = null;
            try {
                if (inDevice == null) return null;
                transmitter = inDevice.getTransmitter();
                Receiver receiver = transmitter.getReceiver();
                return receiver;
            } catch (MidiUnavailableException e) {
                logger.log( Level.WARNING, "", e );
                return null;
            }
        }
    }

    public Receiver getOutputReceiver()
    {
        if (outReceiver != null)
        {
            return outReceiver;
        }
        else
        {
            return null;
        }
    }

    /**
     * The input must be opened first, because openOutputMatchingInput compares against inDevice's
     * name. The sysex goes out only if an output was opened, since sendSysex needs outReceiver.
     * running is set to true whatever the outcome.
     */
    public void start()
    {
        // openInput reports true even for a null device, so with no saved input the mapper is
        // still attached, and attachReceiver only logs that the port is null.
        boolean mapperOpen = openSavedInput();
        boolean outOpen = openOutputMatchingInput();

        if (mapperOpen)
        {
            attachMapper();
        }

        if (prefs.isSendSysexMessageAfterStart())
        {
            sendSysex(prefs.getSysexMessage());
        }

        running = true;
    }

    private boolean openSavedInput()
    {
        boolean result = false;
        MidiDevice midi = prefs.getMidiInputDevice();
                result = openInput(midi);
        return result;
    }

    /**
     * Closes the current input, then replaces it and opens the new one unless it is already open.
     * Any exception returns false, with inDevice already pointing at the new device. A null
     * argument returns true and leaves no input.
     */
    public boolean openInput(MidiDevice midiDevice)
    {
        boolean result = false;
        int ok;
        try {
            if (this.inDevice != null)
            {
                try {
                    this.inDevice.close();
                } catch (Exception e) {
                    logger.log( Level.WARNING, "", e );
                }
                logger.info("Midi-Inport (" + this.inDevice.getDeviceInfo().getName() + " closed");
            }
            this.inDevice = midiDevice;

            if (this.inDevice != null && !this.inDevice.isOpen())
            {
                this.inDevice.open();
                logger.info("Midi-Inport (" + this.inDevice.getDeviceInfo().getName() + " opened");
            }

            result = true;
        } catch (Exception e) {
            logger.log( Level.WARNING, "", e );
        }

        return result;
    }

    /**
     * Pairs the input with the first receiver-capable device that bears the same name; returns
     * false when there is no input or no match.
     */
    private boolean openOutputMatchingInput() {
        ArrayList<MidiDevice> outDevices = listReceiverDevices();

        for (MidiDevice midiDevice : outDevices) {

            if (inDevice!=null && inDevice.getDeviceInfo().getName().equals(midiDevice.getDeviceInfo().getName()))
            {
                System.out.println("midiDevice = " + midiDevice.getDeviceInfo());

                return openOutput(midiDevice);
            }
        }

        return false;
    }

    /**
     * Closes the previous output, opens the given one and takes its receiver for sendMessage and
     * sendSysex. Failures are logged and return false; because outDevice is assigned before open,
     * it already points at the new device.
     */
    public boolean openOutput(MidiDevice midiDevice)
    {
        boolean result = false;
        int ok;
        try {
            if (this.outDevice != null)
            {
                try {
                    this.outDevice.close();
                } catch (Exception e) {
                    logger.log( Level.WARNING, "", e );
                }
                logger.info("Midi-Outport (" + this.outDevice.getDeviceInfo().getName() + " closed");
            }
        this.outDevice = midiDevice;
            this.outDevice.open();
            outReceiver = outDevice.getReceiver();
            logger.info("Midi-Output (" + this.outDevice.getDeviceInfo().getName() + " opened");
            result = true;
        } catch (Exception e) {
            logger.log( Level.WARNING, "", e );
        }
        return result;
    }

    private void attachMapper() {
            attachReceiver(new UniversalMidiInput(this));
    }

    /**
     * The previous mapper is closed only when a different one is passed, so reattaching the same
     * instance keeps it alive. The transmitter from an earlier attach is closed, a fresh one is
     * taken from the input, its current receiver is closed and the mapper is set in its place, so
     * one mapper listens at a time.
     */
    public void attachReceiver(MidiMappingReceiver mapper) {
        if (this.mapper != null && this.mapper != mapper) {
            this.mapper.close();
        }
        this.mapper = mapper;
        if (inDevice != null)
        {
            Transmitter transmitter;
            try {
                if (inTransmitter != null) {
                    inTransmitter.close();
                    inTransmitter = null;
                }
                transmitter = inDevice.getTransmitter();
                inTransmitter = transmitter;
                if (transmitter != null) {
                    Receiver old = transmitter.getReceiver();
                    if (old != null) {
                        old.close();
                    }
                    transmitter.setReceiver(mapper);
                } else {
                    logger.warning("No Transmitter available (NULL)");
                }
            } catch (MidiUnavailableException e1) {
                logger.log( Level.WARNING, "", e1 );
            }
        }
        else
        {
            logger.info("Midi-InPort is null!");
        }

    }

    /**
     * Requires a non-null inDevice; unlike openInput it reopens the existing port and never swaps
     * it.
     */
    public void startInput() {
        logger.info("Start MidiController");
        if (!inDevice.isOpen()) {
            try {
                inDevice.open();
            } catch (MidiUnavailableException e) {
                logger.log( Level.WARNING, "", e );
            }
        }
    }

    /**
     * Requires a non-null inDevice; closing the port leaves the mapper and the transmitter fields
     * as they are.
     */
    public void stopInput() {
        if (inDevice.isOpen()) {
            inDevice.close();
        }
    }

    /**
     * @param type erkennen
     * @return String
     */
    public String getDefaultKey(String type) {
        // The type is not read, so every caller gets the no-device key.
        return MidiMappingReceiver.noDeviceKey;
    }

    public Properties getProperties() {
        return null;
    }

    /**
     * Drops the message silently when no output is open or the message is null; each sent message
     * gets the next tick as its timestamp.
     */
    public void sendMessage(MidiMessage message, boolean echo) {
        if (outReceiver == null)
            return;


        try {
            if (message!=null)
                outReceiver.send(message, nextTimestamp());

        } catch (Exception err) {
            logger.log( Level.WARNING, "", err );
        }
    }

    /**
     * @param text sysex hex String
     */
    public void sendSysex(String text) {

        // A null or empty string sends nothing, and empty is the default of the saved sysex
        // preference.
        if (text == null || text.length() <= 0)
            return;

        text = text.toLowerCase();
        text = text.replace(" ", "");
        // Two hex digits make one byte, after lowercasing and removing spaces. An odd trailing
        // digit is dropped: "0a 1b c" becomes "0a1bc", five characters, so two bytes. Any pair
        // that fails to parse ends the call without sending.
        byte[] data = new byte[text.length() / 2];

        for (int i = 0; i < data.length; i++) {
            try {

            data[i] = (byte) Integer.parseInt(text.substring(i*2, i*2+2), 16);
            } catch (Exception e) {
                System.out.println("e = " + e);
                return;
            }
        }
        SysexMessage sx = new SysexMessage();
        try {
            sx.setMessage(data, data.length);
        } catch (InvalidMidiDataException e) {
            logger.log( Level.WARNING, "", e );
        }

        // A timestamp of -1 tells the receiver that the message carries no time.
        if (outReceiver != null && sx!=null)
            outReceiver.send(sx, -1L); // "Dump" timestamp -1
    }

    private SwingWorker worker;
    private boolean busy = false;
    /**
     * Written by MidiSweepWorker after each send and returned when the sweep is cancelled.
     */
    MidiKey lastEvent;

    /**
     * Acts as a toggle. With no sweep running and a sample given, it starts MidiSweepWorker and
     * returns null. A second call, or a call with a null sample, cancels the worker and returns
     * lastEvent, which is the sample object as the sweep last set it, or null if no worker was
     * ever started.
     */
    public MidiKey toggleLearn(MidiKey sample) {

        if (isBusy() || sample==null) {
            if (worker!=null) {
                worker.cancel(true);
                this.setBusy(false);
                return lastEvent;
            }
            return null;
        }
        this.setBusy(true);
        worker = new MidiSweepWorker(this, sample);
        worker.execute();
        return null;
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    /**
     * Set together with flag by MidiMappingReceiver, from the incoming key's index, when a Data2
     * wildcard mapping matches and the app version is at most 2.1.0; it is -1 until then.
     */
    private int index = -1;

    public void setIndex(int index) {

        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    private boolean flag = false;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }

    /**
     * True when getReceiver finds either the mapper or a receiver on the input's transmitter.
     */
    public boolean isReceiverReady()
    {
        return getReceiver() != null;
    }
}
