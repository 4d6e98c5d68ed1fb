/*
 * Menu item that keeps a usage score and an active flag under the CollapsibleComponent contract.
 * bumpScore raises its own score and then calls its parent's bumpScore, so one use counts for
 * every enclosing menu up the parent chain. decrementScore lowers the score by one, and isReady
 * reports an active item whose score has fallen to zero or below.
 */
package telvozo;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

public class MenuItem extends JMenuItem implements CollapsibleComponent
{
    private boolean active = false;
    private boolean expired;
    private double score = 0.0;
    private double weight;
    private double maxScore;
    private CollapsibleComponent menuParent;
    private boolean visibleFlag = false;

    public MenuItem()
    {
        init();
    }

    public void init()
    {
        addActionListener(new MenuRefreshListener(this));
    }

    /**
     * A negative score is clamped to 0 first, so one bump always leaves at least 2.5: from -3 it
     * goes to 0, then to 2.5.
     */
    public void bumpScore()
    {
        if (this.score < 0)
        {
            this.score = 0;
        }
        this.score += 2.5;
        if (getMenuParent()!=null)
        {
            getMenuParent().bumpScore();
        }
    }

    public MenuItem(Icon icon)
    {
        super(icon);
        init();
    }

    public MenuItem(String text)
    {
        super(text);
        init();
    }

    public MenuItem(Action a)
    {
        super(a);
        init();
    }

    public MenuItem(String text, boolean active)
    {
        super(text);
        setActive(active);
        init();
    }

    /**
     * Unlike the other constructors, this one and the next skip init, so no MenuRefreshListener is
     * added.
     */
    public MenuItem(String text, Icon icon)
    {
        super(text, icon);
    }

    public MenuItem(String text, int mnemonic)
    {
        super(text, mnemonic);
    }

    public double getScore()
    {
        return this.score;
    }

    /**
     * The int is widened to double, so a fractional score such as 2.5 cannot be restored through
     * this setter.
     */
    public void setScore(final int score)
    {
        this.score = score;
    }


    public CollapsibleComponent getMenuParent()
    {
        return menuParent;
    }


    public void setMenuParent(final CollapsibleComponent menuParent)
    {
        this.menuParent = menuParent;
    }

    public boolean isActive()
    {
        return active;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    public void onSelectionChanged(boolean selected)
    {
    }

    public void applyVisible(final boolean visible)
    {
        super.setVisible(visible);
    }

    /**
     * Any call sets visibleFlag true, even setVisible(false); applyVisible changes visibility
     * without touching the flag.
     */
    @Override
    public void setVisible(final boolean visible)
    {
        super.setVisible(visible);
        setVisibleFlag(true);
    }

    public void setVisibleFlag(final boolean visibleFlag)
    {
        this.visibleFlag = visibleFlag;
    }

    public boolean isReady()
    {
        if (this.active && this.score <= 0.0)
        {
            return true;
        }
        return false;
    }

    public void resetScore()
    {
        this.score = 0.0;
    }

    public void decrementScore()
    {
        this.score--;
    }

    public boolean isVisibleFlag()
    {
        return visibleFlag;
    }


}
