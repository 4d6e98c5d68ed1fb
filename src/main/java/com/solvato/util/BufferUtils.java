package com.solvato.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;

/**
 * This class contains various utility methods that deal with NIO buffers.
 */
public class BufferUtils {

	/**
	 * Size for byte.
	 * 
	 * @constant
	 */
	public static final int BYTE_SIZE = 1;

	public static final int CHAR_SIZE = 2;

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

	// //////////////////////////////////////////////////////////////////////////
	// Public methods
	// //////////////////////////////////////////////////////////////////////////

	/**
	 * Create a native buffer of the specified size with byte-order corrected
	 * for the platform.
	 * 
	 * @param numBytes
	 *            Size to make the buffer.
	 * @return Constructed buffer.
	 */
	public static ByteBuffer allocateNativeBuffer(int numBytes) {
		// Direct memory lies outside the Java heap. A negative numBytes makes allocateDirect throw
		// IllegalArgumentException.
		ByteBuffer buffer = ByteBuffer.allocateDirect(numBytes);
		// Byte order defaults to BIG_ENDIAN
		buffer.order(ByteOrder.nativeOrder());
		// Views made later with asCharBuffer, asIntBuffer and the rest keep the byte order set
		// above.
		return buffer;
	}

	/**
	 * Create a buffer that can store the specified number of characters.
	 * 
	 * @param numElements
	 *            Number of characters the buffer should be able to store.
	 * @return Constructed <code>CharBuffer</code> object.
	 */
	public static CharBuffer createCharBuffer(int numElements) {
		// Bytes are elements times element size, so 10 chars take 20 bytes. The product is int
		// arithmetic and overflows once numElements passes Integer.MAX_VALUE / CHAR_SIZE.
		return BufferUtils
				.allocateNativeBuffer(numElements * CHAR_SIZE).asCharBuffer();
	}

	/**
	 * Create a buffer that can store the specified number of shorts.
	 * 
	 * @param numElements
	 *            Number of shorts the buffer should be able to store.
	 * @return Constructed <code>ShortBuffer</code> object.
	 */
	public static ShortBuffer createShortBuffer(int numElements) {
		return BufferUtils.allocateNativeBuffer(numElements * SHORT_SIZE)
				.asShortBuffer();
	}

	/**
	 * Create a buffer that can store the specified number of integers.
	 * 
	 * @param numElements
	 *            Number of integers the buffer should be able to store.
	 * @return Constructed <code>IntBuffer</code> object.
	 */
	public static IntBuffer createIntBuffer(int numElements) {
		// Example: 3 ints allocate 12 bytes, and the view has capacity 3.
		return BufferUtils.allocateNativeBuffer(numElements * INT_SIZE)
				.asIntBuffer();
	}

	/**
	 * Create a buffer that can store the specified number of longs.
	 * 
	 * @param numElements
	 *            Number of longs the buffer should be able to store.
	 * @return Constructed <code>LongBuffer</code> object.
	 */
	public static LongBuffer createLongBuffer(int numElements) {
		return BufferUtils.allocateNativeBuffer(numElements * LONG_SIZE)
				.asLongBuffer();
	}

	/**
	 * Create a buffer that can store the specified number of floats.
	 * 
	 * @param numElements
	 *            Number of floats the buffer should be able to store.
	 * @return Constructed <code>FloatBuffer</code> object.
	 */
	public static FloatBuffer createFloatBuffer(int numElements) {
		return BufferUtils.allocateNativeBuffer(numElements * FLOAT_SIZE)
				.asFloatBuffer();
	}

	/**
	 * Create a buffer that can store the specified number of doubles.
	 * 
	 * @param numElements
	 *            Number of doubles the buffer should be able to store.
	 * @return Constructed <code>DoubleBuffer</code> object.
	 */
	public static DoubleBuffer createDoubleBuffer(int numElements) {
		return BufferUtils.allocateNativeBuffer(numElements * DOUBLE_SIZE)
				.asDoubleBuffer();
	}

	/**
	 * Create a copy of the specified buffer.
	 * 
	 * @param origBuffer
	 *            Buffer to copy.
	 * @return A copy of origBuffer.
	 */
	public static ByteBuffer copyBuffer(ByteBuffer origBuffer) {
		// The copy has the full source capacity, but only elements before the source limit are
		// copied. The copy comes back with its position just after the last copied element, so
		// flip or rewind it before reading.
		ByteBuffer newBuffer = allocateNativeBuffer(origBuffer.capacity());
		// rewind sets the position to 0 and keeps the limit. The source is left with its position
		// at its limit.
		origBuffer.rewind();
		newBuffer.put(origBuffer);
		return newBuffer;
	}

	/**
	 * Create a copy of the specified buffer.
	 * 
	 * @param origBuffer
	 *            Buffer to copy.
	 * @return A copy of origBuffer.
	 */
	public static ShortBuffer copyBuffer(ShortBuffer origBuffer) {
		// put copies values, not bytes, so a source in either byte order gives the same values in
		// the native-order copy.
		ShortBuffer newBuffer = createShortBuffer(origBuffer.capacity());
		origBuffer.rewind();
		newBuffer.put(origBuffer);
		return newBuffer;
	}

