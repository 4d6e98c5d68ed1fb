package com.solvato.telvozo.midi;

import javax.sound.midi.MidiDevice;

/**
 * Default implementation for a simple
 * MidiDevice listitem.
 */
public class MidiDeviceListItem implements MidiDeviceItem {
    private MidiDevice device = null;
    private String storedName;
    private String key;
    private String customName = null;


    /**
     * Default Constructor
     * Without "backend" device
     *
     * @param keyName
     */
    public MidiDeviceListItem(String keyName) {
        // The stored name comes from the manager's default key, not from a device.
        this.key = keyName;
        this.storedName = MidiManager.getInstance().getDefaultKey(keyName);
    }

    public String getKey() {
        return key;
    }

    /**
     * Constructor.
     * Makes a new wrapper
     * for a base MidiDevice
     *
     * @param device
     */
    public MidiDeviceListItem(MidiDevice device) {
        this.device = device;
        if (device != null && device.getDeviceInfo() != null) {
            this.storedName = this.device.getDeviceInfo().getName().toLowerCase();
        }
    }

    /**
     * This method returns a displayable user name
     *
     * @return String
     */
    public String toString() {
        // Shows the custom name when one is set, since it goes through getName.
        if (device == null) {
            return "no midi";
        }

        if (device.getDeviceInfo() != null) {
            return getName();
        } else {
            return "Unknown Device";
        }
    }

    /**
     * Provide access to the wrapped MidiDevice
     *
     * @return MidiDevice
     */
    public MidiDevice getDevice() {
        return device;
    }

    /**
     * Version of the wrapped MidiDevice
     *
     * @return String
     */
    public String getVersion() {
        if (device == null) {
            return null;
        }
        MidiDevice.Info info = device.getDeviceInfo();
        if (info != null) {
            return info.getVersion();
        } else {
            return "?";
        }
    }

    public String getVendor() {
        if (device == null) {
            return null;
        }
        MidiDevice.Info info = device.getDeviceInfo();
        if (info != null) {
            return info.getVendor();
        } else {
            return "?";
        }
    }


    /**
     * Sets the wrapped MidiDevice
     *
     * @param midiDevice
     */
    public void setDevice(MidiDevice midiDevice) {
        this.device = midiDevice;
    }

    /**
     * A nice String describing the current
     * MidiDevice.
     *
     * @return String
     */
    public String getDescription() {
        if (device == null) {
            return null;
        }
        MidiDevice.Info info = device.getDeviceInfo();
        if (info != null) {
            return info.getDescription();
        } else {
            return "?";
        }
    }

    /**
     * With a device present the custom name is lower-cased too, so numbered duplicates stay
     * distinct.
     */
    public String getDisplayName() {
        if (storedName != null && device == null)
            return storedName;
        return getName().toLowerCase();
    }

    /**
     * Lower-case device name or the default key.
     *
     * @return String
     */
    public String getStoredName() {
        return storedName;
    }

    /**
     * Custom name if set, else the device name.
     *
     * @return String
     */
    public String getName() {
        // The "no midi" check comes before the custom name, so a custom name is ignored while no
        // device is set.
        if (device == null) {
            return "no midi";
        }
        if (customName != null)
        {
            return customName;
        }
        MidiDevice.Info info = device.getDeviceInfo();
        if (info != null) {
            return info.getName();
        } else {
            return "Unknown Device";
        }
    }

    /**
     * Set by the combo model when a device name repeats; null means use the device name.
     */
    public void setCustomName(String customName) {
        this.customName = customName;
    }
}
