/*
 * Static bridge to the native player library. The library is loaded when the class is initialized,
 * initialize starts the native player, and shutdown cleans it up. Text commands reach native code
 * as bytes in a 256-byte native buffer handed to Command. Command is synchronized on the class, so
 * commands from several threads run one at a time. Most other calls return an int from native
 * code, and the getters that take a FloatBuffer or LongBuffer pass that buffer to native code.
 */
package com.solvato.model.licensing;

import com.solvato.util.BufferUtils;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PlayerNativeNew {

   private static Logger logger = Logger.getLogger(PlayerNativeNew.class.getName());

   //=========================================================================
   //  Init/Cleanup
   //=========================================================================
   public static int initialize() {
      // When native init fails, returns 0 and skips the debug command. A return of 1 means init
      // succeeded and SetDebug(false) has been sent.
      if (!InitPlayer()) {
         logger.warning("InitPlayer failed");
         return 0;
      }

      //Debug messages
      ByteBuffer command = BufferUtils.allocateNativeBuffer(256);
      // The command text must fit in the 256 bytes, or put throws BufferOverflowException.
      command.put("SetDebug(false)".getBytes());
      Command(command);

      return 1;
   }

   private static native boolean InitPlayer();

   //=========================================================================
   //  Send command
   //=========================================================================
   synchronized public static native String Command(ByteBuffer command);

   //=========================================================================
   //  Close Player
   //=========================================================================
   public static void shutdown() {
      // Logs before cleanup. CleanupPlayer's boolean result is discarded.
      logger.info("CleanUp Player...");
      CleanupPlayer();
   }

   private static native boolean CleanupPlayer();


   public static native int GetLevels(int p, FloatBuffer levels);

   public static native int GetBPM(int p, FloatBuffer bpm);

   public static native int GetPosition(int p, FloatBuffer position);

   public static native int GetTime(int p, LongBuffer time);

   public static native int SetFrequencyPitch(int p, float freq);

   public static native int play(int p);

   public static native int stop(int p);

   public static native int pause(int p, boolean pause);

   public static native int GetPitch(int p, FloatBuffer pitch);

   public static native int SetPitch(int p, FloatBuffer pitch);

   public static native int GetGain(int p, FloatBuffer gainBuffer);

   public static native int SetGain(int p, FloatBuffer gainBuffer);

   public static native int LoadFile(int p, String playerfile);

   public static native int GetLength(int p, LongBuffer length);

   public static native int SetVolume(int p, double level);

   public static native double GetVolume(int p);

   public static native int SetMonitorVolume(int p, double level);

   public static native double GetMonitorVolume(int p);

   public static native String[] GetSoundcards();

   public static native int SetSoundcards(int asio, int inputIndex, int outputIndex);

   public static native String GetVersion();

   public static native int Loop(int p, boolean doLoop);

   public static native int SetLoopPoints(int p, long start, long end);

   public static native int Reverse(int p, boolean doRev);

   public static native int SetEQLow(int p, float level);

   public static native int SetEQMid(int p, float level);

   public static native int SetEQHigh(int p, float level);

   public static native int SetPan(int p, float pan);

   public static native float GetPan(int p);

   public static native int Mute(int p, boolean doMute);

   public static native boolean IsPlaying(int p);

   public static native boolean IsPausing(int p);

   public static native int FrameSearchForward(int p, boolean start);

   public static native int FrameSearchBackward(int p, boolean start);


   static {
      // A missing library is only logged, so the class still initializes and the first native call
      // fails with UnsatisfiedLinkError instead.
      try {
         System.loadLibrary("PlayerNativeNew");
      } catch (UnsatisfiedLinkError e) {
         logger.log(Level.WARNING, "Couldn't load native library!", e);
      }
   }

   /**
    * Instance counterpart of the static command path. It encodes cmd with the platform default
    * charset into a fresh 256-byte native buffer and returns the native reply. Strings longer than
    * 256 bytes make put throw BufferOverflowException.
    */
   public String sendCommand(String cmd) {
      String response;
      ByteBuffer command = BufferUtils.allocateNativeBuffer(256);
      command.put(cmd.getBytes());
      response = Command(command);
      return response;
   }
}
