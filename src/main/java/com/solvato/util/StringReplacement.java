/*
 * Holds one literal target and replacement pair and applies it with String.replace, which replaces
 * every occurrence.
 */
package com.solvato.util;

final class StringReplacement {

	private final String target;
	private final String replacement;

	StringReplacement(String target, String replacement) {
		this.target = target;
		this.replacement = replacement;
	}

	String apply(String original) {
		return original.replace(target, replacement);
	}

}
