/*
 * Look-and-feel delegate for ChooserCombo that puts a drop-down arrow icon to the right of the
 * text. It wraps the standard button listener in a ChooserMouseListener. Clicks on the icon area
 * then run the combo's icon action or open its chooser menu instead of toggling the button, and
 * hovering over the icon highlights it. A listener on the show-chooser property hides or shows the
 * arrow.
 */
package telvozo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicButtonListener;

public class ChooserButtonUI extends TabButtonUI {

    private Color foregroundColor = new Color(0xff666666);
    private Color rolloverColor = new Color(0xff999999);
    private Color highlightColor = new Color(255, 255, 255, 30);
    private ChooserCombo button;
    private SelectableIcon arrowIcon;

    static {
        // A static initializer can only assign static fields, so this color is shared with the
        // superclass and changes for every UI that reads it once this class loads.
        selectedTextColor = new Color(0xebbc00);
    }

    public ChooserButtonUI() {
    }

    @Override
    public void installUI(final JComponent c) {
        super.installUI(c);

        // The component must be a ChooserCombo; any other button fails here with
        // ClassCastException.
        button = (ChooserCombo) c;
        // setHovered later toggles the selected state of this icon to switch between its normal
        // and rollover colors.
        arrowIcon = new SelectableIcon(
                2, new Dimension(10, 6),
                highlightColor, foregroundColor, rolloverColor);

        ((ChooserCombo) c).setIcon(arrowIcon);

        ((ChooserCombo) c).setHorizontalTextPosition(SwingConstants.LEFT);

        ((ChooserCombo) c).setIconTextGap(6);


    }

    /**
     * Returns false until the inherited lastIconBounds has been set, so before that no point
     * counts as being on the icon.
     */
    protected boolean isPointInIconArea(Point point) {
        return lastIconBounds != null && lastIconBounds.contains(point);
    }

    @Override
    protected void installListeners(AbstractButton b) {


        // If this returns null, neither the mouse wrapper nor the focus, property and change
        // listeners are registered.
        BasicButtonListener listener = createButtonListener(b);


        ChooserMouseListener mouseListener = new ChooserMouseListener(this, listener);

        if (listener != null) {
            b.addMouseListener(mouseListener);
            b.addMouseMotionListener(mouseListener);
            b.addFocusListener(listener);
            b.addPropertyChangeListener(listener);
            b.addChangeListener(listener);
        }

        // Registered whether or not a base listener exists, so setShowChooser always updates the
        // arrow.
        b.addPropertyChangeListener(ChooserCombo.SHOW_CHOOSER_PROPERTY, new ShowChooserListener(this));
    }

    void setIconVisible(boolean visible) {
        if (visible) {
            button.setIcon(arrowIcon);
        } else {
            button.setIcon(null);
        }
    }

    /**
     * Without an icon action a click opens the chooser menu; otherwise the action gets an event
     * whose id is the current time truncated to int.
     */
    final void performIconAction() {
        if (button.getIconAction() == null) {
            button.showChooser();
        } else {
            button.getIconAction().actionPerformed(new ActionEvent(button, (int) System.currentTimeMillis(), "iconAction"));
        }

    }

    /**
     * Repaints only the icon rectangle when its bounds are known, otherwise the whole button.
     */
    final void setHovered(boolean hovered) {
        if (arrowIcon != null) {
            arrowIcon.setSelected(hovered);

            if (button != null) {
                if (lastIconBounds != null) {
                    button.repaint(lastIconBounds);
                } else {
                    button.repaint();
                }
            }
        }
    }
}
