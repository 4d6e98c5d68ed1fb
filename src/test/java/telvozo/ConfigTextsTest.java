package telvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;

import org.junit.After;
import org.junit.Test;

/**
 * The UI texts read through Config from the i18n documents in res/locales.
 */
public class ConfigTextsTest {

    private final Config config = Config.getInstance();

    @After
    public void backToEnglish() {
        config.setLocale(Locale.ENGLISH);
    }

    @Test
    public void switchesTheLocaleFromEnglishToGerman() {
        config.setLocale(Locale.ENGLISH);
        assertEquals("Settings", config.getText("setup/frame/title"));
        // the comma form names the same path
        assertEquals("Error Report", config.getText("debug,debugdialogSucc,title"));

        config.setLocale(Locale.GERMAN);
        assertEquals("Einstellungen", config.getText("setup/frame/title"));
        assertEquals("Fehlerbericht", config.getText("debug,debugdialogSucc,title"));
    }

    @Test
    public void missingPathGivesThePathAndLeavesTheComponentText() {
        String path = "samplebank/dialog[@id='no_such_dialog']/title";
        // callers use the result at once (trim, format, equals), so it is never null
        assertEquals(path, config.getString(path).trim());
        JButton button = new JButton("Built-in");
        config.localize(button, "general/jbutton[@id='no_such_button']");
        assertEquals("Built-in", button.getText());
    }

    @Test
    public void configuresTextAndTooltipOfAComponent() {
        JRadioButton box = new JRadioButton();
        config.applyText(box, "dialog[@id='slot_configuration']/playback/jcheckbox[@id='cue_play']");
        assertEquals("Cue Play", box.getText());
        assertEquals(config.getString("dialog[@id='slot_configuration']/playback/jcheckbox[@id='cue_play']/tt"), box.getToolTipText());
    }

    @Test
    public void buildsAPopupMenuWithTheItemIdsAsCommands() {
        JPopupMenu menu = new JPopupMenu();
        config.register("popupmenu[@id='samplebank']", menu, null);
        JMenuItem delete = config.getMenuItem(menu, "delete");
        assertEquals("Delete", delete.getText());
        assertTrue(menu.getComponentCount() > menu.getSubElements().length);
        config.setEnabled(menu, "delete", false);
        assertFalse(delete.isEnabled());
        assertNull(config.getMenuItem(menu, "no_such_command"));
    }
}
