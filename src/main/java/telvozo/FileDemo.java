/*
 * Resolves a fixed file name against the working directory and prints the file
 * FileUtils2.buildFileWithExtension builds from it with "test2".
 */
package telvozo;

import java.io.File;

public class FileDemo {

	public void runDemo(){
		File home	= new File("com.bley.test.txt").getAbsoluteFile();
		File f	= FileUtils2.buildFileWithExtension( home, "test2" );
		System.out.println("f = " + f );
	}

	public static void main(String[] args) {
		new FileDemo().runDemo();
	}
}
