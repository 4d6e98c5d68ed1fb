package com.solvato.model.licensing;

/**
 * Checked exception that carries a numeric player error code.
 */
public class PlayerException extends Exception {
   private long errorCode = 0;

   public PlayerException(long errorCode) {
      this.errorCode = errorCode;
   }

   /**
    * Renders as "Error-Code:42" for code 42. getMessage stays null because no message reaches the
    * superclass.
    */
   @Override
   public String toString() {
      return "Error-Code:" + errorCode;
   }

}
