/*
 * Re-shows MultiSplitLayout dividers, starting at a given split and then climbing through each
 * ancestor split to the root. A divider is made visible only when it sits after a visible node and
 * has some later visible sibling. If the divider's stored position has fallen outside the split,
 * it is pushed toward the parent's far edge. When a layout was supplied, room is kept there for
 * that sibling's minimum size.
 */
package telvozo;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.List;
import java.util.ListIterator;

import org.jdesktop.swingx.MultiSplitLayout;
import org.jdesktop.swingx.MultiSplitLayout.Divider;
import org.jdesktop.swingx.MultiSplitLayout.Node;
import org.jdesktop.swingx.MultiSplitLayout.Split;

public class DividerRestoringSplit extends Split {
    /**
     * This is used only to measure minimum node sizes. It is null after the no-arg constructor,
     * and then no room is reserved.
     */
    private MultiSplitLayout layout;

    public DividerRestoringSplit() {
    }

    public DividerRestoringSplit(MultiSplitLayout layout) {
        this.layout = layout;
    }

    @Override
    public void restoreDividers(Split node) {
        if (node == null) {
            return;
        }
        List nodes = node.getChildren();
        if (nodes != null) {
            ListIterator ni = nodes.listIterator();
            while (ni.hasNext()) {

                Node next = (Node) ni.next();
                if (next instanceof Divider) {
                    Node prevSibling = next.previousSibling();
                    // *only* if we have a previous sibling that is itself
                    // visible....
                    if (prevSibling != null && prevSibling.isVisible()) {
                        // Skips hidden siblings to find the first visible one. A divider with no
                        // visible node after it is left untouched.
                        for (Node ns = next.nextSibling(); ns != null; ns = ns.nextSibling()) {
                            if (ns.isVisible()) {

                                next.setVisible(true);
                                // Only a divider whose top-left corner lies outside the split's
                                // bounds is moved; one already inside keeps its place.
                                if (!node.getBounds().contains(next.getBounds().getLocation())) {


                                    Rectangle bounds = ((Divider) next).getBounds();
                                    Split parent = (Split) ((Divider) next).getParent();
                                    if (parent != null) {

                                        // leave room for the next visible node's minimum size when the layout is known
                                        Dimension minSize = layout != null ?
                                                layout.minimumNodeSize(ns) : new Dimension(0, 0);
                                        // Both coordinates come from the parent's size. For
                                        // example, a parent width of 400, a minimum width of 50
                                        // and a divider width of 5 give x = 345.
                                        int xpos = (int) parent.getBounds().getWidth() - minSize.width - bounds.width;
                                        int ypos = (int) parent.getBounds().getHeight() - minSize.height - bounds.height;

                                        bounds.x = xpos;
                                        bounds.y = ypos;
                                        // A divider with zero width or height keeps its old bounds
                                        // instead of taking the new position.
                                        if (bounds.getWidth() > 0 && bounds.getHeight() > 0) {
                                            next.setBounds(bounds);
                                        }
                                    }
                                }
                                // Stops at the first visible following sibling, so each divider is
                                // handled once per pass.
                                break;
                            }
                        }
                    }
                }
            }
        }
        // continue with the parent split
        if (node.getParent() != null) {
            // Recursion moves up one split per call and ends at the split that has no parent.
            restoreDividers((Split) node.getParent());
        }
    }


}
