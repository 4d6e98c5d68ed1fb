/*
 * Builds the application's header bar, which holds a clickable logo, a mutually exclusive
 * Banks/Play/Edit toggle group, a layout button and a gear button. The constructor creates the
 * components first and then arranges them in one of two ways: a Mac arrangement of segmented
 * controls inside a MacWindowPanel, or a skinned arrangement over a tiled background image. The
 * button clicks go through small listener classes that keep a back-reference to this panel and
 * call into the MainWindow controller or open popups. The panel also listens for slot events, so a
 * mode change announced elsewhere moves the toggle selection to match.
 */
package com.solvato.telvozo.main;

import com.explodingpixels.macwidgets.LabeledComponentGroup;
import com.solvato.telvozo.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Insets;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JToggleButton;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.ImagePainter;
import org.jdesktop.swingx.util.GraphicsUtilities;

import telvozo.AntialiasedLabel;
import telvozo.ColumnHideListener;
import telvozo.Config;
import telvozo.LabeledPanel;
import telvozo.MacWindowPanel;
import telvozo.MultiFireButton;
import telvozo.SegmentButtonUI;
import telvozo.SkinnedToggleButton;
import telvozo.StyledComboBox;

public class HeaderPanel extends JXPanel implements SlotEventListener {

    private JLabel logo;
    /**
     * Package-private so the listener classes can reach the controller and call setMode or
     * openWebsite on it.
     */
    MainWindow controller;
    private Config layoutResources;
    /**
     * Package-private because GearButtonListener anchors the gear menu on it.
     */
    MultiFireButton gearButton;
    private StyledComboBox modeSelector;
    private AntialiasedLabel modeLabel;
    private AntialiasedLabel layoutLabel;
    private SkinnedToggleButton playButton;
    private SkinnedToggleButton editButton;
    private SampleBank sampleBank;
    private Logger logger = Logger.getLogger(getClass().getName());
    private SkinnedToggleButton banksButton;
    /**
     * Package-private because LayoutButtonListener anchors the layout chooser on it.
     */
    MultiFireButton layoutButton;

    public SkinnedToggleButton getBanksButton() {
        return banksButton;
    }

    public HeaderPanel(MainWindow controller) {
        this.controller = controller;
        layoutResources = Config.getInstance();
        // Must run before either layout method, because both of them configure and add the fields
        // that it fills.
        initComponents();
        if (HC_OS.isMacOSX()) {
            initMacLayout();
        } else {
            initWindowsLayout();
        }
        // Registration comes after the layout is built, so onSlotEvent can only ever reach buttons
        // that already exist.
        SlotEventDispatcher.getInstance().addListener(this);
    }

    private void initComponents() {

        logo = new AntialiasedLabel(new ImageIcon(getClass().getResource("/res/pics/logo2.png")));
        logo.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // The adapter reacts to a mouse press on the logo by asking the controller to open the
        // website.
        logo.addMouseListener(new LogoMouseAdapter(this));
        logo.setName("Logo");

        banksButton = new SkinnedToggleButton("Banks");
        banksButton.setFocusable(false);
        // Banks ends up as the initial selection. Play is also marked selected below, but
        // ButtonGroup.add clears the selection of any button added while the group already holds a
        // selected one, so adding Play after Banks deselects Play.
        banksButton.setSelected(true);
        banksButton.addActionListener(new BanksActionListener(this));

        playButton = new SkinnedToggleButton("Play");
        playButton.setFocusable(false);
        playButton.setSelected(true);
        playButton.addActionListener(new PlayActionListener(this));

        editButton = new SkinnedToggleButton("Edit");
        editButton.setFocusable(false);
        editButton.addActionListener(new EditActionListener(this));
        // Edit has two listeners: the action listener switches the mode, and the item listener
        // saves the bank when Edit loses its selection.
        editButton.addItemListener(new EditItemListener2(this));

        // The group keeps at most one of the three buttons selected, and selecting one deselects
        // the previous one.
        ButtonGroup group = new ButtonGroup();
        group.add(banksButton);
        group.add(playButton);
        group.add(editButton);


        layoutButton = new MultiFireButton();
        layoutButton.setIsSkinnedButton();
        // The initial icon comes from the saved layout preference. The button has to exist before
        // this call, because updateLayoutIcon skips the icon when the button is null.
        updateLayoutIcon(SystemPreferences.getInstance().getSampleButtonLayout());
        layoutButton.addActionListener(new LayoutButtonListener(this));

        modeLabel = new AntialiasedLabel();
        // Config applies settings looked up by a path expression. The resulting text is used later
        // as the caption of the mode group in both layouts.
        layoutResources.configure(modeLabel, "headerPanel/jlabel[@id='mode']");
        modeLabel.setForeground(Theme.lightGray);
        modeLabel.setFont(Theme.boldSmallFont);
        layoutLabel = new AntialiasedLabel();
        // Its text becomes the caption of the layout group.
        layoutResources.configure(layoutLabel, "headerPanel/jlabel[@id='layout']");
        layoutLabel.setForeground(Theme.lightGray);
        layoutLabel.setFont(Theme.boldSmallFont);


        modeSelector = new StyledComboBox(AppMode.getModes());
        // Widens the combo box by 100 pixels beyond its preferred width and keeps its preferred
        // height.
        modeSelector.setSize((int) (modeSelector.getPreferredSize().getWidth() + 100), (int) modeSelector.getPreferredSize().getHeight());
        // ModeButtonListener does not read the combo box selection. It sends the mode that getMode
        // derives from the toggle buttons.
        modeSelector.addActionListener(new ModeButtonListener(this));
        modeSelector.setFocusable(false);


        gearButton = new MultiFireButton();
        // The icon and skin for the gear button are set later by the layout method for each
        // platform.
        gearButton.addActionListener(new GearButtonListener(this));

    }

