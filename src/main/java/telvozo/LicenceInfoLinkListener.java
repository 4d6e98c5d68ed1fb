/*
 * Opens links clicked in the licence details description through DesktopHelper; only ACTIVATED
 * acts, so hovering does nothing.
 */
package telvozo;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class LicenceInfoLinkListener implements HyperlinkListener {
  final ActivationWindow owner;
  LicenceInfoLinkListener(ActivationWindow window) {
    owner = window;
  }

  @Override
  public void hyperlinkUpdate(final HyperlinkEvent e) {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      DesktopHelper.openUrl(e.getURL());
    }
  }
}
