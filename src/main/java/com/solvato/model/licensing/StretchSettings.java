/*
 * Holds one set of stretch parameters tied to a slot number, read and written through plain
 * getters and setters. Only the slot number is given at construction, so tempo, pitch, ratio,
 * gain, quality, volume and offset all start at zero until a setter changes them.
 */
package com.solvato.model.licensing;

public class StretchSettings
{
   /**
    * Each flag occupies its own bit (1, 2, 4, 8), so several can be OR-combined into one int, e.g.
    * FLAG_1 | FLAG_4 gives 5, and each one tested with a bitwise AND.
    */
   public static int FLAG_1 = 0x01;
   public static int FLAG_2 = 0x02;
   public static int FLAG_4 = 0x04;
   public static int FLAG_8 = 0x08;
   
   private int tempo;              
   private int pitch;              
   private double ratio;            
   private float gain;             
   private int quality;          
   private float volume;           
   private float offset;
   private int slotNr;
   
   /**
    * Constructor.
    */
   public StretchSettings(final int slotNr)
   {
      // The slot number is the only value set here and can later be replaced through setSlotNr.
      this.slotNr = slotNr;
   }

   public int getTempo()
   {
      return tempo;
   }

   public void setTempo(int tempo)
   {
      this.tempo = tempo;
   }

   public int getPitch()
   {
      return pitch;
   }

   public void setPitch(int pitch)
   {
      this.pitch = pitch;
   }

   public double getRatio()
   {
      return ratio;
   }

   public void setRatio(double ratio)
   {
      this.ratio = ratio;
   }

   public float getGain()
   {
      return gain;
   }

   public void setGain(float gain)
   {
      this.gain = gain;
   }

   public int getQuality()
   {
      return quality;
   }

   public void setQuality(int quality)
   {
      this.quality = quality;
   }

   public float getVolume()
   {
      return volume;
   }

   public void setVolume(float volume)
   {
      this.volume = volume;
   }

   public float getOffset()
   {
      return offset;
   }

   public void setOffset(float offset)
   {
      this.offset = offset;
   }

   public int getSlotNr()
   {
      return slotNr;
   }

   public void setSlotNr(int slotNr)
   {
      this.slotNr = slotNr;
   }
}
