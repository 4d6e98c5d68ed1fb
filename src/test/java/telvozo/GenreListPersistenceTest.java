package telvozo;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The genre list goes through ObjectPersistence's XStream, which reads only the types it allows.
 */
public class GenreListPersistenceTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void savedGenreListLoadsBack() throws Exception {
		File file = new File(tmp.getRoot(), "genres.xml");
		GenreList list = GenreList.createDefault();
		list.addUnique("Zydeco Punk");
		assertTrue(list.save(file));

		GenreList loaded = GenreList.load(file);
		assertTrue(loaded.contains("Zydeco Punk"));
	}
}
