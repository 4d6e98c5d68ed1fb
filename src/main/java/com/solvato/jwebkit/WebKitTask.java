/*
 * Contract for a unit of work that takes no input and returns nothing.
 */
package com.solvato.jwebkit;

public interface WebKitTask {
   void execute();
}
