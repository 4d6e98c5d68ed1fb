/*
 * Shows a popup for picking the sample-button layout from a horizontally wrapping list of
 * SlotLayout entries, plus a checkbox for showing the button footer. The initial list selection
 * and the checkbox state are read from SystemPreferences in the constructor. List selections go to
 * a SkipVersionAction listener, checkbox changes go to a RemindLaterAction listener, and a click
 * in the list hides the popup. Callers reach the popup through getInstance, which builds it on the
 * first call and reuses it while the static field stays set.
 */
package com.solvato.telvozo.main;

import com.solvato.telvozo.prefs.SystemPreferences;

import java.awt.Color;

import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXList;
import org.jdesktop.swingx.decorator.ColorHighlighter;
import org.jdesktop.swingx.decorator.HighlightPredicate;

import telvozo.AntialiasedLabel;
import telvozo.Config;
import telvozo.SkinnedCheckBox;

public class LayoutChooserPopup extends JPopupMenu {

    /**
     * Holds the shared popup. It stays null until getInstance is first called.
     */
    public static LayoutChooserPopup instance;
    private Config layoutResources = Config.getInstance();

    SkinnedCheckBox showFooterCheck;

    public static LayoutChooserPopup getInstance() {
        if (instance == null) {
            instance = new LayoutChooserPopup();
        }
        return instance;
    }

    private LayoutChooserPopup() {


        System.out.println("showLayoutChooser");
        // The list items are whatever SlotLayout.getLayouts returns, in that order.
        JXList layoutList = new JXList(SlotLayout.getLayouts());

        int cellWidth = 63;
        int height = 50;


        layoutList.setCellRenderer(new InstallAction());
        // A row count of -1 combined with HORIZONTAL_WRAP makes the list put as many cells in each
        // row as its width allows. At a width of 250 pixels, three 63-pixel cells fit per row,
        // since four would need 252.
        layoutList.setVisibleRowCount(-1);
        layoutList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        layoutList.setRolloverEnabled(true);
        // Hovering over a cell paints it in the look and feel's selection colors, so rollover
        // looks like selection.
        layoutList.addHighlighter(new ColorHighlighter(HighlightPredicate.ROLLOVER_ROW, UIManager.getColor("List.selectionBackground"), UIManager.getColor("List.selectionForeground")));

        layoutList.setFixedCellWidth(cellWidth);
        layoutList.setFixedCellHeight(height);
        layoutList.setLayoutOrientation(JList.HORIZONTAL_WRAP);
        layoutList.setSize(250, 88);

        layoutList.addMouseListener(new PopupHideListener(this));
        layoutList.addListSelectionListener(new SkipVersionAction(this, layoutList));
        // This runs after the selection listener is added, so SkipVersionAction also receives this
        // initial selection. The true argument scrolls the list to the selected value.
        layoutList.setSelectedValue(SystemPreferences.getInstance().getSampleButtonLayout(), true);


        AntialiasedLabel label = new AntialiasedLabel("Choose Layout");
        layoutResources.configure(label, "headerPanel/jlabel[@id='choose_layout']");
        label.setHorizontalTextPosition(SwingConstants.CENTER);
        label.setFont(Theme.labelFont);
        label.setForeground(new Color(0x959595));

        String key = "headerPanel/jlabel[@id='show_buttonfooter']/text";
        String text = Config.getInstance().getString(key);
        showFooterCheck = new SkinnedCheckBox(text);
        showFooterCheck.addItemListener(new RemindLaterAction(this));
        // This is set after the item listener is attached. When the preference is true, the
        // checkbox changes from its default unselected state, so RemindLaterAction receives an
        // event during construction.
        showFooterCheck.setSelected(SystemPreferences.getInstance().gui_isShowButtonFooter());


        setLayout(new MigLayout("ins 5", "[center, grow]", "[][][]"));
        add(label, "cell 0 0 ");
        add(layoutList, "cell 0 1");
        add(showFooterCheck, "cell 0 2, grow");
    }
}