	/**
	 * Create a copy of the specified buffer.
	 * 
	 * @param origBuffer
	 *            Buffer to copy.
	 * @return A copy of origBuffer.
	 */
	public static IntBuffer copyBuffer(IntBuffer origBuffer) {
		IntBuffer newBuffer = createIntBuffer(origBuffer.capacity());
		origBuffer.rewind();
		newBuffer.put(origBuffer);
		return newBuffer;
	}

	/**
	 * Create a copy of the specified buffer.
	 * 
	 * @param origBuffer
	 *            Buffer to copy.
	 * @return A copy of origBuffer.
	 */
	public static LongBuffer copyBuffer(LongBuffer origBuffer) {
		LongBuffer newBuffer = createLongBuffer(origBuffer.capacity());
		origBuffer.rewind();
		newBuffer.put(origBuffer);
		return newBuffer;
	}

	/**
	 * Create a copy of the specified buffer.
	 * 
	 * @param origBuffer
	 *            Buffer to copy.
	 * @return A copy of origBuffer.
	 */
	public static FloatBuffer copyBuffer(FloatBuffer origBuffer) {
		FloatBuffer newBuffer = createFloatBuffer(origBuffer.capacity());
		origBuffer.rewind();
		newBuffer.put(origBuffer);
		return newBuffer;
	}

	/**
	 * Create a copy of the specified buffer.
	 * 
	 * @param origBuffer
	 *            Buffer to copy.
	 * @return A copy of origBuffer.
	 */
	public static DoubleBuffer copyBuffer(DoubleBuffer origBuffer) {
		DoubleBuffer newBuffer = createDoubleBuffer(origBuffer.capacity());
		origBuffer.rewind();
		newBuffer.put(origBuffer);
		return newBuffer;
	}

	/**
	 * Get the capacity of the buffer in bytes.
	 * 
	 * @param buffer
	 *            Buffer whose capacity is needed.
	 * @return The capacity in bytes or -1 if it cannot be determined.
	 */
	public static int capacityInBytes(Buffer buffer) {
		// A null buffer fails every instanceof test and gets -1, as does any other Buffer type.
		// Example: an IntBuffer of capacity 5 gives 20.
		if (buffer instanceof ByteBuffer) {
			return buffer.capacity();
		}
		if (buffer instanceof CharBuffer) {
			return buffer.capacity() * CHAR_SIZE;
		}
		if (buffer instanceof ShortBuffer) {
			return buffer.capacity() * SHORT_SIZE;
		}
		if (buffer instanceof IntBuffer) {
			return buffer.capacity() * INT_SIZE;
		}
		if (buffer instanceof LongBuffer) {
			return buffer.capacity() * LONG_SIZE;
		}
		if (buffer instanceof FloatBuffer) {
			return buffer.capacity() * FLOAT_SIZE;
		}
		if (buffer instanceof DoubleBuffer) {
			return buffer.capacity() * DOUBLE_SIZE;
		}

		return -1;
	}

	/**
	 * Get the position for the buffer in byte units.
	 * 
	 * @param buffer
	 *            Buffer for which to return the position.
	 * @return position in bytes or -1 if buffer is invalid.
	 */
	public static int positionInBytes(Buffer buffer) {
		// The position counts from the start of the view itself, not from the start of any byte
		// buffer it was made from. Example: a LongBuffer at position 3 gives 24.
		if (buffer != null) {
			if (buffer instanceof ByteBuffer) {
				return buffer.position();
			}
			if (buffer instanceof CharBuffer) {
				return buffer.position() * CHAR_SIZE;
			}
			if (buffer instanceof ShortBuffer) {
				return buffer.position() * SHORT_SIZE;
			}
			if (buffer instanceof IntBuffer) {
				return buffer.position() * INT_SIZE;
			}
			if (buffer instanceof LongBuffer) {
				return buffer.position() * LONG_SIZE;
			}
			if (buffer instanceof FloatBuffer) {
				return buffer.position() * FLOAT_SIZE;
			}
			if (buffer instanceof DoubleBuffer) {
				return buffer.position() * DOUBLE_SIZE;
			}
		}

		return -1;
	}

	/**
	 * Read a String from a given position in a buffer.
	 * 
	 * @param buffer
	 *            Buffer that stores the string.
	 * @param offset
	 *            Position in the buffer at which to start reading.
	 * @param maxLength
	 *            Number of bytes to read.
	 * @return String read.
	 */
	public static String readString(ByteBuffer buffer, int offset, int maxLength) {
		// offset counts from the current position, not from index 0: at position 4 with offset 2,
		// reading starts at byte 6. Exactly maxLength bytes are read. Too few remaining bytes
		// throws BufferUnderflowException, and the position then stays at curPos + offset.
		byte[] tempData = new byte[maxLength];

		int curPos = buffer.position();
		buffer.position(curPos + offset);
		buffer.get(tempData, 0, maxLength);

		// Reset position for buffer.
		buffer.rewind();
		// rewind also drops any mark. The position then returns to curPos, so a successful call
		// leaves the position as it found it.
		buffer.position(curPos);

		// The bytes are decoded with the platform default charset. Padding bytes such as zeros
		// stay in the result as characters.
		return new String(tempData);
	}

}
