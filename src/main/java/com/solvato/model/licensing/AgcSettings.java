/*
 * Value object for three AGC parameters with two persistence forms. XML files go through
 * XmlSettings, and a single comma-separated line goes through toCsv and parse. The no-argument
 * constructor supplies the defaults 20, 100 and 5000. parse falls back on these defaults for any
 * field it cannot read.
 */
package com.solvato.model.licensing;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import telvozo.ReflectionToString;

public class AgcSettings {
   private static Logger logger = Logger.getLogger(AgcSettings.class.getName());

   private int maxGain;
   private int threshold;
   private int release;

   public AgcSettings() {
      maxGain = 20;
      threshold = 100;
      release = 5000;
   }

   public AgcSettings(int maxGain, int threshold, int release) {
      this.maxGain = maxGain;
      this.threshold = threshold;
      this.release = release;
   }

   public int getMaxGain() {
      return maxGain;
   }

   public void setMaxGain(int maxGain) {
      this.maxGain = maxGain;
   }

   public int getThreshold() {
      return threshold;
   }

   public void setThreshold(int threshold) {
      this.threshold = threshold;
   }

   public int getRelease() {
      return release;
   }

   public void setRelease(int release) {
      this.release = release;
   }


   /**
    * Delegates to XmlSettings, which writes the object as an AGCSetting element. It returns false
    * when writing throws.
    */
   public static boolean save(File file, AgcSettings agcSettings) {
      return XmlSettings.saveSettings(file, agcSettings);
   }

   /**
    * Returns null when the file cannot be read or its XML does not yield an AgcSettings.
    */
   public static AgcSettings load(File file) {
      return XmlSettings.loadSettings(file);
   }

   @Override
   public String toString() {
      return ReflectionToString.dumpFields(this);
   }


   /**
    * Fields appear in the order maxGain, threshold, release. The defaults give 20,100,5000, which
    * is the form parse reads back.
    */
   public String toCsv() {
      return getMaxGain() + "," + getThreshold() + "," + getRelease();
   }

   /**
    * Parses the fields independently in toCsv order, and each failure is only logged. For
    * "30,abc,4000" the result has maxGain 30, threshold 100 from the defaults, and release 4000.
    */
   public static AgcSettings parse(String s) {
      AgcSettings agcSettings = new AgcSettings();
      String[] orderParts = s.split(",");
      if (orderParts == null) {
         return null;
      }
      try {
         agcSettings.setMaxGain(Integer.valueOf(orderParts[0]));
      }
      catch (NumberFormatException e) {
         logger.log(Level.INFO, "", e);
      }
      try {
         agcSettings.setThreshold(Integer.valueOf(orderParts[1]));
      }
      catch (NumberFormatException e) {
         logger.log(Level.INFO, "", e);
      }
      try {
         agcSettings.setRelease(Integer.valueOf(orderParts[2]));
      }
      catch (NumberFormatException e) {
         logger.log(Level.INFO, "", e);
      }
      return agcSettings;
   }
}
