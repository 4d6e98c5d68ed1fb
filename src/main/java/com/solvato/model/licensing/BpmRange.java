/*
 * Named BPM ranges, each with a minimum, a maximum and a display label.
 */
package com.solvato.model.licensing;

public enum BpmRange {
   BPM_STANDARD("Standard", 80, 160),
   BPM_TECHNO("Techno", 90, 180),
   BPM_HIPHOP("Hip-Hop", 60, 120),
   BPM_FULL_RANGE("Full range", 0, 32767);

   public String label;
   public int minBpm;
   public int maxBpm;

   public static BpmRange[] getAll() {
      return (BpmRange[]) values().clone();
   }

   public static BpmRange fromName(String name) {
      return BpmRange.valueOf(BpmRange.class, name);
   }

   /**
    * Indexes by declaration order. An out-of-range index falls back to BPM_STANDARD.
    */
   public static BpmRange fromIndex(int index) {
      if (index < 0 || index >= getAll().length)
         return BPM_STANDARD;

      return getAll()[index];
   }

   private BpmRange(String label, int minBpm, int maxBpm) {
      this.label = label;
      this.minBpm = minBpm;
      this.maxBpm = maxBpm;
   }

   /**
    * Appends the bounds with an en dash, as in "Standard (80–160)". BPM_FULL_RANGE shows only its
    * label.
    */
   @Override
   public String toString() {
      if (this.equals(BPM_FULL_RANGE))
         return label;
      return String.format("%s (%d\u2013%d)", label, minBpm, maxBpm);
   }
}
