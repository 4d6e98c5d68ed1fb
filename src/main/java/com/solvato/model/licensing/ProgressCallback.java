package com.solvato.model.licensing;

/**
 * percent is the progress value reported.
 */
public abstract class ProgressCallback {
   /**
    * Called to report the current progress.
    *
    * @param percent current progress
    */
   public abstract void onProgress(int percent);
}
