/*
 * Horizontal row of NamedButtons where a ButtonGroup keeps at most one selected and a map finds
 * each button by its name.
 */
package telvozo;

import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.ButtonGroup;

import net.miginfocom.swing.MigLayout;

public class RadioButtonPanel extends GradientBar {

	private HashMap buttonsByKey = new HashMap();
	private ButtonGroup buttonGroup = new ButtonGroup();
	
	public NamedButton getSelected() {
		for (Enumeration e = buttonGroup.getElements(); e.hasMoreElements();) {
			NamedButton namedButton = (NamedButton) e.nextElement();
			if (namedButton.isSelected()) {
				return namedButton;
			}
		}
		// With none selected, the first child is returned. With no children, getComponent(0)
		// throws ArrayIndexOutOfBoundsException.
		return (NamedButton) getComponent(0);
	}

	public RadioButtonPanel() {
		super();
		
		setLayout(new MigLayout("ins 0, gap 0", "", ""));
	}

	public void addButton(NamedButton namedButton) {
		add(namedButton);
		buttonGroup.add(namedButton);
		// A second button with the same name replaces the first in the map, but both stay in the
		// panel and the group.
		buttonsByKey.put(namedButton.getButtonName(), namedButton);
	}
	
	public NamedButton getButton(String key) {
		return (NamedButton) buttonsByKey.get(key);
	}	

}
