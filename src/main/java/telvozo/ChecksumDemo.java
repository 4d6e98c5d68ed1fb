/*
 * Prints the ChecksumUtils checksum of a fixed seven-byte array to standard output.
 */
package telvozo;

import com.bley.java.util.ChecksumUtils;

public class ChecksumDemo {


	public static void main(String[] args) {

		byte[] data = new byte[] {124,34,23,34,127,99,23};

		System.out.println("checkSum: " + ChecksumUtils.checksum(data));

	}

}
