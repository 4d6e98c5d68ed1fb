/*
 * Base class for preference sets kept in the user Preferences node of the subclass's package. The
 * constructor binds that node, registers this instance as its change listener, and logs when the
 * stored key count differs from getKeyCount. preferencesChanged lets callers fire preferenceChange
 * by hand. Export writes the node as XML, and import reads an XML preference document back.
 */
package com.solvato.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.InvalidPreferencesFormatException;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;
import java.util.prefs.Preferences;

public abstract class UMPreferences implements PreferenceChangeListener {

    protected Preferences prefs;
    protected Logger logger = Logger.getLogger(getClass().getName());

    public static final String PREFERENCES_CHANGED = "preferences_changed";

    protected abstract int getKeyCount();

    protected abstract void createDefaultPreferences();

    public Preferences getUserPrefs() {
        return prefs;
    }

    protected UMPreferences() {
        prefs = Preferences.userNodeForPackage(getClass());
        prefs.addPreferenceChangeListener(this);

        int keyCount = 0;
        try {
            // A backing-store failure leaves keyCount at 0, so the check below then logs unless
            // getKeyCount returns 0.
            keyCount = prefs.keys().length;
        } catch (BackingStoreException ex) {
            logger.log(Level.WARNING, "", ex);
        }

        // getKeyCount runs inside this constructor, before subclass fields are initialized, so an
        // override must not depend on them.
        if (keyCount != getKeyCount()) {
            logger.info("Different key size...");
        }
    }
    
    public abstract void preferenceChange(PreferenceChangeEvent evt);

    public void addPreferencesChangeListener(PreferenceChangeListener prefListener) {
        prefs.addPreferenceChangeListener(prefListener);
    }

    public void exportPreferences(File file) {
        try {
            // exportNode writes this node only, not its children.
            prefs.exportNode(new FileOutputStream(file));
        } catch (IOException ex) {
            logger.log(Level.WARNING, "", ex);
        } catch (BackingStoreException ex) {
            logger.log(Level.WARNING, "", ex);
        }
    }

    public void importPreferences(File file) {
        try {
            // The static importPreferences writes into whatever nodes the XML names, which need
            // not be this node.
            Preferences.importPreferences(new FileInputStream(file));
        } catch (FileNotFoundException ex) {
            logger.log(Level.WARNING, "", ex);
        } catch (InvalidPreferencesFormatException ex) {
            logger.log(Level.WARNING, "", ex);
        } catch (IOException ex) {
            logger.log(Level.WARNING, "", ex);
        }
    }

    public void preferencesChanged() {
        // Calls the subclass handler directly on the caller's thread with key PREFERENCES_CHANGED
        // and value "true". Nothing is written to the node, and other listeners are not notified.
        preferenceChange(new PreferenceChangeEvent(prefs, PREFERENCES_CHANGED, "true"));
    }
}
