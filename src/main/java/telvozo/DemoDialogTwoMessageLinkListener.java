/*
 * Message-text hyperlink handler for the second demo dialog that opens an activated link's URL.
 */
package telvozo;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class DemoDialogTwoMessageLinkListener implements HyperlinkListener
{
    final DemoDialogTwo owner;

    DemoDialogTwoMessageLinkListener(DemoDialogTwo owner)
    {
        this.owner = owner;
    }

    public void hyperlinkUpdate(HyperlinkEvent event)
    {
        // Only activation passes this check, so hovering over a link has no effect.
        if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
            DesktopHelper.openUrl(event.getURL());
    }
}
