/*
 * Empty marker interface; ItemRegistry.attachListener accepts it and casts it to the specific
 * listener type.
 */
package telvozo;

public abstract interface Listener {}
