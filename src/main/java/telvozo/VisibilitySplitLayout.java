/*
 * Shows or hides a named node of a MultiSplitLayout together with its component. When hiding, it
 * also hides the parent split inside the grandparent if the parent then reports itself invisible.
 * It then rechecks dividers from the parent upward. When showing, it asks the parent split to
 * restore its dividers.
 */
package telvozo;

import java.awt.Component;

import org.jdesktop.swingx.MultiSplitLayout;

public class VisibilitySplitLayout extends MultiSplitLayout {

    @Override
    public void displayNode(String name, boolean value) {
        Node child = getNodeForName(name);
        if (child != null) {
            Component c = getComponentForNode(child);
            c.setVisible(value);
            child.setVisible(value);

            Split parent = child.getParent();
            if (parent != null) {

                if (!value) {
                    parent.hide(child);
                    if (!parent.isVisible() && parent.getParent() != null) {
                        parent.getParent().hide(parent);
                    }
                    parent.checkDividers(parent);
                    // Keeps climbing while splits are invisible, so the first visible ancestor's
                    // dividers are rechecked too; the climb stops at the root.
                    while (!parent.isVisible()) {
                        parent = parent.getParent();
                        if (parent == null) {
                            break;
                        }
                        parent.checkDividers(parent);
                    }
                } else {
                    parent.restoreDividers(parent);
                }
            }
        }
        // Floating dividers are switched off after every call, even when no node has the given
        // name.
        setFloatingDividers(false);
    }

}
