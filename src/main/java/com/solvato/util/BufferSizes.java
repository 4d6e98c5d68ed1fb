package com.solvato.util;

/**
 * This interface defines the byte size for the main number representations.
 */
interface BufferSizes {

	/**
	 * Size for byte.
	 * 
	 * @constant
	 */
	public static final int BYTE_SIZE = 1;

	/**
	 * Size for char, one two-byte UTF-16 code unit.
	 */
	public static final int CHAR_SIZE = 2;
	
	/**
	 * Size for short.
	 */
	public static final int SHORT_SIZE = 2;

	/**
	 * Size for int.
	 * 
	 * @constant
	 */
	public static final int INT_SIZE = 4;

	/**
	 * Size for long.
	 * 
	 * @constant
	 */
	public static final int LONG_SIZE = 8;

	/**
	 * Size for float.
	 * 
	 * @constant
	 */
	public static final int FLOAT_SIZE = 4;

	/**
	 * Size for double.
	 * 
	 * @constant
	 */
	public static final int DOUBLE_SIZE = 8;
}
