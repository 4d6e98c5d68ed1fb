/*
 * Singleton store of MIDI settings on top of UMPreferences, which supplies the prefs node. It
 * keeps the controller class name, the input device by name, three index settings and whether a
 * sysex string is sent after start. Device objects are written as their names and resolved again
 * through MidiManager.findDevice on read.
 */
package com.solvato.telvozo.midi;

import com.solvato.util.UMPreferences;

import java.util.prefs.PreferenceChangeEvent;

import javax.sound.midi.MidiDevice;

public class MidiPreferences extends UMPreferences
{
    private static MidiPreferences instance;

    public static final String INPUT_DEVICE = "midi.input_device";
    public static final String CONTROLLER = "midi.controller";

    public static final String MANUAL_MIDI_DEVICE = "midi.manual.mididevice";
    public static final String MANUAL_MIDI_MAP = "midi.manual.midimap";
    public static final String MIDI_DEVICE = "midi.mididevice";

    public static final String SEND_SYSEX_AFTER_START = "midi.sendsysexafterStart";
    public static final String SYSEX = "midi.sysex";

    public static synchronized MidiPreferences getInstance()
    {
        if (instance == null)
        {
            instance = new MidiPreferences();
        }
        return instance;
    }

    private MidiPreferences()
    {
    }

    /**
     * The controller is reset to an empty name. The input device name is read back through
     * findDevice and stored again, so a saved name that no longer resolves becomes an empty
     * string.
     */
    protected void createDefaultPreferences()
    {
        setMidiController(null);
        setMidiInputDevice(getMidiInputDevice());
    }

    public void setMidiController(Class controllerClass)
    {
        if (controllerClass != null)
            prefs.put(CONTROLLER, controllerClass.getName());
        else
            prefs.put(CONTROLLER, "");
    }

    public void setMidiInputDevice(MidiDevice device)
    {
        // Only the name is stored, and an empty string stands for no device.
        if (device != null)
            prefs.put(INPUT_DEVICE, device.getDeviceInfo().getName());
        else
            prefs.put(INPUT_DEVICE, "");
    }

    public MidiDevice getMidiInputDevice()
    {
        String deviceName = prefs.get(INPUT_DEVICE, null);
        // A missing or empty name gives null without a lookup. Otherwise the result is the first
        // same-named device that has transmitters, or null.
        if (deviceName != null && !deviceName.equals(""))
            return MidiManager.findDevice(deviceName, false);
        return null;
    }

    protected int getKeyCount()
    {
return 2;
    }

    public String getMidiConfiguration()
    {
        // Returns the stored controller class name, which is empty when none was set.
        return prefs.get(CONTROLLER, "");
    }

    public void preferenceChange(PreferenceChangeEvent preferenceChangeEvent)
    {
    }

    public int midi_getManualMidiDeviceIndex() {
        // All three index settings default to 0.
        return prefs.getInt(MANUAL_MIDI_DEVICE, 0);
    }

    public void midi_setManualMidiDeviceIndex(int index) {
        prefs.putInt(MANUAL_MIDI_DEVICE, index);
    }

    public int midi_getManualMidiMapIndex() {
        return prefs.getInt(MANUAL_MIDI_MAP, 0);
    }

    public void midi_setManualMidiMapIndex(int index) {
        prefs.putInt(MANUAL_MIDI_MAP, index);
    }

    public void midi_setMidiDeviceIndex(int index) {
        prefs.putInt(MIDI_DEVICE, index);
    }

    public int midi_getMidiDeviceIndex() {
        return prefs.getInt(MIDI_DEVICE, 0);
    }

    public void setSendSysexMessageAfterStart(boolean selected) {
        prefs.putBoolean(SEND_SYSEX_AFTER_START, selected);
    }

    public boolean isSendSysexMessageAfterStart() {
        // Off by default; getSysexMessage also defaults to an empty string, which sendSysex
        // ignores.
        return prefs.getBoolean(SEND_SYSEX_AFTER_START, false);
    }

    public void setSysexMessage(String text) {
        prefs.put(SYSEX, text);
    }

    public String getSysexMessage() {
        return prefs.get(SYSEX, "");
    }
}
