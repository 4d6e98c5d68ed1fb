/*
 * An image icon that wraps a MidiDevice and exposes its info through the MidiDeviceItem accessors.
 * It is built either around a device, storing the lower-cased device name, or around a key with no
 * device, storing MidiManager's default key. In both cases the image can be swapped between two
 * URLs set beforehand. The text accessors return null or placeholders when the device or its info
 * is missing.
 */
package com.solvato.telvozo.midi;

import java.net.URL;

import javax.sound.midi.MidiDevice;
import javax.swing.ImageIcon;

public class MidiDeviceIcon extends ImageIcon implements MidiDeviceItem {
    private MidiDevice device = null;
    private String storedName;
    private String key;
    private URL defaultIconUrl;
    private URL altIconUrl;

    public MidiDeviceIcon(MidiDevice device) {
        this.device = device;
        if (device != null && device.getDeviceInfo() != null) {
            // The name is stored lower-cased so getDisplayName gives the same case with or without
            // a device; key stays null for this constructor.
            this.storedName = this.device.getDeviceInfo().getName().toLowerCase();
        }
    }

    public MidiDeviceIcon(String keyName) {
        this.key = keyName;
        // getDefaultKey ignores its argument and returns MidiMappingReceiver.noDeviceKey, so every
        // icon built from a key stores the same name.
        this.storedName = MidiManager.getInstance().getDefaultKey(keyName);
    }

    public String getKey() {
        return key;
    }



    public void useDefaultIcon() {
        // A null URL leaves the current image, so the URLs must be set through the setters below
        // first.
        if (defaultIconUrl != null)
            setImage(new ImageIcon(defaultIconUrl).getImage());
    }

    public void useAltIcon() {
        if (altIconUrl != null)
            setImage(new ImageIcon(altIconUrl).getImage());
    }



    public void setDefaultIconUrl(URL url) {
        this.defaultIconUrl = url;
    }

    public void setAltIconUrl(URL url) {
        this.altIconUrl = url;
    }

    public String toString() {
        if (device == null) {
            return "no midi";
        }
        if (device.getDeviceInfo() != null) {
            // Reads as vendor, name, description, then the version in parentheses, each taken
            // straight from the device info.
            return getVendor() + " " + getName()  + " - " + getDescription() + "(" + getVersion() + ")";
        } else {
            return "Unknown Device";
        }
    }

    public MidiDevice getDevice() {
        return device;
    }

    public String getVersion() {
        // Returns null without a device but "?" when the device has no info, so callers can tell
        // the two cases apart; vendor and description follow the same rule.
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

    public void setDevice(MidiDevice midiDevice) {
        this.device = midiDevice;
    }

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

    public String getDisplayName() {
        // Without a device the stored name wins. With a device the live name is lower-cased, and
        // with neither the result is "no midi".
        if (storedName != null && device == null)
            return storedName;
        return getName().toLowerCase();
    }

    public String getStoredName() {
        return storedName;
    }

    public String getName() {
        if (device == null) {
            return "no midi";
        }
        MidiDevice.Info info = device.getDeviceInfo();
        if (info != null) {
            return info.getName();
        } else {
            return "Unknown Device";
        }
    }

}