    private void initWindowsLayout() {
        // The gray background color shows wherever the painter does not cover the panel, and it is
        // the only background when the image fails to load.
        setOpaque(true);
        setBackground(Theme.grayText);
        try {
            ImagePainter painter = new ImagePainter(
                    GraphicsUtilities.loadCompatibleImage(
                            getClass().getResource("/res/pics/header-win-bg.png")
                    )
            );
            // The background image tiles along the width only, so it fills a header of any width
            // at a single fixed height.
            painter.setHorizontalRepeat(true);
            painter.setVerticalRepeat(false);
            setBackgroundPainter(painter);
        } catch (IOException e) {
            // A failed image load is logged, and the panel keeps the plain background color.
            logger.log(Level.WARNING, "", e);
        }

        banksButton.setUI(new SegmentButtonUI(0));
        playButton.setUI(new SegmentButtonUI(1));
        editButton.setUI(new SegmentButtonUI(3));

        // The caption comes from the label text that Config set in initComponents.
        LabeledPanel modePanel = new LabeledPanel(modeLabel.getText(), banksButton, playButton, editButton);


        layoutButton.setIsSkinnedButton();
        gearButton.setIcon(new ImageIcon(getClass().getResource("/res/pics/b-gear-off.png")));
        gearButton.setIsSkinnedButton();

        LabeledPanel layoutPanel = new LabeledPanel(layoutLabel.getText(), layoutButton);
        LabeledPanel gearPanel = new LabeledPanel(layoutResources.getString("headerPanel/jlabel[@id='menu']/text"), gearButton);

        // The panel has a fixed height of 68 pixels. The logo column starts 25 pixels from the
        // left, and the later columns are separated by gaps that may range from 20 to 50 pixels.
        // Push gaps at both ends take up any extra width.
        setLayout(new MigLayout(" hidemode 2, insets 0 0 0 0, flowx, h 68!", "25[]20:push[]20:30:50[pref]20:30:50[pref]20:30:50[pref]15:push", "push[]push"));
        ColumnHideListener c = new ColumnHideListener();
        c.attach((MigLayout) getLayout(), this);
        // With a zero minimum width and hide mode 2, the logo can shrink away on narrow windows
        // without breaking the other columns.
        add(logo, "wmin 0, hidemode 2");
        add(modePanel, "wmin 0");
        add(layoutPanel, "");
        add(gearPanel, "");


    }

