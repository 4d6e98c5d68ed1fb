/*
 * JUnit test that the Config singleton exists, that an XPath-style query finds a popup menu item
 * by id, and that ResourceLoader locates the working directory.
 */
package telvozo;

import java.io.File;

import org.junit.Assert;
import org.junit.Test;

public class LookupTest {

    @Test
    public void testLookups(){

        Config config = Config.getInstance();
        Assert.assertNotNull(config);

        Assert.assertNotNull(config.findNode("popupmenu/jmenuitem[@id='add_to_playlist1']"));

        Assert.assertNotNull(ResourceLoader.locate(new File(".")));

    }
}
