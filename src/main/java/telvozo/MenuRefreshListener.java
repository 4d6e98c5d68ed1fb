package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Counts each use of a menu item as one bump of its score, so used items stay shown.
 */
class MenuRefreshListener implements ActionListener
{
    final MenuItem item;

    MenuRefreshListener(MenuItem item)
    {
        this.item = item;
    }

    public void actionPerformed(ActionEvent e)
    {
        item.bumpScore();
    }
}
