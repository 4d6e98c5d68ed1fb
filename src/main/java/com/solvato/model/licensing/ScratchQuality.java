/*
 * Scratch quality settings 0 to 4, each with an English and a German label. toString picks the
 * label from the JVM's default locale, while getLabel always returns the English one. Lists built
 * from toString therefore follow the locale, and lists built from getLabel do not.
 */
package com.solvato.model.licensing;

import java.util.Locale;

public enum ScratchQuality {
   SCRATCHING_QUALITY_LINEAR(0, "Low Quality - Low CPU Usage", "Niedrige Qualit\u00e4t"),
   SCRATCHING_QUALITY_LOW(1, "Default Quality", "Normale Qualit\u00e4t"),
   SCRATCHING_QUALITY_NORMAL(2, "High Quality - High CPU Usage", "Hohe Qualit\u00e4t - hohe Systemauslastung"),
   SCRATCHING_QUALITY_HIGH(3, "Higher Quality - Higher CPU Usage", "H\u00f6here Qualit\u00e4t - h\u00f6here Systemauslastung"),
   SCRATCHING_QUALITY_HIGHEST(4, "Highest Quality - Highest CPU Usage", "H\u00f6hste Qualit\u00e4t - h\u00f6chste Systemauslastung");

   private int code;
   private String label;
   private String germanLabel;

   public static ScratchQuality[] getAll() {
      return (ScratchQuality[]) values().clone();
   }

   public static ScratchQuality fromName(String name) {
      return ScratchQuality.valueOf(ScratchQuality.class, name);
   }

   public int getCode() {
      return code;
   }

   public String getLabel() {
      return label;
   }

   private ScratchQuality(int code, String label, String germanLabel) {
      this.code = code;
      this.label = label;
      this.germanLabel = germanLabel;
   }

   @Override
   public String toString() {
      // Compares only the language part, so any German-language locale gets the German label
      // whatever its country. The locale is read on each call, so a later Locale.setDefault takes
      // effect immediately.
      if (Locale.getDefault().getLanguage().equals(Locale.GERMAN.getLanguage())) {
         return germanLabel;
      }
      return label;
   }
}
