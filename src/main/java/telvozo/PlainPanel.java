/*
 * BasePanel subclass that adds no state or behaviour.
 */
package telvozo;

public class PlainPanel extends BasePanel
{
}
