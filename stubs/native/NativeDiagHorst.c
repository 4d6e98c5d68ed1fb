/*
 * Stand-in for the native diagnostics library behind com.solvato.diaghorst.NativeDiagHorst
 * (libNativeDiagHorst.so). The real check is not known from the Java side; this one reports that
 * it ran and returns.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_solvato_diaghorst_NativeDiagHorst_CheckThisOutNow(JNIEnv *env, jclass c) {
    printf("NativeDiagHorst stand-in: nothing to check\n");
    fflush(stdout);
}
