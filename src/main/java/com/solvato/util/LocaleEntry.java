/*
 * Wraps a Locale so that it displays as its language name and compares equal, by language code
 * only, to another entry or to a bare Locale.
 */
package com.solvato.util;

import java.util.Locale;

public class LocaleEntry {

	private Locale locale;

	public LocaleEntry(Locale locale) {
		super();
		this.locale = locale;
	}

	@Override
	public String toString() {
		// The name is given in the locale's own language, so a German locale shows as Deutsch.
		return locale.getDisplayLanguage(locale);
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	/**
	 * Country and variant are ignored, so en_US equals en_GB; any other argument falls back to
	 * identity.
	 */
	@Override
	public boolean equals(Object lhs) {
		// Two language objects are equal if they are the same language
		if (lhs instanceof Locale) {
			return locale.getLanguage().equals(((Locale) lhs).getLanguage());
		}

		if (lhs instanceof LocaleEntry) {
			return locale.getLanguage().equals(
					((LocaleEntry) lhs).getLocale().getLanguage());
		}

		return super.equals(lhs);

	}

}
