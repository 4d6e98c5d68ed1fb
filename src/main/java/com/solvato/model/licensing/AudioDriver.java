package com.solvato.model.licensing;

import com.solvato.util.HC_OS;

import telvozo.SystemInfo;

/**
 * Audio driver choices offered per operating system. Each constant carries a numeric code and a
 * display label. Codes repeat across platforms, so getAvailableDrivers first narrows the list to
 * the running OS, and fromCode and indexOfCode search only that list. The enabled flag lives on
 * the shared constants, so setEnabled changes it for every user of the enum.
 */
public enum AudioDriver {
   AUTODETECT(0, "Auto Detect"),
   DIRECTX(1, "DirectX"),
   ASIO(2, "ASIO"),
   COREAUDIO(1, "Core Audio"),
   ALSA(2, "ALSA"),
   OSS(1, "OSS");

   /**
    * Codes are unique only within one platform's list. DIRECTX, COREAUDIO and OSS share 1, and
    * ASIO and ALSA share 2.
    */
   private int code;
   private String label;
   private boolean enabled = true;

   // get all values
   public static AudioDriver[] getAll() {
      // Each call returns a new array, so changing it does not affect other callers.
      return (AudioDriver[]) values().clone();
   }

   /**
    * Expects a constant name such as ASIO, not a label. An unknown name throws
    * IllegalArgumentException.
    */
   public static AudioDriver fromName(String name) {
      return AudioDriver.valueOf(AudioDriver.class, name);
   }

   public boolean isEnabled() {
      return enabled;
   }

   public void setEnabled(boolean b) {
      this.enabled = b;
   }

   private AudioDriver(int code, String label) {
      this.code = code;
      this.label = label;
   }

   private AudioDriver(int code, String label, boolean enabled) {
      this.code = code;
      this.label = label;
      this.enabled = enabled;
   }

   @Override
   public String toString() {
      return label;
   }

   public int getCode() {
      return code;
   }

   public String getLabel() {
      return label;
   }

   /**
    * On Windows, AUTODETECT is listed only when engine feature 18 is available, and ASIO only when
    * SystemInfo.getBitModel() also returns 0. macOS applies the same feature check, Linux always
    * gets three entries, and any other OS gets AUTODETECT alone.
    */
   public static AudioDriver[] getAvailableDrivers() {
      if (HC_OS.isWindows()) {
         if (AudioEngine.isFeatureAvailable(18)) {
            if (SystemInfo.getBitModel() == 0) {
               return new AudioDriver[]{AUTODETECT, DIRECTX, ASIO};
            } else {
               return new AudioDriver[]{AUTODETECT, DIRECTX};
            }
         } else {
            return new AudioDriver[]{DIRECTX};
         }
      } else if (HC_OS.isMacOSX()) {
         if (AudioEngine.isFeatureAvailable(18)) {
            return new AudioDriver[]{AUTODETECT, COREAUDIO};
         } else {
            return new AudioDriver[]{COREAUDIO};
         }
      } else if (HC_OS.isLinux()) {
         return new AudioDriver[]{AUTODETECT, ALSA, OSS};
      }
      return new AudioDriver[]{AUTODETECT};
   }

   /**
    * Returns the position of the first available driver with this code, or 0 when none matches.
    * Code 2 gives index 2 on Windows when ASIO is listed, but index 1 on Linux, where ALSA comes
    * second.
    */
   public static int indexOfCode(int code) {
      int index = 0;
      for (AudioDriver driver : getAvailableDrivers()) {
         if (driver.getCode() == code) {
            return index;
         }
         index++;
      }
      return 0;
   }

   /**
    * Runs the same search as indexOfCode but returns the driver itself, or null when the code is
    * not offered on this platform. Code 1 maps to DIRECTX, COREAUDIO or OSS depending on the OS.
    */
   public static AudioDriver fromCode(int code) {
      for (AudioDriver driver : getAvailableDrivers()) {
         if (driver.getCode() == code) {
            return driver;
         }
      }
      return null;
   }
}
