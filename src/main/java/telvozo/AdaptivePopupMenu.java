package telvozo;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

/**
 * Popup menu that, when collapsed, hides its active items that have not been used lately (ready
 * items) and offers an expand button that shows them all. Each collapsed showing ages the scores.
 */
public class AdaptivePopupMenu extends JPopupMenu implements ActionListener
{
    private boolean collapseOnShow = false;
    private JMenuItem expandButton;
    private Component lastInvoker;
    private int lastX;
    private int lastY;

    public void setCollapseOnShow(boolean collapseOnShow)
    {
        this.collapseOnShow = collapseOnShow;
    }

    public void addExpandButton()
    {
        expandButton = new JMenuItem("\u25BE");
        expandButton.setHorizontalAlignment(SwingConstants.CENTER);
        expandButton.addActionListener(this);
        add(expandButton);
    }

    @Override
    public void show(Component invoker, int x, int y)
    {
        lastInvoker = invoker;
        lastX = x;
        lastY = y;
        boolean hidden = false;
        for (Component c : getComponents())
        {
            if (c instanceof CollapsibleComponent)
            {
                CollapsibleComponent item = (CollapsibleComponent) c;
                boolean shown = !collapseOnShow || !item.isReady();
                item.applyVisible(shown);
                hidden |= !shown;
                if (collapseOnShow)
                {
                    item.decrementScore();
                }
            }
        }
        if (expandButton != null)
        {
            expandButton.setVisible(hidden);
        }
        pack();
        super.show(invoker, x, y);
    }

    /**
     * The expand button: its click closes the menu, which opens again at the same place with all
     * items shown.
     */
    public void actionPerformed(ActionEvent e)
    {
        boolean collapse = collapseOnShow;
        collapseOnShow = false;
        show(lastInvoker, lastX, lastY);
        collapseOnShow = collapse;
    }
}
