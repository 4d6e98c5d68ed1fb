/*
 * Loads the NativeDiagHorst native library when the class initialises, then main calls its single
 * native entry point.
 */
package com.solvato.diaghorst;

import com.solvato.util.SystemUtils;

public class NativeDiagHorst {
    static {
        SystemUtils.loadLibrary("NativeDiagHorst");
    }

    public static void main(String[] args) {
        NativeDiagHorst diagHorst = new NativeDiagHorst();
        CheckThisOutNow();
    }

    public static final native void CheckThisOutNow();
}
