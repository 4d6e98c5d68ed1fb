package telvozo;

import java.util.Locale;

import com.solvato.telvozo.prefs.SystemPreferences;

/**
 * The user's language: load reads it from the preferences, apply switches the UI texts to it.
 */
public class LanguageProperties {
    private Locale locale;

    public void load() {
        locale = SystemPreferences.getInstance().getAvailableLocale();
    }

    public void apply() {
        Config.getInstance().setLocale(locale);
    }
}
