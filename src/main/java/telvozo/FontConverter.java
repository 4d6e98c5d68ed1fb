/*
 * Stores a java.awt.Font as three attributes (size, style and name) and rebuilds the font from
 * them.
 */
package telvozo;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.awt.Font;

public class FontConverter implements Converter {

	public void marshal( Object source, HierarchicalStreamWriter writer, MarshallingContext context ) {
		Font font = (Font) source;
		writer.addAttribute( "size", String.valueOf( font.getSize() ) );
		writer.addAttribute( "style", String.valueOf( font.getStyle() ) );
		writer.addAttribute( "name", String.valueOf( font.getName() ) );
	}

	/**
	 * Any exception while rebuilding yields null rather than an error; for example, a missing
	 * style attribute makes Integer.valueOf fail. With name="Dialog", style="1" and size="12", the
	 * result is a bold 12-point Dialog font.
	 */
	public Object unmarshal( HierarchicalStreamReader reader, UnmarshallingContext context ) {
		Font font = null;
		try {
			font = new Font( reader.getAttribute("name"), Integer.valueOf( reader.getAttribute("style") ), Integer.valueOf( reader.getAttribute("size") ) );
		} catch ( Exception e ) {
		}
		return font;
	}

	public boolean canConvert( Class type ) {
		// isAssignableFrom also accepts subclasses of Font, not only Font itself.
		return Font.class.isAssignableFrom( type );
	}
  
}
