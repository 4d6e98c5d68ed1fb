package telvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Builds the PopupMenuDemo window through its own code and checks the popup menu it shows.
 */
public class PopupMenuDemoTest {

    @Test(timeout = 30000)
    public void panelCarriesThePopupMenuLoadedFromTheTexts() throws Exception {
        Config.getInstance().setLocale(Locale.ENGLISH);
        AtomicReference<PopupMenuDemo> demo = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> demo.set(new PopupMenuDemo()));
        try {
            JMenuItem item = Config.getInstance().getMenuItem(demo.get().getComponentPopupMenu(), "show_in_finder");
            assertNotNull(item);
            assertEquals("Show in File Manager", item.getText());
        } finally {
            SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(demo.get()).dispose());
        }
    }
}
