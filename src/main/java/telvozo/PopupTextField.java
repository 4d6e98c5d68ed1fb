/*
 * Builds a text field whose popup menu is an EditPopupMenu bound to the field itself, so undo,
 * cut, copy, paste, delete and select-all act on its own text.
 */
package telvozo;

import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * PopupTextField - text field with an edit popup menu
 * 
 */
public class PopupTextField extends JTextField {

  public PopupTextField() {
    super();
    initialize();
  }

  private void initialize() {
    installPopupMenu();
  }

  private void installPopupMenu() {
    // Passing this binds the menu's actions and enable checks to this field; each field gets its
    // own menu.
    this.setComponentPopupMenu( new EditPopupMenu( this ) );
  }

  public PopupTextField( int arg0 ) {
    super( arg0 );
    initialize();
  }

  public PopupTextField( String arg0 ) {
    super( arg0 );
    initialize();
  }

  public PopupTextField( String arg0, int arg1 ) {
    super( arg0, arg1 );
    initialize();
  }

  public PopupTextField( Document arg0, String arg1, int arg2 ) {
    super( arg0, arg1, arg2 );
    initialize();
  }

}
