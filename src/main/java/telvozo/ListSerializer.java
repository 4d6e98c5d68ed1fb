package telvozo;

import com.solvato.util.ObjectPersistence;

public class ListSerializer extends ObjectPersistence {

	@Override
	protected void registerAliases() {
		// Aliases name the root element of the saved file for each list type.
		alias("genres", GenreList.class);
		alias("dancestyles", DanceStyleList.class);
	}
	
}
