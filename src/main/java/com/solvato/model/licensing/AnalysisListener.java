/*
 * Callback for analysis output: a beat list, a tempo value and a completion flag.
 */
package com.solvato.model.licensing;

import java.util.ArrayList;

public interface AnalysisListener {
   public void onAnalysis(ArrayList beats, double bpm, boolean complete);
}
