/*
 * Carries one progress report: bytes done and total bytes as doubles, plus an estimated remaining
 * time in milliseconds as produced by ProgressCopyTask.
 */
package telvozo;

public class ProgressInfo {
	private double done;
	private double total;
	private long remaining;

	public ProgressInfo(double current, double total, long remaining) {
		super();
		this.done = current;
		this.total = total;
		this.remaining = remaining;
	}

	public long getRemaining() {
		return remaining;
	}

	public void setRemaining(long remaining) {
		this.remaining = remaining;
	}

	public double getDone() {
		return done;
	}

	public void setDone(double current) {
		this.done = current;
	}

	public double getTotal() {
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
	}

}
