/*
 * Singleton that starts a fixed pool of workers, one per available processor and at least one. The
 * workers all drain the shared pending queue and pass each bank to a single registered listener.
 */
package telvozo;

import com.solvato.telvozo.main.SampleBank;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public class SampleBankLoader {
  public static SampleBankLoader instance;
  /**
   * LinkedList is not thread-safe, so every access synchronizes on the queue, which is also the
   * monitor that idle workers wait on.
   */
  Queue pending = new LinkedList();
  Logger logger = Logger.getLogger(getClass().getName());
  private ExecutorService executor;
  boolean stopped = false;
  private SampleBankListener listener;

  /**
   * Workers check the flag only at the top of their loop, so a worker waiting on an empty queue
   * stops only after its next wake-up.
   */
  public void stop() {
    this.stopped = true;
  }

  public static SampleBankLoader getInstance() {
    if (instance == null) {
      instance = new SampleBankLoader();
    }
    return instance;
  }


  private SampleBankLoader() {
    int threadNum = Math.max(Runtime.getRuntime().availableProcessors() - 0, 1);
    executor = Executors.newFixedThreadPool(threadNum);

    // one worker per pool thread, each polling the shared queue
    for (int i = 0; i < threadNum; i++) {
      SampleBankLoaderThread thread = new SampleBankLoaderThread(this);
      executor.execute(thread);
    }
  }

  /**
   * Only one listener is kept, and setting another replaces it.
   */
  public void setListener(SampleBankListener l) {
    this.listener = l;
  }

  void notifyListener(SampleBank bank) {
    if (this.listener != null)
      this.listener.onSampleLoaded(bank);
  }

  final void beforeNotify(SampleBank bank) {}
}
