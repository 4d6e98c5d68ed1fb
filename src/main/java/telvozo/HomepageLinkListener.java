/*
 * Opens the fixed homepage address through DesktopHelper when the logo label this listener is
 * attached to is clicked.
 */
package telvozo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.net.URL;

class HomepageLinkListener extends MouseAdapter {
  final SampleBankSwitcher owner;

  HomepageLinkListener(SampleBankSwitcher owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    try {
      // The address is a constant literal, so the malformed-URL case is silently ignored.
      DesktopHelper.openUrl(new URL("http://www.product-home.example/"));
    } catch (MalformedURLException ex) {}
  }
}
