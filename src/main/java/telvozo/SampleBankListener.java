/*
 * Receives each bank a loader worker takes from the queue, on that worker's pool thread.
 */
package telvozo;

import com.solvato.telvozo.main.SampleBank;

public interface SampleBankListener {
  void onSampleLoaded(SampleBank sampleBank);
}
