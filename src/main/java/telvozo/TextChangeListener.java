/*
 * Callback run when a search field's text changes. It carries no details, so implementations read
 * the text themselves.
 */
package telvozo;

public interface TextChangeListener
{

  public void textChanged();
}
