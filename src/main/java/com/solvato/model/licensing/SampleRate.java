/*
 * Supported sample rates from 11025 to 96000 Hz. toString renders 44100 as "44100 Hz".
 */
package com.solvato.model.licensing;

public enum SampleRate {
   FREQUENCY_11025(11025),
   FREQUENCY_22050(22050),
   FREQUENCY_44100(44100),
   FREQUENCY_48000(48000),
   FREQUENCY_88200(88200),
   FREQUENCY_96000(96000);

   private int hz;

   // get all values
   public static SampleRate[] getAll() {
      return (SampleRate[]) values().clone();
   }

   /**
    * Takes constant names such as FREQUENCY_44100, not the Hz number.
    */
   public static SampleRate fromName(String name) {
      return SampleRate.valueOf(SampleRate.class, name);
   }

   private SampleRate(int hz) {
      this.hz = hz;
   }

   @Override
   public String toString() {
      return hz + " Hz";
   }

   public int getHz() {
      return hz;
   }
}
