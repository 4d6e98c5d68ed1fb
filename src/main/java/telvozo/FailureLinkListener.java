/*
 * Opens links clicked in the failure page's headline through DesktopHelper, reacting only to
 * ACTIVATED events.
 */
package telvozo;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class FailureLinkListener implements HyperlinkListener {
  final ActivationWindow owner;
  FailureLinkListener(ActivationWindow window) {
    owner = window;
  }

  @Override
  public void hyperlinkUpdate(final HyperlinkEvent e) {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      DesktopHelper.openUrl(e.getURL());
    }
  }
}
