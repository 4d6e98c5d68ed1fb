package telvozo;

import java.util.Calendar;

import javax.servlet.http.Cookie;

/**
 * Date and cookie helpers based on the current time.
 */
public class CalendarHolder {


	private static CalendarHolder instance;

	/**
	 * Lazy singleton; synchronized so concurrent first calls create only one instance.
	 */
	public synchronized static CalendarHolder getInstance(){
		if( instance == null ){
			instance = new CalendarHolder();
		}
		return instance;
	}

	private CalendarHolder(){
	}

	public String getDateString(){
		StringBuffer sb = new StringBuffer();

		Calendar cal = getCalendar();
		sb.append(cal.get( Calendar.DAY_OF_MONTH )).append(".");
		// Calendar.MONTH is zero-based, so January is 0 and gets +1.
		sb.append(cal.get( Calendar.MONTH ) + 1).append(".");
		sb.append(cal.get( Calendar.YEAR ));

		return sb.toString();
	}


	/**
	 * Returns a new calendar set to the current time on each call.
	 */
	public Calendar getCalendar() {
		return Calendar.getInstance();
	}

	public static Cookie findCookie( Cookie[] cookies, String cookieName ){
		Cookie ret = null;
		// A null array throws; with duplicate names the last match wins.
		for (int i = 0; i < cookies.length; i++) {
			Cookie cookie = cookies[i];
			if( cookie.getName().equals(cookieName ) ){
				ret = cookie;
			}
		}

		return ret;
	}


	/**
	 * Returns the calendar time in milliseconds as a string.
	 *
	 * @return
	 */
	public String getTimestamp(){

		// Returns the current time.
		return String.valueOf(
			getCalendar().getTimeInMillis()
		);
	}
}
