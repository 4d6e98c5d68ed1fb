/*
 * Worker loop run as a task on the loader's pool. It waits while the queue is empty, takes one
 * bank at a time under the queue lock, and notifies outside the lock.
 */
package telvozo;

import com.solvato.telvozo.main.SampleBank;

import java.util.logging.Level;

class SampleBankLoaderThread extends Thread {
  final SampleBankLoader loader;

  SampleBankLoaderThread(SampleBankLoader loader) {
    super();
    this.loader = loader;
  }

  @Override
  public void run() {
    while (!loader.stopped) {
      SampleBank bank = null;
      // remove next item to process
      synchronized (this.loader.pending) {
        if (this.loader.pending.isEmpty()) {
          try {
            this.loader.pending.wait();
          } catch (InterruptedException ex) {
            this.loader.logger.log(Level.WARNING, "", ex);
          }
        }
        // poll returns null instead of throwing when an interrupt or a wake-up finds the queue
        // still empty, and the null bank is then skipped.
        bank = (SampleBank) this.loader.pending.poll();
      }
      // process
      if (bank != null) {
        this.loader.beforeNotify(bank);
        this.loader.notifyListener(bank);
      }
    }
  }
}
