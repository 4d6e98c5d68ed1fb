/*
 * Empty package-private class with no fields, methods or behavior.
 */
package com.solvato.telvozo.main;

class Placeholder {
}
