/*
 * Command-line entry point that runs the preference migration once and then returns.
 */
package telvozo;

import com.solvato.telvozo.prefs.PreferencesMigrationManager;

public class PreferencesMigrator {

	public static void main(String[] args) {
		PreferencesMigrationManager.getInstance().migrateOldPreferences();
	}
}
