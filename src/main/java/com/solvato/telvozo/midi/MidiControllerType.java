/*
 * Enumerates the supported MIDI controller types, each tying a device class to a display label;
 * the single constant binds UniversalMidiInput to its label.
 */
package com.solvato.telvozo.midi;

import telvozo.UniversalMidiInput;

public enum MidiControllerType {
    MR_BCD2000(UniversalMidiInput.class, UniversalMidiInput.LABEL);

    public static MidiControllerType[] getAll() {
        return MidiControllerType.class.getEnumConstants();
    }

    public static MidiControllerType fromName(String name) {
        // Enum.valueOf matches the constant name, not the label, and throws
        // IllegalArgumentException for an unknown name.
        return Enum.valueOf(MidiControllerType.class, name);
    }

    MidiControllerType(Class deviceClass, String label) {
        this.deviceClass = deviceClass;
        this.label = label;
    }

    private Class deviceClass;
    private String label;

    public Class getDeviceClass() {
        return deviceClass;
    }

    /**
     * Enum constants are JVM-wide singletons, so a change made here is seen by every user of the
     * constant.
     */
    public void setDeviceClass(Class deviceClass) {
        this.deviceClass = deviceClass;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return getLabel();
    }
}
