/*
 * Copies a fixed file under _stuff to a sibling name with FileUtils2.copyFileChannel and prints
 * whether the copy succeeded.
 */
package telvozo;

import java.io.File;

public class CopyFileDemo {
	public static void main(String[] args) {

		File src = new File("_stuff/java_to_dll.bat");
		File dst = new File("_stuff/java_to_dll_copytest.bat");
		boolean succ = FileUtils2.copyFileChannel( src, dst );

		System.out.println("succ = " + succ);
	}
}
