/*
 * Reads numeric preferences and returns the default when the stored value falls outside the
 * inclusive range.
 */
package com.solvato.app;

import java.util.prefs.Preferences;

/**
 *
 * Range-checked getters for Preferences
 *
 */
public class Preferences_HC {
    public static int getInt(Preferences store, String key, int defaultValue, int minValue, int maxValue)
    {
       int value = store.getInt(key, defaultValue);
       // Out-of-range values are replaced, not clamped: with range 1 to 10 and default 4, a stored
       // 15 gives 4.
       if (value < minValue || value > maxValue)
          value = defaultValue;
       return value;
    }

    public static double getDouble(Preferences store, String key, double defaultValue, double minValue, double maxValue)
    {
       double value = store.getDouble(key, defaultValue);
       if (value < minValue || value > maxValue)
          value = defaultValue;
       return value;
    }
}
