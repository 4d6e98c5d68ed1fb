package com.solvato.telvozo.main;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.solvato.telvozo.prefs.SystemPreferences;

/**
 * Starts the demo mains of the main package and checks the window each one opens.
 */
public class MainDemosTest {

    /** The bank the two dialog demos read from the working directory, made by the program's own code. */
    static final File BANK = new File("data/samplebanks/telvozo_drumset.sbk");
    static boolean madeData;

    @BeforeClass
    public static void makeBank() {
        if (!BANK.exists()) {
            madeData = !new File("data").exists();
            BANK.getParentFile().mkdirs();
            SampleBankManager.getInstance().saveBank(SampleBankManager.getInstance().createDefaultBank(), BANK);
        }
    }

    @AfterClass
    public static void removeBank() throws Exception {
        if (madeData) {
            FileUtils.deleteDirectory(new File("data"));
        }
    }

    @After
    public void disposeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    static boolean shows(Callable<Void> main, Class<? extends Component> type, String text) throws Exception {
        AtomicReference<Exception> error = new AtomicReference<>();
        AtomicReference<Boolean> found = new AtomicReference<>(false);
        SwingUtilities.invokeAndWait(() -> {
            try {
                main.call();
                for (Window w : Window.getWindows()) {
                    found.set(found.get() || (w.isShowing() && contains(w, type, text)));
                }
            } catch (Exception e) {
                error.set(e);
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return found.get();
    }

    static boolean contains(Container root, Class<? extends Component> type, String text) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
                return true;
            }
            if (c instanceof Container && contains((Container) c, type, text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void hudWindowShowsTheLoopCheckBox() throws Exception {
        assertTrue(shows(() -> { HudWindowDemo.main(new String[0]); return null; }, javax.swing.JCheckBox.class, "Loop"));
    }

    @Test
    public void slotConfigDialogOpensForTheFirstSlotOfTheShippedBank() throws Exception {
        assertTrue(shows(() -> { SlotConfigDialog.main(new String[0]); return null; }, telvozo.SlotConfigPanel.class, null));
    }

    @Test
    public void recordingDialogOpensForTheLastUsedBank() throws Exception {
        Preferences prefs = SystemPreferences.getInstance().getUserPrefs();
        String old = prefs.get(SystemPreferences.SAMPLE_PLAYER_LAST_BANK_KEY, null);
        SystemPreferences.getInstance().setSamplePlayerLastSampleBank(BANK);
        try {
            assertTrue(shows(() -> { RecordingPreferencesDialog.main(new String[0]); return null; }, AbstractButton.class, "Record"));
        } finally {
            if (old == null) {
                prefs.remove(SystemPreferences.SAMPLE_PLAYER_LAST_BANK_KEY);
            } else {
                prefs.put(SystemPreferences.SAMPLE_PLAYER_LAST_BANK_KEY, old);
            }
        }
    }
}
