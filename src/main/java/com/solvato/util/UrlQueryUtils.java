/*
 * Builds and encodes URL query strings using UTF-8 form encoding. toQueryString joins map entries
 * into encoded key=value pairs separated by &, leaving a key bare when its value is null.
 * appendQueryString adds the result to a URL after ? or &. encodeComponent post-processes
 * URLEncoder output so that * and spaces come out percent-encoded and ~ stays literal.
 */
package com.solvato.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class UrlQueryUtils {

	private static final String EMPTY = "";
	private static final String ENCODING = "UTF-8";
	private static final String NAME_VALUE_SEPARATOR = "=";
	private static final String PARAM_SEPARATOR = "&";
	private static final char QUERY_START = '?';
	private static final String ENCODING_ERROR_MESSAGE = String.format(
			"Cannot find specified encoding: %s", ENCODING);

	/**
	 * The set has no fixed order, but the three replacements touch disjoint text, so order does
	 * not matter. After form encoding, a literal + or ~ in the input is already %2B or %7E.
	 */
	private static final Set REPLACEMENTS;
	static {
		Set replacements = new HashSet();
		replacements.add(new StringReplacement("*", "%2A"));
		replacements.add(new StringReplacement("+", "%20"));
		replacements.add(new StringReplacement("%7E", "~"));
		REPLACEMENTS = Collections.unmodifiableSet(replacements);
	}

	public static String toQueryString(Map queryParams) {
		// An empty map yields an empty string rather than a lone separator.
		if (queryParams.size() <= 0) {
			return EMPTY;
		}
		return buildQueryString(queryParams);
	}

	private static String buildQueryString(Map queryParams) {
		StringBuffer queryString = new StringBuffer(queryParams.size() * 20);
		Iterator keys = queryParams.keySet().iterator();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			// Every pair gets a leading &, and the first one is cut off at the end.
			queryString.append(PARAM_SEPARATOR).append(urlEncode(key));
			// Values are cast to String, so a non-String value throws ClassCastException.
			if (queryParams.get(key) != null) {
				queryString.append(NAME_VALUE_SEPARATOR).append(
						urlEncode((String) queryParams.get(key)));
			}
		}
		// The map is non-empty here, so substring(1) always has a leading & to drop.
		return queryString.toString().substring(1);
	}

	/**
	 * Example: "a b*~" form-encodes to "a+b*%7E" and then becomes "a%20b%2A~".
	 */
	public static String encodeComponent(String s) {
		String encoded = urlEncode(s);
		for (Iterator iter = REPLACEMENTS.iterator(); iter.hasNext();) {
			StringReplacement replacement = (StringReplacement) iter.next();
			encoded = replacement.apply(encoded);
		}
		return encoded;
	}

	public static String urlEncode(String s) {
		try {
			return URLEncoder.encode(s, ENCODING);
		} catch (UnsupportedEncodingException e) {
			// Every JVM must support UTF-8, so this branch is not expected to run.
			throw new IllegalStateException(ENCODING_ERROR_MESSAGE, e);
		}
	}

	public static String urlDecode(String s) {
		try {
			return URLDecoder.decode(s, ENCODING);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(ENCODING_ERROR_MESSAGE, e);
		}
	}

	public static String appendQueryString(String url, Map queryParams) {
		String queryString = toQueryString(queryParams);
		if (queryString.equals(EMPTY)) {
			return url;
		}
		String separator = url.indexOf(QUERY_START) != -1 ? PARAM_SEPARATOR
				: new Character(QUERY_START).toString();

		String newUrl = url + separator;
		newUrl = newUrl + queryString;
		return newUrl;
	}

}
