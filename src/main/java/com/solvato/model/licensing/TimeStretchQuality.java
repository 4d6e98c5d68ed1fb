/*
 * Enumerates three time-stretch quality levels, each carrying a numeric id, an English name and a
 * German name. getName always returns the English name, while toString chooses between the two by
 * the default locale.
 */
package com.solvato.model.licensing;

import java.util.Locale;

public enum TimeStretchQuality
{
   /**
    * Crisp beats quality value.
    */
   TIMESTRETCHING_QUALITY_CRISP_BEATS(0, "Crisp Beats", "knackige Beats"),
   /**
    * Compromise quality value.
    */
   TIMESTRETCHING_QUALITY_COMPROMISE(1, "Compromise", "Kompromiss"),
   /**
    * Clear sound quality value.
    */
   TIMESTRETCHING_QUALITY_CLEAR_SOUND(2, "Clear Sound", "klarer Sound");
   
   public static TimeStretchQuality[] getAll()
   {
      // The returned array is a copy, so writes into it do not affect later calls.
      return values().clone();
   } 
   
   public static TimeStretchQuality fromName(final String name)
   {
      // Expects the constant's identifier, such as TIMESTRETCHING_QUALITY_COMPROMISE, not the
      // display text from getName; an unknown name throws IllegalArgumentException and a null one
      // NullPointerException.
      return Enum.valueOf(TimeStretchQuality.class, name);
   }   
   
   public int getId()
   {
      return id;
   }
   
   public String getName()
   {
      return name;
   }

   TimeStretchQuality(final int id, final String name, final String germanName)
   {
      this.id = id;
      this.name = name;
      this.germanName = germanName;
   }
   
   private int id;
   private String name;
   private String germanName;

   @Override
   public String toString()
   {
      // Only a default locale equal to Locale.GERMAN, which carries the language with no country
      // or variant, selects the German name; every other locale gets the English one.
      if(Locale.getDefault().equals(Locale.GERMAN))
         return germanName;
      else
         return name;
   }  
}
