package telvozo;

import static com.solvato.NetTestSupport.onEdt;
import static com.solvato.NetTestSupport.waitOnEdt;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solvato.telvozo.prefs.SystemPreferences;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The settings window opened on its General page: Apply stores a choice, Cancel reverts one.
 */
public class SetupDialogTest {

	private static final String ALWAYS_ON_TOP = "setup/gui/section[@id='general']/jcheckbox[@id='alwaysOnTop']/text";
	private static SetupDialog dialog;
	private static SystemPreferences prefs;

	@BeforeClass
	public static void open() throws Exception {
		prefs = SystemPreferences.getInstance();
		prefs.setSetupCard(SetupDialog.USER_INTERFACE_CARD);
		prefs.gui_setAlwaysOnTop(false);
		prefs.g_setCheckForUpdatesOnStartup(true);
		onEdt(() -> dialog = SetupDialog.getInstance(null));
	}

	@AfterClass
	public static void close() throws Exception {
		onEdt(() -> dialog.getFrame().dispose());
	}

	@Test
	public void generalPageAppliesChoiceAndKeepsTheOthers() throws Exception {
		AbstractButton onTop = showGeneralPage();
		assertFalse(onTop.isSelected());
		onEdt(() -> onTop.doClick());
		onEdt(() -> button("setup/buttonPanel/button[@id='button_buttonPanel']/jbutton[@id='apply']").doClick());
		assertTrue(prefs.gui_isAlwaysOnTop());
		// the update check, loaded from the settings but not on the page, is saved unchanged
		assertTrue(prefs.g_isCheckForUpdatesOnStartup());
		prefs.gui_setAlwaysOnTop(false);
		onEdt(() -> dialog.revertCards(true));
	}

	@Test
	public void cancelRevertsAnUnsavedChange() throws Exception {
		AbstractButton onTop = showGeneralPage();
		onEdt(() -> onTop.doClick());
		assertTrue(onTop.isSelected());
		onEdt(() -> button("setup/buttonPanel/button[@id='button_buttonPanel']/jbutton[@id='cancel']").doClick());
		assertFalse(dialog.getFrame().isDisplayable());
		assertFalse(prefs.gui_isAlwaysOnTop());
		assertSame(onTop, showGeneralPage());
		assertFalse(onTop.isSelected());
		onEdt(() -> dialog.revertCards(true));
	}

	/** Shows the window and waits until the General page is loaded and shown. */
	private static AbstractButton showGeneralPage() throws Exception {
		onEdt(() -> {
			dialog.showFrame();
			dialog.guiButton.doClick();
		});
		assertTrue(waitOnEdt(() -> dialog.currentCard instanceof GeneralOptionsPanel && dialog.currentCard.isBusy()
				&& find(dialog, Config.getInstance().getString(ALWAYS_ON_TOP)) != null));
		final AbstractButton[] b = new AbstractButton[1];
		onEdt(() -> b[0] = find(dialog, Config.getInstance().getString(ALWAYS_ON_TOP)));
		assertTrue(b[0].isShowing());
		return b[0];
	}

	private static AbstractButton button(String path) {
		AbstractButton b = find(dialog, Config.getInstance().getString(path + "/text"));
		assertNotNull(path, b);
		return b;
	}

	private static AbstractButton find(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
				return (AbstractButton) child;
			}
			if (child instanceof Container) {
				AbstractButton b = find((Container) child, text);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}
}
