/*
 * Common read access to a wrapped MidiDevice, shared by list items and icons, plus a way to swap
 * the device.
 */
package com.solvato.telvozo.midi;

import javax.sound.midi.MidiDevice;

public interface MidiDeviceItem {
    String getDescription();

    String getDisplayName();

    String getKey();

    String getStoredName();

    MidiDevice getDevice();

    String getName();

    String getVersion();

    void setDevice(MidiDevice device);
}
