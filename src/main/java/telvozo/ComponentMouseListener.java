package telvozo;

import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.event.MouseInputAdapter;

/**
 * Repaints its component when the mouse enters, leaves or presses it, so rollover and pressed
 * looks follow the mouse.
 */
class ComponentMouseListener extends MouseInputAdapter
{
    final JComponent component;

    ComponentMouseListener(JComponent component)
    {
        this.component = component;
    }

    @Override
    public void mouseEntered(MouseEvent e)
    {
        component.repaint();
    }

    @Override
    public void mouseExited(MouseEvent e)
    {
        component.repaint();
    }

    @Override
    public void mousePressed(MouseEvent e)
    {
        component.repaint();
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
        component.repaint();
    }
}
