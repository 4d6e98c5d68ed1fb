/*
 * Opens links clicked in the success page's headline through DesktopHelper, acting only on
 * ACTIVATED events.
 */
package telvozo;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class SuccessLinkListener implements HyperlinkListener {
  final ActivationWindow owner;
  SuccessLinkListener(ActivationWindow window) {
    owner = window;
  }

  @Override
  public void hyperlinkUpdate(final HyperlinkEvent e) {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      DesktopHelper.openUrl(e.getURL());
    }
  }
}
