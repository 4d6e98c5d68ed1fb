/*
 * Callback that receives a playback position paired with a TempoSource.
 */
package com.solvato.model.licensing;

public interface PositionListener {
   public void onPosition(TempoSource tempoSource, long position);
}
