/*
 * Serves a fixed String array to a combo box, rewriting bracketed entries into readable labels
 * once in the constructor. The selection is just the stored object, and list-data listeners are
 * not kept, so nothing is notified when the selection changes.
 */
package telvozo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

public class LabelledListComboModel implements ComboBoxModel {
	
    private String[] labels;
    private int selectedIndex = 0;
    private Object selectedItem = null;
    private String filter;
    private ArrayList uniqueLabels;

    /**
     * The array is relabeled in place, and this.labels is the same array, so the caller's array
     * changes too. The array must be non-empty: labels[0] is read first, before any relabeling, so
     * selectedItem holds that entry as passed.
     */
    public LabelledListComboModel(String[] labels) {
        this.labels = labels;
        // select first item
        selectedItem = labels[0];
        
        // Holds each matched base label once per occurrence, so Collections.frequency counts how
        // often a label has already been seen.
        uniqueLabels = new ArrayList(labels.length);
        // Relabels "x[name]detail-suffix" entries as "name detail (suffix)", numbering duplicates
        Pattern pattern = Pattern.compile("(.*)\\[(.*)\\](.*)-(.*)");
        for (int i=0;i<labels.length;i++){
	        Matcher m = pattern.matcher(labels[i]);
	        // Example: "hw[USB Mic]Stereo-2" gives group 2 "USB Mic", group 3 "Stereo" and group 4
	        // "2", so the label becomes "USB Mic Stereo (2)". The groups are greedy, so the last
	        // dash splits off group 4. Entries that do not match stay unchanged and are not
	        // counted.
	        if (m.matches()) {
	        	String inBrackets = m.group(2);
	        	String afterBrackets = m.group(3);
	        	String afterDash = m.group(4);
	        	String label = inBrackets+" "+afterBrackets+" ("+afterDash+")";
	        	String baseLabel = label;
	        	// A repeated label gets a number one above its earlier count: the first "USB Mic
	        	// Stereo (2)" stays bare, the second becomes "USB Mic Stereo (2) 2" and the third
	        	// "... 3".
	        	if (uniqueLabels.contains(label)){
	        		int frequency = Collections.frequency(uniqueLabels, label);
	        		label+= " " + (frequency+1);
	        	}
	        	// The base label is recorded rather than the numbered one, so the counts stay per
	        	// base label.
	        	uniqueLabels.add(baseLabel);
	        	labels[i] = label;
	
	        }
        }
    }

    @Override
    public Object getSelectedItem() {
        return selectedItem;
    }

    @Override
    public void setSelectedItem(Object anItem) {
        selectedItem = anItem; // to show the selected item as the combo box is changed
    }

    @Override
    public int getSize() {
        return labels.length;
    }

    @Override
    public Object getElementAt(int index) {
        return labels[index];
    }

    /**
     * Listeners are discarded, so the combo box never receives contents or selection events from
     * this model.
     */
    @Override
    public void addListDataListener(ListDataListener listener) {
    }

    @Override
    public void removeListDataListener(ListDataListener listener) {
    }

    public void setFilter(String s) {
        filter = s;
    }
}
