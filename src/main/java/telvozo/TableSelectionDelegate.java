package telvozo;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

/**
 * Selection model that forwards every call to the selection model of the first table.
 * Setting a new selection interval clears the selection of that table first.
 */

public class TableSelectionDelegate implements ListSelectionModel {
    /**
     * otherTable is stored but no method shown reads it; every call goes to the selection model of
     * table only.
     */
    protected JTable table, otherTable;
    protected ListSelectionModel model;

    public TableSelectionDelegate(final JTable table, final JTable otherTable) {
        this.table = table;
        this.otherTable = otherTable;
        // The model is captured once here, so a selection model set on the table later is not seen
        // by this delegate.
        model = table.getSelectionModel();
    }

    /**
     * Clears the selection of the table and selects the specified interval.
     *
     * @param index0 one end of the interval.
     * @param index1 the other end of the interval
     * @see #addSelectionInterval
     * @see #removeSelectionInterval
     */
    public void setSelectionInterval(final int index0, final int index1) {
        // Clearing through the table rather than the model also clears its column selection before
        // the new row interval is set.
        table.clearSelection();
        model.setSelectionInterval(index0, index1);
    }

    /**
     * Sets the selection to be the union of the specified interval with the current
     * selection.
     *
     * @param index0 one end of the interval.
     * @param index1 the other end of the interval
     * @see #setSelectionInterval
     * @see #removeSelectionInterval
     */
    public void addSelectionInterval(final int index0, final int index1) {
        model.addSelectionInterval(index0, index1);
    }

    /**
     * Sets the selection to be the set difference of the specified interval and the
     * current selection.
     *
     * @param index0 one end of the interval.
     * @param index1 the other end of the interval
     * @see #setSelectionInterval
     * @see #addSelectionInterval
     */
    public void removeSelectionInterval(final int index0, final int index1) {
        model.removeSelectionInterval(index0, index1);
    }

    /**
     * Returns the first selected index */
    public int getMinSelectionIndex() {
        return model.getMinSelectionIndex();
    }

    /**
     * Returns the last selected index */
    public int getMaxSelectionIndex() {
        return model.getMaxSelectionIndex();
    }

    /**
     * Returns true if the specified index is selected */
    public boolean isSelectedIndex(final int index) {
        return model.isSelectedIndex(index);
    }

    /**
     * Returns the anchor selection index.
     *
     * @see #setAnchorSelectionIndex
     */
    public int getAnchorSelectionIndex() {
        return model.getAnchorSelectionIndex();
    }

    /**
     * Sets the anchor selection index
     *
     * @see #getAnchorSelectionIndex
     */
    public void setAnchorSelectionIndex(final int index) {
        model.setAnchorSelectionIndex(index);
    }

    /**
     * Returns the lead selection index.
     *
     * @see #setLeadSelectionIndex
     */
    public int getLeadSelectionIndex() {
        return model.getLeadSelectionIndex();
    }

    /**
     * Sets the lead selection index
     *
     * @see #getLeadSelectionIndex
     */
    public void setLeadSelectionIndex(final int index) {
        model.setLeadSelectionIndex(index);
    }

    /**
     * Clears the selection. */
    public void clearSelection() {
        model.clearSelection();
    }

    /**
     * Returns true if no elements are currently selected.
     *
     * @return true if this selection is empty, false otherwise
     */
    public boolean isSelectionEmpty() {
        return model.isSelectionEmpty();
    }

    /**
     * Insert length indices beginning before/after index.
     *
     * @see DefaultListSelectionModel#insertIndexInterval
     */
    public void insertIndexInterval(final int index, final int length, final boolean before) {
        model.insertIndexInterval(index, length, before);
    }

    /**
     * Remove the indices in the interval index0,index1 (inclusive) from the selection.
     *
     * @see DefaultListSelectionModel#removeIndexInterval
     */
    public void removeIndexInterval(final int index0, final int index1) {
        model.removeIndexInterval(index0, index1);
    }

    /**
     * Sets whether upcoming changes to the selection should be considered a single event.
     *
     * @param valueIsAdjusting the new value for the property
     * @see #getValueIsAdjusting
     */
    public void setValueIsAdjusting(final boolean valueIsAdjusting) {
        model.setValueIsAdjusting(valueIsAdjusting);
    }

    /**
     * @return the adjusting state of the delegated model
     * @see #setValueIsAdjusting
     */
    public boolean getValueIsAdjusting() {
        return model.getValueIsAdjusting();
    }

    /**
     * Sets the selection mode of the delegated model.
     *
     * @see #getSelectionMode
     */
    public void setSelectionMode(final int selectionMode) {
        model.setSelectionMode(selectionMode);
    }

    /**
     * Return the current selection mode.
     *
     * @see #setSelectionMode
     */
    public int getSelectionMode() {
        return model.getSelectionMode();
    }

    /**
     * Add a listener to the list of objects notified when the selection changes.
     */
    public void addListSelectionListener(final ListSelectionListener listener) {
        model.addListSelectionListener(listener);
    }

    /**
     * Remove a listener from the list of objects notified when the selection
     * changes.
     */
    public void removeListSelectionListener(final ListSelectionListener listener) {
        model.removeListSelectionListener(listener);
    }
}
