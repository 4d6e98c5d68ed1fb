package telvozo;

import java.util.Calendar;

import javax.servlet.http.Cookie;

/**
 * Holds a shared calendar instance.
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
	 * Created once; the time is frozen at first access and never refreshed.
	 */
	private Calendar calendar;
	public Calendar getCalendar() {
		if( calendar == null ){
			calendar = Calendar.getInstance();
		}
		return calendar;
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

		// Returns the frozen creation time, not the current time.
		return String.valueOf(
			getCalendar().getTimeInMillis()
		);
	}
}
