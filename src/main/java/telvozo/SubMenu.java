/*
 * Swing menu that acts as a scored node in an adaptive menu tree. add links each
 * CollapsibleComponent child back to this menu as its parent, which is how a child's bumpScore
 * reaches this menu and, through its own parent, the menus above. actionPerformed also bumps the
 * score when this menu is registered as a listener.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class SubMenu extends JMenu implements ActionListener, CollapsibleComponent
{
    private boolean active = false;
    private boolean expired;
    private double score = 0.0;
    private double weight;
    private double maxScore;
    private CollapsibleComponent menuParent;
    private boolean visibleFlag = false;

    public SubMenu()
    {
        init();
    }

    public CollapsibleComponent getMenuParent()
    {
        return menuParent;
    }

    public void setMenuParent(final CollapsibleComponent menuParent)
    {
        this.menuParent = menuParent;
    }

    public SubMenu(String s)
    {
        super(s);
        init();
    }

    public SubMenu(String s, boolean b)
    {
        super(s);
        setActive(b);
        init();
    }

    public SubMenu(Action a)
    {
        super(a);
        init();
    }

    /**
     * JMenu's two-argument constructor takes b as its tear-off flag; only b1 sets active.
     */
    public SubMenu(String s, boolean b, boolean b1)
    {
        super(s, b);
        setActive(b1);
        init();
    }


    /**
     * The parent link is set only after super.add has run, and plain JMenuItems are added without
     * one.
     */
    @Override
    public JMenuItem add(final JMenuItem mi)
    {
        final JMenuItem res = super.add(mi);
        if (mi instanceof CollapsibleComponent)
        {
            ((CollapsibleComponent) mi).setMenuParent(this);
        }
        return res;
    }

    public void init()
    {

    }

    public void applyVisible(final boolean visible)
    {
        super.setVisible(visible);
    }

    public boolean isVisibleFlag()
    {
        return visibleFlag;
    }

    /**
     * Unlike MenuItem, the flag is set before the Swing call; either way setVisible(false) still
     * sets the flag true.
     */
    @Override
    public void setVisible(final boolean visible)
    {
        setVisibleFlag(true);
        super.setVisible(visible);
    }

    public void setVisibleFlag(final boolean visibleFlag)
    {
        this.visibleFlag = visibleFlag;
    }

    public boolean isActive()
    {
        return active;
    }

    /**
     * Ready means active with a score at or below zero, for example -1 after one decrementScore
     * from 0.
     */
    public boolean isReady()
    {
        if (this.active && this.score <= 0.0)
        {
            return true;
        }
        return false;
    }

    public void onSelectionChanged(boolean selected) { }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    public void resetScore()
    {
        this.score = 0.0;
    }

    public void decrementScore()
    {
        this.score--;
    }

    /**
     * Same rule as MenuItem: clamp a negative score to 0, add 2.5, then bump the parent; a menu at
     * -1 ends at 2.5.
     */
    public void bumpScore()
    {
        if (score < 0)
        {
            score = 0;
        }

        this.score = this.score + 2.5;
        if (getMenuParent()!=null)
        {
            getMenuParent().bumpScore();
        }
    }

    public double getScore()
    {
        return score;
    }

    public void setScore(final int score)
    {
        this.score = score;
    }

    public void actionPerformed(final ActionEvent e)
    {
        bumpScore();
    }


}
