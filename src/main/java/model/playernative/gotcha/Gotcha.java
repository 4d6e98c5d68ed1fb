/*
 * Static entry points that fetch the native system instance as a non-owning GSystem wrapper and
 * forward the destroy request.
 */
package model.playernative.gotcha;

public class Gotcha {
  public static GSystem GetGotchaSystemInstance() {
    long cPtr = GotchaJNI.GetGotchaSystemInstance();
    // Ownership false means deleting this wrapper never frees the shared instance.
    return (cPtr == 0) ? null : new GSystem(cPtr, false);
  }

  public static void DestroyGotchaSystemInstance() {
    GotchaJNI.DestroyGotchaSystemInstance();
  }

}
