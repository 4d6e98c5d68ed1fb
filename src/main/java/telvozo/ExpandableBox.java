/*
 * Header row with a checkbox and title that stands for an expanded or collapsed section. The
 * checkbox selection is the only state: CheckStateListener turns each change into a
 * BOX_STATE_PROPERTY event, and ToggleClickListener flips the checkbox when the panel is clicked.
 * Outside code watches the property instead of the checkbox.
 */
package telvozo;

import java.awt.Cursor;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

public class ExpandableBox extends JPanel {

    protected AntialiasedLabel titleLabel;
    /**
     * Package-visible so the two listeners can read and toggle it directly.
     */
    SkinnedCheckBox checkBox;
    public static final String BOX_STATE_PROPERTY = "box_state_opened";


	public ExpandableBox(String title) {
		super();
		setOpaque(true);

        titleLabel = new AntialiasedLabel(title);
        titleLabel.setOpaque(false);

        checkBox = new SkinnedCheckBox();
        checkBox.setOpaque(false);


        // A 13-pixel column for the checkbox, a growing column for the title, and one 19-pixel
        // row.
        setLayout(new MigLayout("ins 0", "[13][grow,fill]", "[19]"));
        add(checkBox, "cell 0 0");
        add(titleLabel, "cell 1 0");

        // The selected icon shows while expanded and the plain icon while collapsed.
        checkBox.setSelectedIcon(new ImageIcon(getClass().getResource("/com/solvato/gui/res/pics/main/umbox_close.png")));
        checkBox.setIcon(new ImageIcon(getClass().getResource("/com/solvato/gui/res/pics/main/umbox_open.png")));

        checkBox.addItemListener(new CheckStateListener(this));

        // The listener sits on the panel, so a click anywhere on the row toggles the box.
        addMouseListener(new ToggleClickListener(this));
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

        applyStyle();
        // The checkbox starts unselected, so this selects it and fires the opened event once
        // during construction, before outside listeners can be attached.
        setExpanded(true);
	}

    public void setExpanded(boolean b) {
        checkBox.setSelected(b);
    }

    final void fireOpenedChanged(boolean b) {
        // Old and new values always differ, so each call reaches listeners.
        firePropertyChange(BOX_STATE_PROPERTY, !b, b);
    }

    public boolean isExpanded() {
        return checkBox.isSelected();
    }

    /**
     * Called from the constructor after the title label exists. An override can use titleLabel but
     * not fields of the subclass, which are not yet set.
     */
    protected void applyStyle() {
        setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));

        titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
        titleLabel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
    }
}
