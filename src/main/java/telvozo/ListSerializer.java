package telvozo;

import com.solvato.util.ObjectPersistence;
import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.converters.collections.CollectionConverter;
import com.thoughtworks.xstream.mapper.Mapper;

import java.lang.reflect.Constructor;

public class ListSerializer extends ObjectPersistence {

	@Override
	protected void configure() {
		// Aliases name the root element of the saved file for each list type.
		alias("genres", GenreList.class);
		alias("dancestyles", DanceStyleList.class);
		// Written as plain lists of strings: reflection on Vector's fields is closed on Java 9+.
		registerConverter(new ListConverter(getMapper(), GenreList.class));
		registerConverter(new ListConverter(getMapper(), DanceStyleList.class));
	}

	/**
	 * A collection converter for a list type whose constructor is private.
	 */
	static class ListConverter extends CollectionConverter {

		ListConverter(Mapper mapper, Class type) {
			super(mapper, type);
		}

		@Override
		protected Object createCollection(Class type) {
			try {
				Constructor constructor = type.getDeclaredConstructor();
				constructor.setAccessible(true);
				return constructor.newInstance();
			} catch (Exception e) {
				throw new ConversionException(e);
			}
		}
	}
}
