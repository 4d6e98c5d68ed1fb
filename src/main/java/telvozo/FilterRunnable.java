/*
 * Runs the pending filter for a TableRowFilterController and retunes that controller's timer delay
 * from how long the filter took.
 */
package telvozo;

class FilterRunnable implements Runnable {
    final FilterTimerListener listener;

    FilterRunnable(FilterTimerListener listener) {
        this.listener = listener;
    }

    public void run() {
        long startTime = System.nanoTime();
        listener.controller.applyFilter(listener.controller.pendingText, listener.controller.pendingFlags);
        // Nanoseconds become whole milliseconds by truncation, e.g. 1,900,000 ns gives 1.
        long elapsedMillis = (System.nanoTime() - startTime) / 1000000;
        // the next delay follows the time the filter took, capped at 200 ms
        listener.controller.delay = Math.min(elapsedMillis, 200);
        // Only the next restart of the timer uses this value; the cast fits because the delay is
        // at most 200.
        listener.controller.delayTimer.setInitialDelay((int)listener.controller.delay);
    }
}
