/*
 * Opens links clicked in the activation form's description through DesktopHelper, ignoring events
 * other than ACTIVATED, such as hover.
 */
package telvozo;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class ActivationLinkListener implements HyperlinkListener {
  final ActivationWindow owner;
  ActivationLinkListener(ActivationWindow window) {
    owner = window;
  }

  @Override
  public void hyperlinkUpdate(final HyperlinkEvent e) {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      DesktopHelper.openUrl(e.getURL());
    }
  }
}
