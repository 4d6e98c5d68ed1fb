/*
 * A non-opaque styled combo box that records whether it has been activated. Any item selection
 * sets the activated flag through ComboItemListener and fires a COMBOBOX_ACTIVATED property
 * change. notifyItemSelected can drive the same path for the current item. Two named property
 * channels are offered through add and remove helpers, one for activation and one for
 * config-dialog changes. The color fields are only stored and returned here.
 */
package telvozo;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.beans.PropertyChangeListener;

public class ConfigComboBox extends StyledComboBox {

    public static final String CONFIG_DIALOG_CHANGED = "configDialogChanged";
    public static final String COMBOBOX_ACTIVATED = "comboboxActivated";
    private boolean activated = false;
    private Color backgroundColor;
    private Color foregroundColor;

    public ConfigComboBox() {
        initialize();
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(Color backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public Color getForegroundColor() {
        return foregroundColor;
    }

    public void setForegroundColor(Color foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    public boolean isActivated() {
        return activated;
    }

    /**
     * Listeners hear only a real change: setting true twice fires once, with old value false and
     * new value true.
     */
    public void setActivated(boolean activated) {
        boolean oldActivated = isActivated();
        this.activated = activated;

        firePropertyChange(COMBOBOX_ACTIVATED, oldActivated, activated);
    }

    public void addConfigDialogListener(PropertyChangeListener l) {
        addPropertyChangeListener(CONFIG_DIALOG_CHANGED, l);
    }

    public void removeConfigDialogListener(PropertyChangeListener l) {
        removePropertyChangeListener(CONFIG_DIALOG_CHANGED, l);
    }

    public void addComboboxListener(PropertyChangeListener l) {
        addPropertyChangeListener(COMBOBOX_ACTIVATED, l);
    }

    public void removeComboboxListener(PropertyChangeListener l) {
        removePropertyChangeListener(COMBOBOX_ACTIVATED, l);
    }
    
    private void initialize() {
        setOpaque(false);
        
        // The listener holds this combo, so every selection routes back into setActivated(true).
        addItemListener(new ComboItemListener(this));
        
        addPropertyChangeListener(CONFIG_DIALOG_CHANGED, new ConfigChangeListener(this));
    }

    @Override
    public void updateUI() {
        super.updateUI();
    }
    
    /**
     * Fires a synthetic SELECTED event for the current item, so the combo becomes activated even
     * when the selection did not change; with no selection the event's item is null.
     */
    public void notifyItemSelected() {
        fireItemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, getSelectedItem(), ItemEvent.SELECTED));
    }
}
