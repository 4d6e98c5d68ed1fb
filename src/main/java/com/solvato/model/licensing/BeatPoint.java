/*
 * One detected beat, positioned in whole milliseconds, with optional analysis scores. XStream
 * writes only position, as the pos attribute. The other fields are transient, which XStream skips,
 * so score, salience and firstBeat read back as zero or false.
 */
package com.solvato.model.licensing;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class BeatPoint {

   /**
    * Position of the beat in milliseconds.
    */
   @XStreamAlias("pos")
   @XStreamAsAttribute
   private long position;

   /**
    * Beat point score.
    */
   @XStreamAlias("score")
   @XStreamAsAttribute
   private transient double score;

   @XStreamAlias("salience")
   @XStreamAsAttribute
   private transient double salience;

   @XStreamAlias("firstBeat")
   @XStreamAsAttribute
   private transient boolean firstBeat;

   /**
    * Transient and never serialized. Every constructor starts it as false.
    */
   public transient boolean marked;


   public BeatPoint() {
      marked = false;
   }

   public BeatPoint(long position) {
      this.marked = false;
      this.position = position;
   }

   /**
    * Rounds half up for non-negative input. For example, 2.0006 s gives 2000.6 + 0.5 = 2001.1,
    * which truncates to 2001 ms.
    */
   public BeatPoint(double positionSeconds) {
      this.marked = false;
      this.position = (long) (positionSeconds * 1000 + 0.5);
   }

   public BeatPoint(long position, double salience, double score) {
      this.marked = false;
      this.position = position;
      this.salience = salience;
      this.score = score;
   }

   public long getPosition() {
      return position;
   }

   public void setPosition(long position) {
      this.position = position;
   }

   public void setPositionSeconds(double positionSeconds) {
      // seconds (fractional) to milliseconds, round to nearest
      setPosition((long) (positionSeconds * 1000 + 0.5));
   }

   public double getScore() {
      return score;
   }

   public void setScore(double score) {
      this.score = score;
   }

   public double getSalience() {
      return salience;
   }

   public void setSalience(double salience) {
      this.salience = salience;
   }

   public boolean isFirstBeat() {
      return firstBeat;
   }

   public void setFirstBeat(boolean firstBeat) {
      this.firstBeat = firstBeat;
   }

   @Override
   public String toString() {
      return "Time: " + getPosition() + "ms | score: " + score + " | salience: " + salience;
   }
}
