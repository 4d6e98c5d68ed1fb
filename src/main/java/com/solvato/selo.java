package com.solvato;

/**
 * This is a bridge to the native library "selo", which supplies the class decoder.
 */
public class selo {

	 private static boolean libraryLoaded;

	 static {
	      // The flag records whether the native library loaded. A failed load is printed but not
	      // rethrown, so the class still initialises.
	      libraryLoaded = false;
	      try
	      {
		      System.loadLibrary("selo");
	              libraryLoaded = true;
	      }
	      catch(UnsatisfiedLinkError e)
	      {
		 libraryLoaded = false;
		 System.out.println("e = "+e);
	      }
	 }

	 public native static long skk(int i, String s); 
	 /**
	  * This takes encrypted class bytes and returns the decoded bytes. It needs the native library
	  * to be loaded.
	  */
	 public native static byte[] dec(byte b[]);




}
