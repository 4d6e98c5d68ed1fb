/*
 * Where a tempo value comes from (system, beat or user), each with a code and a label.
 */
package com.solvato.model.licensing;

public enum TempoSource {
   SYSTEM(0, "System"),
   BEAT(1, "Beat"),
   USER(2, "User");

   public int code;
   public String label;

   public static TempoSource[] getAll() {
      return (TempoSource[]) values().clone();
   }

   public static TempoSource fromName(String name) {
      return TempoSource.valueOf(TempoSource.class, name);
   }

   private TempoSource(int code, String label) {
      this.code = code;
      this.label = label;
   }

   /**
    * Uses code as a position in declaration order, which matches each code here. Out-of-range
    * input gives SYSTEM.
    */
   public static TempoSource fromCode(int code) {
      if (code < 0 || code >= getAll().length) {
         return SYSTEM;
      }
      return getAll()[code];
   }

   @Override
   public String toString() {
      return label;
   }

}
