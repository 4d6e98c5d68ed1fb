package com.solvato.util;

/**
 * This class contains a <code>Runnable</code> object plus a data value.
 *
 */
public abstract class ObjectTask implements Runnable {

	/**
	 * Data carried alongside run(). It stays null until setValue is called.
	 */
	private Object value;

	/**
	 * @param value the value to set
	 */
	public void setValue(Object value) {
		this.value = value;
	}
	
	/**
	 * @return the value
	 */
	public Object getValue() {
		return value;
	}

}
