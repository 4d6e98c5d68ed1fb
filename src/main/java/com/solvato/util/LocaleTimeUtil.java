/*
 * Tells whether times are shown with AM or PM by formatting the current time in SHORT style for
 * the locale from user.language and user.country, which default to the default locale's parts; any
 * other day-period text counts as a 24-hour clock.
 */
package com.solvato.util;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class LocaleTimeUtil {

    public static boolean usesTwelveHourClock() {
        DateFormat dfm = DateFormat.getTimeInstance(DateFormat.SHORT,
                new Locale(
                        System.getProperty("user.language", Locale.getDefault().getLanguage()),
                        System.getProperty("user.country", Locale.getDefault().getCountry())
                ));
        String res = dfm.format(new Date()); // Locale time-sensitive format

        return res.contains("PM") || res.contains("AM");
    }

}
