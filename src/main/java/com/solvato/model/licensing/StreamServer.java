package com.solvato.model.licensing;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Streaming server types, each with a code, a display name and a logo loaded from the classpath on
 * demand.
 */
public enum StreamServer {
   SERVER_MIXLR(0, "Mixlr", "/com/solvato/model/pn/logo-mixlr.png"),
   SERVER_SHOUTCAST(1, "Shoutcast", "/com/solvato/model/pn/logo-shoutcast.png"),
   SERVER_ICECAST(2, "Icecast", "/com/solvato/model/pn/logo-icecast.png");

   public int code;
   /**
    * Display name, distinct from the constant name that fromName expects, such as SERVER_MIXLR.
    */
   public String name;
   private String iconPath;
   private ImageIcon icon;

   // get all values
   public static StreamServer[] getAll() {
      return (StreamServer[]) values().clone();
   }

   public static StreamServer fromName(String name) {
      return StreamServer.valueOf(StreamServer.class, name);
   }

   private StreamServer(int code, String name, String iconPath) {
      this.code = code;
      this.name = name;
      this.iconPath = iconPath;
   }

   public int getCode() {
      return code;
   }

   /**
    * Loads the logo on the first call and caches it on the shared constant. Any exception while
    * loading is swallowed, which leaves icon null so the next call tries again.
    */
   public ImageIcon getIcon() {
      if (icon == null) {
         try {
            URL url = getClass().getResource(iconPath);
            icon = new ImageIcon(url);
         }
         catch (Exception e) {
         }
      }
      return icon;
   }

   public String getName() {
      return name;
   }

   @Override
   public String toString() {
      return name;
   }

   /**
    * Linear search over the constants. Returns null for an unknown code.
    */
   public static StreamServer fromCode(int code) {
      for (StreamServer streamServer : getAll()) {
         if (streamServer.getCode() == code) {
            return streamServer;
         }
      }
      return null;
   }
}
