/*
 * Declares an empty package-private class with no fields or methods.
 */
package telvozo;

class EmptyHolder {

}
