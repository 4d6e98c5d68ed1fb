/*
 * Mixer quality levels 0 to 3, each with a display label that toString returns for lists.
 */
package com.solvato.model.licensing;

public enum MixerQuality {
   MIXER_QUALITY_LOW(0, "Low"),
   MIXER_QUALITY_NORMAL(1, "Medium (default)"),
   MIXER_QUALITY_HIGH(2, "High"),
   MIXER_QUALITY_HIGHEST(3, "Highest");

   private int level;
   private String label;

   public static MixerQuality[] getAll() {
      return (MixerQuality[]) values().clone();
   }

   /**
    * Takes a constant name such as MIXER_QUALITY_HIGH. Labels are not accepted, and an unknown
    * name throws IllegalArgumentException.
    */
   public static MixerQuality fromName(String name) {
      return MixerQuality.valueOf(MixerQuality.class, name);
   }

   public int getLevel() {
      return level;
   }

   public String getLabel() {
      return label;
   }

   private MixerQuality(int level, String label) {
      this.level = level;
      this.label = label;
   }

   @Override
   public String toString() {
      return label;
   }
}
