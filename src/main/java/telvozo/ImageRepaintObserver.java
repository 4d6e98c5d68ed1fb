/*
 * Turns image-update callbacks into repaints of the owning BusyIcon's host component, so each
 * spinner frame gets shown.
 */
package telvozo;

import java.awt.Image;
import java.awt.image.ImageObserver;

class ImageRepaintObserver implements ImageObserver
{

    final BusyIcon owner;

    ImageRepaintObserver(BusyIcon owner)
    {
        this.owner = owner;
    }

    public boolean imageUpdate(final Image img, final int infoflags,
            final int x, final int y, final int width, final int height)
    {
        if ((infoflags & (ImageObserver.FRAMEBITS | ImageObserver.ALLBITS)) != 0)
            owner.component.repaint();
        
        // Returns false once ALLBITS or ABORT is set; BusyIcon always sends ALLBITS.
        return (infoflags & (ImageObserver.ABORT | ImageObserver.ALLBITS)) == 0;
    }
}
