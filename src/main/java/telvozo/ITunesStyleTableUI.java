/*
 * Reuses the Mac Widgets iTunes table look unchanged, adding no behaviour.
 */
package telvozo;

import com.explodingpixels.macwidgets.plaf.ITunesTableUI;

public class ITunesStyleTableUI extends ITunesTableUI
{
    
}
