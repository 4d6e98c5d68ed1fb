/*
 * XML persistence built on one XStream instance that all callers share, configured once in the
 * static initializer. Deserialization goes through an allow-list: the permissions start from NONE
 * and are then opened for null, primitives, collections, maps, String, AgcSettings and the mixdown
 * format types. saveSettings and loadSettings wrap serialize and deserialize with file I/O. Each
 * failure becomes a logged warning with a false or null result.
 */
package com.solvato.model.licensing;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;
import com.solvato.model.pn.mixdownformat.MixdownFormat;
import com.solvato.model.pn.mixdownformat.MixdownFormats;

import java.io.File;
import java.util.Collection;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import telvozo.FileUtils2;

public class XmlSettings {

   static XStream xstream;
   private static Logger logger = Logger.getLogger(XStream.class.getName());

   static {
      xstream = new XStream(new DomDriver());

      // NONE is added first, and the grants after it open only the listed types and hierarchies.
      xstream.addPermission(NoTypePermission.NONE);
      xstream.addPermission(NullPermission.NULL);
      xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
      xstream.allowTypeHierarchy(Collection.class);
      xstream.allowTypeHierarchy(Map.class);
      xstream.allowTypes(new Class[]{String.class, AgcSettings.class, MixdownFormat.class, MixdownFormats.class});
      xstream.allowTypesByWildcard(new String[]{"com.solvato.model.pn.mixdownformat.**"});

      // Aliases fix the element names in the XML, so renaming them stops files written earlier
      // from reading back.
      xstream.alias("MixdownFormat", MixdownFormat.class);
      xstream.alias("MixdownFormats", MixdownFormats.class);

      xstream.alias("AGCSetting", AgcSettings.class);
      xstream.useAttributeFor("maxgain", AgcSettings.class);
      xstream.useAttributeFor("threshold", AgcSettings.class);
      xstream.useAttributeFor("release", AgcSettings.class);
   }

   // restore object from XML string
   public static Object deserialize(final String s) {
      // Returns null after logging, both for malformed XML and for types outside the allow-list.
      Object o = null;
      try {
         o = xstream.fromXML(s);
      } catch (Exception e) {
         logger.log(Level.WARNING, "", e);
      }
      return o;
   }

   // save object as XML string
   public static String serialize(final Object o) {
      return xstream.toXML(o);
   }

   /**
    * Returns whatever writeStringToFile reports, or false when serializing or writing throws.
    */
   public static boolean saveSettings(File file, AgcSettings agcSettings) {
      try {
         return FileUtils2.writeStringToFile(file, serialize(agcSettings));
      }
      catch (Exception e) {
         logger.log(Level.WARNING, "", e);
         return false;
      }
   }

   /**
    * A null read, an unreadable file, rejected XML or XML of another allowed type all end in null.
    * A failed cast is caught like any other exception.
    */
   public static AgcSettings loadSettings(File file) {
      try {
         String xml = FileUtils2.readFileToString(file);
         if (xml == null)
            return null;
         return (AgcSettings)deserialize(xml);
      } catch (Exception e) {
         logger.log(Level.WARNING, "", e);
         return null;
      }
   }
}
