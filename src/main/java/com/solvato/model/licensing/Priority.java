/*
 * Five priority levels, each with a numeric value from 1 to 5 and an uppercase label shown by
 * toString.
 */
package com.solvato.model.licensing;

public enum Priority {
   VERY_HIGH(1, "VERY HIGH"),
   HIGH(2, "HIGH"),
   MEDIUM(3, "MEDIUM"),
   LOW(4, "LOW"),
   LOWEST(5, "LOWEST");

   public int value;
   public String label;

   // get all values
   public static Priority[] getAll() {
      return (Priority[]) values().clone();
   }

   public static Priority fromName(String name) {
      return Priority.valueOf(Priority.class, name);
   }

   private Priority(int value, String label) {
      this.value = value;
      this.label = label;
   }

   /**
    * Looks up by declaration position 0 to 4. Anything outside that range falls back to HIGH.
    */
   public static Priority fromValue(int index) {
      if (index < 0 || index >= getAll().length)
         return HIGH;
      return getAll()[index];
   }

   @Override
   public String toString() {
      return label;
   }
}