    private void initMacLayout() {

        // These Aqua client properties draw the three toggles as one segmented control, with
        // first, middle and last marking each segment's place.
        banksButton.putClientProperty("JButton.buttonType", "segmentedTextured");
        banksButton.putClientProperty("JButton.segmentPosition", "first");
        banksButton.setMargin(new Insets(3, 3, 3, 3));
        playButton.putClientProperty("JButton.buttonType", "segmentedTextured");
        playButton.putClientProperty("JButton.segmentPosition", "middle");
        playButton.setMargin(new Insets(3, 3, 3, 3));
        editButton.putClientProperty("JButton.buttonType", "segmentedTextured");
        editButton.putClientProperty("JButton.segmentPosition", "last");
        editButton.setMargin(new Insets(3, 3, 3, 3));

        LabeledComponentGroup modeGroup = new LabeledComponentGroup(modeLabel.getText(), new JComponent[]{banksButton, playButton, editButton, layoutButton});

        layoutButton.setText("");
        layoutButton.setIcon(new ImageIcon(getClass().getResource("/res/pics/icon-layout-1.png")));
        layoutButton.putClientProperty("Quaqua.Button.style", "toggle");
        layoutButton.putClientProperty("JButton.buttonType", "toggle");

        gearButton.setText("");
        gearButton.setIcon(new ImageIcon(getClass().getResource("/res/pics/icon_gear.png")));
        gearButton.putClientProperty("Quaqua.Button.style", "toggle");
        gearButton.putClientProperty("JButton.buttonType", "toggle");

        LabeledComponentGroup layoutGroup = new LabeledComponentGroup(layoutLabel.getText(), new JComponent[]{layoutButton});
        LabeledComponentGroup gearGroup = new LabeledComponentGroup(layoutResources.getString("headerPanel/jlabel[@id='menu']/text"), new JComponent[]{gearButton});

        // The inner panel receives the controller, and it carries the whole Mac header.
        MacWindowPanel macWindowPanel = new MacWindowPanel(controller);
        macWindowPanel.setLayout(new MigLayout(" hidemode 2, ins 0, flowx, h 68!, fill", "15:push[]20:30:50[]20:30:50[]20:30:50[]15:push", "push[fill]push"));
        macWindowPanel.add(modeGroup.getComponent(), "wmin 0");
        macWindowPanel.add(layoutGroup.getComponent(), "");
        macWindowPanel.add(gearGroup.getComponent(), "");

        // The outer layout has one column that fills and grows, so the Mac panel spans the full
        // header width.
        setLayout(new MigLayout("ins 0", "[fill,grow]", "[]"));
        add(macWindowPanel, "grow");


    }


    public void showLayoutChooser(Component component) {
        // The component's x and y are relative to its parent, so passing the parent as invoker
        // puts the popup's corner at the button's top-left corner.
        LayoutChooserPopup.getInstance().show(component.getParent(), component.getX(), component.getY());
    }


    final void showGearMenu(Component component) {
        // A new menu is built on every click and shown at the gear button's position within its
        // parent.
        new MainPopupMenu().show(component.getParent(), component.getX(), component.getY());
    }

    /**
     * Returns MODE_EDIT only when Edit is selected. Every other state, including Banks being
     * selected, maps to MODE_PLAY.
     */
    public AppMode getMode() {
        if (editButton.isSelected()) {
            return AppMode.MODE_EDIT;
        }
        return AppMode.MODE_PLAY;
    }

    public void onActivated() {

    }

    public void onDeactivated() {
    }


    public MultiFireButton getLayoutButton() {
        return layoutButton;
    }

    public void updateLayoutIcon(SlotLayout l) {
        // A null layout leaves the current icon unchanged.
        if (l == null) return;
        ImageIcon icon = l.getIcon();

        if (layoutButton != null) {
            // Outside macOS the skinned style is applied again before the new icon is set.
            if (!HC_OS.isMacOSX()) layoutButton.setIsSkinnedButton();
            layoutButton.setIcon(icon);
        }

    }


    public JToggleButton getEditButton() {
        return editButton;
    }

    public JToggleButton getPlayButton() {
        return playButton;
    }

    @Override
    public void onSlotEvent(SlotEvent event) {
        // Only type 5 events whose data is an AppMode are handled, and all other events are
        // ignored.
        if (event.getType() == 5) {
            if (event.getData() != null && event.getData() instanceof AppMode) {
                AppMode mode = (AppMode) event.getData();
                if (mode == AppMode.MODE_BANKS) {
                    // The isSelected checks mean a mode that already matches causes no call. When
                    // a different button becomes selected, the group deselects the old one, so
                    // leaving Edit this way also makes EditItemListener2 save the bank.
                    if (!banksButton.isSelected()) {
                        banksButton.setSelected(true, true);

                    }
                } else if (mode == AppMode.MODE_PLAY) {
                    if (!playButton.isSelected()) {
                        playButton.setSelected(true, true);

                    }
                } else if (mode == AppMode.MODE_EDIT) {
                    if (!editButton.isSelected()) {
                        editButton.setSelected(true, true);

                    }
                }

            }
        }
    }

}
