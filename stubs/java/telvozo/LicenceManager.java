package telvozo;

/**
 * Stand-in for a licence check whose licence server is not available here (HeatMapDemo activates
 * the adaptive menu with it): every activation is refused.
 */
public class LicenceManager {

	private LicenceManager() {
	}

	public static boolean activate(String serial, String key) {
		return false;
	}
}
