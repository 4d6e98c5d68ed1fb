package com.solvato.model.licensing;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * One block of sample data plus per-block analysis results; every field is set from outside
 * through the setters, and nothing here checks that they agree with each other.
 */
public class ProcessingBlock
{
   public boolean isFinished()
   {
      return finished;
   }

   public void setFinished(boolean finished)
   {
      this.finished = finished;
   }

   public ByteBuffer getBuffer()
   {
      return buffer;
   }

   public void setBuffer(ByteBuffer buffer)
   {
      this.buffer = buffer;
   }

   public boolean isLooping()
   {
      return looping;
   }

   public void setLooping(boolean looping)
   {
      this.looping = looping;
   }

   public int getFrames()
   {
      return frames;
   }

   public void setFrames(int frames)
   {
      this.frames = frames;
   }

   public int getOffset()
   {
      return offset;
   }

   public void setOffset(int offset)
   {
      this.offset = offset;
   }

   public boolean isSilent()
   {
      return silent;
   }

   public void setSilent(boolean silent)
   {
      this.silent = silent;
   }

   public float getPeak()
   {
      return peak;
   }

   public void setPeak(float peak)
   {
      this.peak = peak;
   }

   public boolean isClipped()
   {
      return clipped;
   }

   public void setClipped(boolean clipped)
   {
      this.clipped = clipped;
   }

   /**
    * Returns the stored list itself, not a copy, so changes made by the caller show up in this
    * block; it is null until setMarkers is called.
    */
   public ArrayList getMarkers()
   {
      return markers;
   }

   public void setMarkers(ArrayList markers)
   {
      this.markers = markers;
   }

   public float getLevel()
   {
      return level;
   }

   public void setLevel(float level)
   {
      this.level = level;
   }
   
   private ByteBuffer buffer; // buffer with sample data
   private int frames;        // length of buffer in frames
   /**
    * Position of this block within the whole loop buffer, in the same units the caller uses for
    * frames.
    */
   private int offset;        // offset the block begins in total loop buffer
   
   /**
    * Not computed from the buffer here; it is only what the last setSilent call stored.
    */
   private boolean silent;    //true when all samples in buffer are 0
   private float peak;        //max peak for this block
   private float level;       //level for this block
   
   private boolean clipped;
   private ArrayList markers;
   private boolean looping; // whether this block contains looped or unlooped data
   private boolean finished; // indicates whether this processing block is finished

   /**
    * Default constructor.
    */
   public ProcessingBlock()
   {}  
}
