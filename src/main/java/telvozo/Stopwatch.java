package telvozo;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A time tool box to make timing of program steps easy
 *
 * Demo:
 *
 * Stopwatch timer = new Stopwatch();
 * <br>timer.resetTimer();
 * <br>timer.printAndReset("Init the app ");
 * <br>for ( MyObj obj : modelData ){
 * <br>   ...
 * <br>   timer.printAndReset("Processed object " + no + " from " + numObjects + " duration: " + timer.getElapsed()+" remaining time: " + timer.estimateRemaining( (double)i / count ) );
 */
public class Stopwatch {
    /**
     * Units are nanoseconds or milliseconds, as nanoPrecision says.
     */
    private long startStamp;
    private long endStamp;
    private boolean nanoPrecision = false;

    public Stopwatch() {
    }

    public Stopwatch(boolean useNanoTime) {
        nanoPrecision = useNanoTime;
    }

    /**
     * Must be called before any measurement; otherwise startStamp is 0 and millisecond mode
     * returns time since the epoch.
     */
    public void resetTimer(){
        if ( nanoPrecision ){
            startStamp = System.nanoTime();
        } else {
            startStamp = System.currentTimeMillis();
        }
    }

    public void printAndReset(String name){
        System.out.println(name);
        resetTimer();
    }

    /**
     *
     * @param name the string printed before the elapsed time
     */
    public void printDuration(String name){
        // duration
        long duration = getElapsed();
        // Each call re-reads the clock, so the elapsed value computed above is not the one
        // printed.
        printLine(name + " - Duration: " + formatElapsed());
    }


    public long getElapsed(){
        return measureElapsed();
    }

    /**
     *
     * @return elapsed time since last reset including the unit
     */
    public String formatElapsed(){
        if (nanoPrecision) {
            // 1000000 ns per ms; e.g. 2500000 ns prints "[2 ms]" because of truncation.
            return "[" + (measureElapsed() / 1000000) + " ms]";
        } else {
            return "[" + (measureElapsed()) + " ms]";
        }
    }


    public String formatClock(){
        long duration = measureElapsed();
        if (nanoPrecision) {
            duration = duration / 1000000;
        }
        // Fields are minutes, seconds and hundredths; e.g. 83450 ms gives " 01:23:45". Minutes do
        // not wrap at 60.
        return String.format(" %02d:%02d:%02d", duration / 1000 / 60, duration / 1000 % 60, duration / 10 % 100);
    }

    public long measureElapsed(){
        if ( nanoPrecision ){
            endStamp = System.nanoTime();
        } else {
            endStamp = System.currentTimeMillis();
        }
        // Does not reset the start, so repeated calls measure from the same point.
        long deltaTime = endStamp - startStamp;
        return deltaTime;
    }

    /**
     * Linear prediction of total time based on the ratio of done/total and the elapsed time.
     * The result is a "remaining" time, _not_ a point in time.
     *
     * @param i "done" ratio
     * @return the remaining time as hh:mm:ss
     */
    public String estimateRemaining( double i ){
        long measured = measureElapsed();
        if ( nanoPrecision ){

            measured = measured / 1000000;
        }
        // A zero ratio returns an empty string to avoid dividing by zero.
        if ( i == 0.0 ) {
            return "";
        }
        // i is a 0..1 fraction, as main passes.
        long overallTime = (long) (measured / i);
        long time = overallTime - measured;

        // Minutes are truncated by intValue while seconds are rounded, so 59.6 s shows as 60.
        BigDecimal minutes = new BigDecimal(time/60000d % 60);
        BigDecimal seconds = new BigDecimal(time/1000d % 60).setScale(0, RoundingMode.HALF_UP);
        String res = String.format("%02d:%02d:%02d",
                                                        time / 3600000,
                                                        minutes.intValue(),
                                                        seconds.intValue() );
        return " (hh:mm:ss) " + res;
    }

    public void printLine(String line){
        System.out.println(line);
    }

    // test case
    public static void main(String[] args) {
        Stopwatch timer = new Stopwatch(false);
        timer.printAndReset("Prof Start");

        int max = 2;

        // With max 2, one estimate is printed, at i=1 with ratio 0.5; the i > 10 break never
        // fires.
        for (int i = 0; i < max; i++ ){
            if ( i > 0 ) {
                timer.printLine(i + "  getExpectedRemainingTime  " + timer.estimateRemaining( (double)i / (double)max ));
            }
            if ( i > 10 ){
                break;
            }
            // code to prof
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            // end code to prof
        }

    }
}
