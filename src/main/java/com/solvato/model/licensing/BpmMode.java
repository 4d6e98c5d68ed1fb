/*
 * Tempo detection mode selected by numeric code, with its label used as display text.
 */
package com.solvato.model.licensing;

public enum BpmMode {
   BPM_STANDARD("Intelligent", 0),
   BPM_STRAIGHT("Straight", 1);

   public String label;
   public int code;

   // get all values
   public static BpmMode[] getAll() {
      return (BpmMode[]) values().clone();
   }

   public static BpmMode fromName(String name) {
      return BpmMode.valueOf(BpmMode.class, name);
   }

   /**
    * Indexes by declaration order, which matches each code here. An out-of-range value such as 5
    * or -1 falls back to BPM_STANDARD.
    */
   public static BpmMode fromCode(int index) {
      if (index < 0 || index >= getAll().length)
         return BPM_STANDARD;

      return getAll()[index];
   }

   private BpmMode(String label, int code) {
      this.label = label;
      this.code = code;
   }

   @Override
   public String toString() {
      return label;
   }
}
