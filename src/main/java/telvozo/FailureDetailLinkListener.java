/*
 * Opens links clicked in the failure message through DesktopHelper; hover events are ignored,
 * since only ACTIVATED acts.
 */
package telvozo;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class FailureDetailLinkListener implements HyperlinkListener {
  final ActivationWindow owner;
  FailureDetailLinkListener(ActivationWindow window) {
    owner = window;
  }

  @Override
  public void hyperlinkUpdate(final HyperlinkEvent e) {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      DesktopHelper.openUrl(e.getURL());
    }
  }
}
