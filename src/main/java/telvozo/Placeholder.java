/*
 * Empty class with no fields or methods.
 */
package telvozo;

public class Placeholder {
}
