package com.solvato.jsparkle2;

import java.util.prefs.Preferences;

/**
 * The updater's own settings, kept in the preferences node that the application hands to its
 * UpdateChecker.
 */
public class JSparkle2Preferences
{
    static final String KEY_UPDATE_AUTOMATICALLY = "jsparkle2.update_automatically";

    private static JSparkle2Preferences instance = new JSparkle2Preferences();
    private Preferences prefs;

    public static JSparkle2Preferences getInstance()
    {
        return instance;
    }

    private JSparkle2Preferences()
    {
    }

    public void setPrefs( final Preferences prefs, final UpdateChecker checker )
    {
        this.prefs = prefs;
    }

    public boolean isUpdateAutomatically()
    {
        return prefs != null && prefs.getBoolean( KEY_UPDATE_AUTOMATICALLY, false );
    }

    public void setUpdateAutomatically( final boolean updateAutomatically )
    {
        if( prefs != null )
            prefs.putBoolean( KEY_UPDATE_AUTOMATICALLY, updateAutomatically );
    }
}
