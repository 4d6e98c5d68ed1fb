/*
 * A combo box model that keeps the vector it was built from, so callers can read and sort that
 * list through getItems.
 */
package telvozo;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

public class VectorComboBoxModel extends DefaultComboBoxModel {

	private Vector items;

	/**
	 * With this constructor items stays null, so getItems returns null.
	 */
	public VectorComboBoxModel() {
		super();
	}

	public VectorComboBoxModel(Object[] items) {
		this(toVector(items));
	}

	private static Vector toVector(Object[] array) {
		Vector v = new Vector();
		v.ensureCapacity(array.length);
		for (Object o : array) {
			v.addElement(o);
		}
		return v;
	}

	public VectorComboBoxModel(Vector v) {
		super(v);
		this.items = v;
	}

	public Vector getItems() {
		return items;
	}
}
