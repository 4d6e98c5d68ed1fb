/*
 * Null-tolerant helpers shared by the converters. Writers skip null values, and parsers turn a
 * missing attribute into null, so absent data produces no output and leaves defaults unchanged on
 * reading.
 */
package telvozo;

import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

public class XmlUtil {


    /**
     * A null value adds no attribute at all, rather than an empty one.
     */
    public static void addAttribute( HierarchicalStreamWriter writer, String name, String value ) {
	if ( value != null ) {
	    writer.addAttribute( name, value );
	}
    }


    public static void writeNode( HierarchicalStreamWriter writer, String tagName, String value ) {
	if ( value != null ) {
	    writer.startNode( tagName );
	    writer.setValue( value );
	    writer.endNode();
	}
    }


    /**
     * The value's own converter is chosen by the context and writes inside the named element; a
     * null value writes no element.
     */
    public static void writeObjectNode( HierarchicalStreamWriter writer, MarshallingContext context, String tagName, Object value ) {
	if ( value != null ) {
	    writer.startNode( tagName );
	    context.convertAnother( value );
	    writer.endNode();
	}
    }



    
    public static Boolean parseBoolean( String s ) {
	boolean b;
	// A null input returns null so callers can tell "absent" from "false"; any present string
	// other than "true" in any case gives false.
	if ( s == null ) {
	    return null;
	} else {
	    b = Boolean.valueOf( s );
	}
	return b;
    }

    
    public static Integer parseInteger( String s ) {
	Integer i = null;
	// A malformed number is caught and returned as null, so it looks the same as a missing
	// attribute to callers.
	if ( s == null ) {
	    return null;
	} else {
	    try {
		i = Integer.valueOf( s );
	    } catch ( NumberFormatException e ) {
	    }
	}
	return i;
    }


    public static Float parseFloat(String s) {
	Float f = null;
	// Unlike parseInteger, this has no catch, so a malformed value throws NumberFormatException to
	// the caller; parseLong and parseDouble behave the same way.
	if ( s == null ) {
	    return null;
	} else {
	    f = Float.valueOf( s );
	}
	return f;
    }
    

    public static Long parseLong(String s) {
	Long l = null;
	if ( s == null ) {
	    return null;
	} else {
	    l = Long.valueOf( s );
	}
	return l;
    }

    
    public static Double parseDouble(String s) {
	Double d = null;
	if ( s == null ) {
	    return null;
	} else {
	    d = Double.valueOf( s );
	}
	return d;
    }

    
    
    public static String asString( String s ) {
	    return s;
    }

}
