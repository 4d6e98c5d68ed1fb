package com.solvato.util;

import java.util.Comparator;

/**
 * Digit runs compare by numeric value, so "a2" sorts before "a10". Arguments are compared through
 * toString(), and a null argument throws NullPointerException.
 */
public class NaturalOrderComparator implements Comparator {

	/**
	 * Both strings start at a digit. A longer digit run is larger. With equal lengths, the first
	 * differing digit decides. Example: "99" vs "100" gives -1 because the left run ends first,
	 * although 9 > 1.
	 */
	int compareNumbers(String lhs, String rhs) {
		int indexLHS = 0;
		int indexRHS = 0;

		// Setup loop.
		int nonZeroResult = 0;
		char charLHS = this.charAtOrNull(lhs, indexLHS);
		char charRHS = this.charAtOrNull(rhs, indexRHS);

		// Loop until the end of either string or the end of both number
		// sequences.
		while (Character.isDigit(charLHS) || Character.isDigit(charRHS)) {

			// If either char is not a digit:
			if (!Character.isDigit(charLHS)) {
				// The left is less.
				return -1;
			} else if (!Character.isDigit(charRHS)) {
				// The right is less.
				return 1;
			} else if (charLHS < charRHS) {
				// They're both digits. A smaller digit indicates a smaller
				// number, unless an all-smaller shorter number is also found.
				if (nonZeroResult == 0) {
					nonZeroResult = -1;
				}
				charLHS = this.charAtOrNull(lhs, ++indexLHS);
				charRHS = this.charAtOrNull(rhs, ++indexRHS);
			} else if (charLHS > charRHS) {
				if (nonZeroResult == 0) {
					nonZeroResult = 1;
				}
				charLHS = this.charAtOrNull(lhs, ++indexLHS);
				charRHS = this.charAtOrNull(rhs, ++indexRHS);
			} else {
				if (charLHS == '\0' && charRHS == '\0') {
					// They're both null, so ending the loop.
					return nonZeroResult;
				} else {
					charLHS = this.charAtOrNull(lhs, ++indexLHS);
					charRHS = this.charAtOrNull(rhs, ++indexRHS);
				}
			}
		}

		// Both runs ended together. The first differing digit decides, and the result is 0 if all
		// digits matched.
		return nonZeroResult;
	}

	public int compare(Object o1, Object o2) {
		String lhs = o1.toString();
		String rhs = o2.toString();

		// Setup loop.
		int indexLHS = 0;
		int indexRHS = 0;

		// Loop until both strings are exhausted or a difference is found.
		while (true) {
			// Zeros skipped in the current run on each side.
			int zerosRHS = 0;
			int zerosLHS = 0;
			char charLHS = this.charAtOrNull(lhs, indexLHS);
			char charRHS = this.charAtOrNull(rhs, indexRHS);

			// Skip spaces and any leading zeros.
			while (Character.isSpaceChar(charLHS) || charLHS == '0') {
				if (charLHS == '0') {
					zerosLHS++;
				} else {
					zerosLHS = 0;
				}
				charLHS = this.charAtOrNull(lhs, ++indexLHS);
			}

			while (Character.isSpaceChar(charRHS) || charRHS == '0') {
				if (charRHS == '0') {
					zerosRHS++;
				} else {
					zerosRHS = 0;
				}
				charRHS = this.charAtOrNull(rhs, ++indexRHS);
			}

			// Equal numeric runs fall through and are then walked one character at a time.
			if (Character.isDigit(charLHS) && Character.isDigit(charRHS)) {
				// Looking at digits, so compare the numbers.
				int compNumericResult = this.compareNumbers(lhs
						.substring(indexLHS), rhs.substring(indexRHS));
				if (compNumericResult != 0) {
					return compNumericResult;
				}
			}

			// When everything else matches, the side with more skipped zeros sorts later: "a0"
			// comes after "a".
			if (charLHS == '\0' && charRHS == '\0') {
				// Reached end of both strings.
				return zerosLHS - zerosRHS;
			}
			if (charLHS < charRHS) {
				// LHS is less.
				return -1;
			}
			if (charLHS > charRHS) {
				// RHS is less.
				return 1;
			}

			// Characters were equal, so process next character.
			indexLHS++;
			indexRHS++;
		}
	}

	/**
	 * Returns '\0' past the end, so callers scan without bounds checks. A real '\0' in the text
	 * reads the same as the end.
	 */
	static char charAtOrNull(String arg, int index) {
		char theChar = '\0';

		if (index >= arg.length()) {
			theChar = '\0';
		} else {
			theChar = arg.charAt(index);
		}

		return theChar;
	}
}
