/*
 * Action for a search field that prints the field's text to standard output and shows it in a
 * message dialog.
 */
package telvozo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

class SearchAction
    extends AbstractAction
{
  final SearchField owner;

  SearchAction(SearchField owner)
  {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent actionevent)
  {
    String search = owner.getText();
    System.out.println("search = " + search);
    // At least one frame must exist, because the first entry of JFrame.getFrames() is used as the
    // dialog parent.
    Dialogs.showMessage(JFrame.getFrames()[0], "Search for " + search);
    if (!owner.getText().equals("")) {
    }
  }
}
