package telvozo;

import java.io.File;
import java.util.HashMap;

public abstract class KeyMap2 {

    protected String keymapName;

    protected File keymapFile;

    protected String keymapDir = "res/keymaps/";

    protected HashMap bindings;

    public static int pitchBendStatus = 0xe0;
    public static int controlChangeStatus = 0xb0;
    public static int noteOnStatus = 0x90;
    public static int noteOffStatus = 0x80;

    /**
     * The keymap file is resolved under keymapDir as the name plus ".umm"; if it exists it is
     * loaded, otherwise defaults are built and saved.
     */
    public KeyMap2(String keymapName) {
        this.keymapName = keymapName;
        keymapFile = new File(keymapDir + keymapName + ".umm");
        if (keymapFile.exists()) {
            load();
        }
        else {
            createDefaults();
            save();
        }
    }

    /** Fills the bindings when no keymap file exists yet. */
    protected abstract void createDefaults();

    /**
     * Keys serve as both key and value, so lookup relies on MidiKey equality and hashing.
     */
    public MidiKey getBinding(MidiKey key) {
        return (MidiKey) this.bindings.get(key);
    }

    /**
     * The action is stored on the key itself, and the key is then put in as its own value.
     */
    public void setBinding(MidiKey key, BindingAction action) {
        key.setAction(action);
        this.bindings.put(key, key);
    }

    /**
     * The label is the text of the bound key; null when the key is not bound.
     */
    public String getBindingLabel(MidiKey key) {
        MidiKey bound = getBinding(key);
        return bound != null ? bound.getId() : null;
    }

    public void save() {

    }

    public void load() {

    }
}
