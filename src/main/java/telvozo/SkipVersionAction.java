package telvozo;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Version arithmetic of the update check: rounds a dotted version read as a number.
 */
public class SkipVersionAction {

	/** Rounds half up to the given number of decimal places; 2.5 with 0 places gives 3. */
	public static double round(double value, int places) {
		return new BigDecimal(Double.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
	}
}
