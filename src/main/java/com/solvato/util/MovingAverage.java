package com.solvato.util;

/**
 * Average over the last values added: the mean of a SampleStatistics history.
 */
public class MovingAverage extends SampleStatistics {

	public MovingAverage(int size) {
		super(size);
	}

	public void add(long value) {
		addSample(value);
	}

	public double getAverage() {
		return getMean();
	}
}
