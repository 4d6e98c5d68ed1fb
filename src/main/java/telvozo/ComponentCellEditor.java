/*
 * Cell editor that reuses DefaultCellEditor's checkbox, combo box or text field handling for list
 * cells as well as table cells.
 */
package telvozo;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;

public class ComponentCellEditor extends DefaultCellEditor implements
		ListCellEditor {

	public ComponentCellEditor(final JCheckBox comp) {
		super(comp);
	}
	
	public ComponentCellEditor(final JComboBox comp) {
		super(comp);
	}
	
	public ComponentCellEditor(final JTextField comp) {
		super(comp);
	}
	
	public Component getListEditorComponent(JList list, Object value, boolean isSelected, int index) {
		// Loads the value into DefaultCellEditor's delegate and hands back its single shared
		// editor component. The list, selection flag and index do not affect the result.
		delegate.setValue(value);
		return editorComponent;
	}
}
