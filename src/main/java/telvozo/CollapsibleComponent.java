/*
 * Contract shared by MenuItem and SubMenu: a numeric score with bump, decrement and reset, an
 * active flag, a readiness test, a parent link for passing bumps upward, and a visible flag kept
 * apart from Swing visibility.
 */
package telvozo;

interface CollapsibleComponent
{
    public boolean isReady();
    public void onSelectionChanged(boolean selected);
    public void setVisible(boolean visible);
    public void setActive(boolean active);
    public void resetScore();
    public void decrementScore();
    public void bumpScore();
    public double getScore();
    public void setScore(final int score);
    public boolean isVisible();
    public String getText();
    public void setMenuParent(final CollapsibleComponent menuParent);
    public CollapsibleComponent getMenuParent();
    public void applyVisible(boolean visible);
    public void setVisibleFlag(final boolean visibleFlag);
    public boolean isVisibleFlag();
}
