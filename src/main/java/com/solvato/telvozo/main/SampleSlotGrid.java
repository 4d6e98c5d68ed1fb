package com.solvato.telvozo.main;

/**
 * The sampler grid as MainWindow loads banks into it.
 */
public interface SampleSlotGrid {

	/**
	 * Builds a button per slot of the bank in cols x rows cells with the given spacing, then runs
	 * the tasks in order.
	 */
	void loadBank(SampleBank bank, int cols, int rows, int space, Runnable... afterLoad);

	void updateLayout(SampleBank bank, int cols, int rows, int space);
}
