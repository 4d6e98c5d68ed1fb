/*
 * Builds a debug string from an object's field names and values.
 */
package telvozo;

import java.lang.reflect.Field;

public class ReflectionToString {

    public static String dumpFields( Object o ) {
	String s = "";
	// getDeclaredFields lists only the object's own class fields, static ones included, and no
	// inherited fields. "this$0" is the hidden link from an inner class to its enclosing instance,
	// so it is skipped.
	Field[] fields = o.getClass().getDeclaredFields();
	for ( Field field : fields ) {
	    String name = field.getName();
	    if ( ! name.equals( "this$0" ) ) {
		Object fieldValue = null;
		field.setAccessible( true );
		try {
		    fieldValue = field.get( o );
		} catch ( IllegalAccessException e ) {
		}
		// Each field adds "name:value, ", so two fields give "a:1, b:null, " with a trailing
		// separator, and a class with no fields gives "".
		s += name + ":" + fieldValue + ", ";
	    }
	}

	return s;
    }


}
