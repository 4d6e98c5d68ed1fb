/*
 * Toggle button for hover-style use. The shown label gets a leading space, while the action
 * command keeps the unpadded text. It is transparent with a 10-pixel icon-text gap, and asks for
 * the native bevel type on Mac OS X. Mouse enter and exit switch between a hand cursor and the
 * default cursor.
 */
package telvozo;

import com.solvato.util.HC_OS;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class HoverButton extends SkinnedToggleButton implements MouseListener
{

    private Cursor handCursor = new Cursor(Cursor.HAND_CURSOR);
    
    public HoverButton(String text, String name)
    {
        super(" " + text);
        setName(name);
        // Listeners comparing action commands see the text without the padding space.
        setActionCommand(text);
        configure();
    }

    private void configure()
    {

        setOpaque(false);
        setIconTextGap(10);

        if (HC_OS.isMacOSX())
        {
            // native bevel button look on Mac OS X
            putClientProperty("JButton.buttonType", "bevel");  

        }

    }

    //
    // MouseListener interface implementations
    //

    public void mouseClicked(MouseEvent e)
    {

    }

    public void mousePressed(MouseEvent e)
    {

    }

    public void mouseReleased(MouseEvent e)
    {

    }

    public void mouseEntered(MouseEvent e)
    {
        this.setCursor(handCursor);
    }

    public void mouseExited(MouseEvent e)
    {
        this.setCursor(Cursor.getDefaultCursor());
    }

}
