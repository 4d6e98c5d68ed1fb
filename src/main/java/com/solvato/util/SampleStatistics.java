package com.solvato.util;

/**
 * This class is used to keep statistics about a sample across successive
 * measurements.
 */
public class SampleStatistics {

	/**
	 * Number of samples to keep.
	 */
	private int capacity;

	/**
	 * Number of samples to trim from the top and the bottom.
	 */
	private int trim = 1;

	/**
	 * Tolerance value
	 */
	private int tolerance = 5;

	/**
	 * Circular history of recent samples.
	 */
	private CircularBuffer history;

	/**
	 * If the difference between two sequential samples is greater than this
	 * amount, use the previous sample.
	 */
	private int maxJump = 0;

	/**
	 * Previous sample; a negative value disables the jump check.
	 */
	private double previous = -1;

	// ///////////////////////////////////////////////////////////////////////////
	// Constructors and initializers
	// ///////////////////////////////////////////////////////////////////////////

	/**
	 * Constructor.
	 * 
	 * @param capacity
	 *            Number of samples to keep.
	 */
	public SampleStatistics(int capacity) {
		super();
		this.capacity = capacity;
		// Every mean skips values equal to 0, so a zero sample is never counted.
		history = new CircularBuffer(capacity, Double.class);
		clearSamples();
	}

	// ///////////////////////////////////////////////////////////////////////////
	// Public methods
	// ///////////////////////////////////////////////////////////////////////////

	/**
	 * @return the trim
	 */
	public int getTrim() {
		return trim;
	}

	/**
	 * @param trim
	 *            the trim to set
	 */
	public void setTrim(int trim) {
		this.trim = trim;
	}

	/**
	 * Perform any additional work needed to reset the statistics.
	 */
	public void onReset() {

	}

	/**
	 * Add a sample to the statistics.
	 * 
	 * @param sample
	 *            Sample to add.
	 */
	public void addSample(double sample) {
		// Is the current sample within allowable bounds?
		if (previous >= 0 && Math.abs(sample - previous) > this.maxJump) {
			// No, it isn't.
			sample = previous;
		}
		// previous changes only when maxJump > 0. With maxJump 0 it stays -1 and the jump check
		// stays off. Example: maxJump 10, previous 50, sample 75 stores 50 and keeps previous at
		// 50. A negative stored sample turns the check off again.
		if (this.maxJump > 0) {
			previous = sample;
		}
		history.add(sample);
	}


	/**
	 * Get the mean for the history. Ignore samples whose value is 0.
	 * 
	 * @return Mean for the history.
	 */
	public double getMean() {
		double sum = 0;
		int count = 0;
		for (double val : (Double[]) history.getBuffer()) {
			if (val != 0) {
				sum += val;
				count++;
			}
		}
		// With no nonzero sample, count is 0 and the result is NaN (0/0).
		return sum / count;
	}

	/**
	 * Get the mean for the history. Ignore samples whose value is 0. Sort the
	 * history and ignore "trim" number of samples from the top and the bottom.
	 * 
	 * @return Trimmed mean for the history.
	 */
	public double getTrimmedMean() {
		history.sort();
		double sum = 0;
		int count = 0;
		double val;
		// The first and last trim positions are skipped, zeros included. Example: five slots with
		// trim 1 visit positions 1 to 3.
		for (int i = trim; i < history.size() - trim; ++i) {
			val = (Double) history.get(i);
			if (val != 0) {
				sum += val;
				count++;
			}
		}
		// Returns 0, not NaN, when nothing is left after trimming.
		if (count > 0) {
			sum /= (double) count;
		}
		return sum;
	}

	/**
	 * Get the harmonic mean for the history. Ignore samples whose value is 0.
	 * Sort the history and ignore "trim" number of samples from the top and the
	 * bottom.
	 * 
	 * @return Trimmed harmonic mean for the history.
	 */
	public double getTrimmedHarmonicMean() {
		history.sort();
		double sum = 0;
		int count = 0;
		double val;
		for (int i = trim; i < history.size() - trim; ++i) {
			val = (Double) history.get(i);
			if (val != 0) {
				sum += 1 / val;
				count++;
			}
		}
		// With no nonzero value this is 0/0, which is NaN.
		return (double) count / sum;
	}

	/**
	 * Get a filter mean that ignores values that are outside of the tolerance.
	 * 
	 * @return Filtered mean.
	 */
	public double getFilteredMean() {
		// The tolerance is absolute: with mean 20 and tolerance 5, only values from 15 to 25
		// count. A NaN mean fails every comparison and gives NaN.
		double mean = getMean();
		double sum = 0;
		int count = 0;
		for (double val : (Double[]) history.getBuffer()) {
			if (val != 0 && Math.abs(val - mean) <= tolerance) {
				sum += val;
				count++;
			}
		}
		return sum / count;
	}

	/**
	 * @return Harmonic mean for the history. Ignore samples whose value is 0.
	 */
	public double getHarmonicMean() {
		double sum = 0;
		int count = 0;
		for (double val : (Double[]) history.getBuffer()) {
			if (val != 0) {
				sum += 1 / val;
				count++;
			}
		}
		// Example: 2 and 4 give 2 / (0.5 + 0.25) = 2.67. No nonzero values gives NaN.
		return (double) count / sum;
	}

	/**
	 * Get the root-mean-square for the history. Ignore samples whose value is
	 * 0.
	 * 
	 * @return Root-mean-square for the history.
	 */
	public double getRootMeanSquare() {
		double sum = 0;
		int count = 0;
		for (double val : (Double[]) history.getBuffer()) {
			if (val != 0) {
				sum += val * val;
				count++;
			}
		}
		// Example: 3 and 4 give sqrt(25 / 2) = 3.54.
		return Math.sqrt(sum / (double) count);
	}

	/**
	 * Initialize the samples array.
	 */
	public void clearSamples() {

		// Clear the history
		for (int i = 0; i < history.size(); i++) {
			history.set(i, 0d);
		}
	}

	/**
	 * Clears before onReset runs. previous, maxJump, trim and tolerance are kept.
	 */
	public void reset() {
		clearSamples();
		onReset();
	}

	/**
	 * @return the maxJump
	 */
	public int getMaxJump() {
		return maxJump;
	}

	/**
	 * @param maxJump
	 *            the maxJump to set
	 */
	public void setMaxJump(int maxJump) {
		this.maxJump = maxJump;
	}

	public int getTolerance() {
		return tolerance;
	}

	public void setTolerance(int tolerance) {
		this.tolerance = tolerance;
	}

}
