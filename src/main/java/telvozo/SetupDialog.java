/*
 * Setup window content: a tab bar on top, the selected settings card in the middle, and Apply, OK
 * and Cancel buttons at the bottom. HoverButton clicks and tab bar entries both end in
 * actionPerformed; the tab listeners first swap in the matching HoverButton as the event source.
 * actionPerformed looks up the card in cardsByButton, stores its name in SystemPreferences and
 * shows it. Apply and OK go through finishApply, which polls the cards and may offer a restart.
 * Cancel, Escape and closing the window go through revertCards. createNavigation must run before
 * createTabBar, which reads the buttons it creates.
 */
package telvozo;

import com.explodingpixels.macwidgets.PreferencesTabBar;
import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXFrame;
import org.jdesktop.swingx.JXPanel;

/**
 * <code>SetupDialog</code> is the content panel of the setup frame. It shows a
 * tab bar, the settings card of the selected tab and the apply/ok/cancel
 * buttons.
 */
public class SetupDialog 
    extends JXPanel 
    implements ActionListener {

    /**
     * Name of the GUI card's button, stored in SystemPreferences when that card is shown; the
     * other buttons use literal names such as "audio".
     */
    public final static String USER_INTERFACE_CARD = "userinterface";
    /**
     * Created by the first getInstance call; later calls return it unchanged.
     */
    public static SetupDialog instance;
    private JButton okButton;
    /**
     * UI components.
     */
    private JPanel buttonPanel;
    HoverButton guiButton;
    HoverButton audioButton;
    HoverButton midiButton;

    HoverButton extrasButton;
    private HoverButton audioSecondButton;
    HoverButton recordButton;
    /**
     * Maps each HoverButton to its BusyPanel card. Insertion order sets the navigation order, the
     * fallback card in showInitialCard, and the order in which finishApply and revertCards visit
     * the cards.
     */
    private LinkedHashMap cardsByButton = new LinkedHashMap();
    private JPanel buttonColumn;
    private Logger log = Logger.getLogger(getClass().getName());
    private PreferencesTabBar tabBar;
    /**
     * Card whose content fills layout cell 0 1; it is null until the first showCard, which runs
     * during construction through showInitialCard.
     */
    BusyPanel currentCard;
    JXFrame frame;
    private Config resources;
    private Container owner;

    /**
     * The owner argument only matters on the first call; after that the existing dialog, with its
     * original owner, is returned.
     */
    public static SetupDialog getInstance(Frame owner) {
        if (instance == null) {
            instance = new SetupDialog(owner);
        }
        return instance;
    }

    private SetupDialog(Frame owner) {
        this.owner = owner;
        resources = Config.getInstance();
        frame = new JXFrame(resources.getString("setup/frame/title"));
        // Closing the window does nothing by itself; SetupWindowAdapter turns it into
        // revertCards(true), which reverts busy cards and disposes the frame.
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        Image icon16 = new ImageIcon(getClass().getResource("/res/pics/icon_16x16.png")).getImage();
        frame.setIconImage(icon16);
        frame.add(this);
        initLayout();
        frame.addWindowListener(new SetupWindowAdapter(this));
        frame.setSize(730, 640);
        frame.setLocationRelativeTo(owner);
        // Runs last, because clicking the initial button needs the cards, the tab bar and the
        // frame already in place.
        showInitialCard();
    }

    private void initLayout() {
        String CMD_CANCEL = "cancel";
        // Escape anywhere in the focused window triggers CancelAction, the same revert-and-close
        // path as the Cancel button.
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), CMD_CANCEL);
        getActionMap().put(CMD_CANCEL, new CancelAction(this));
        // createNavigation fills the button fields and cardsByButton, and createTabBar reads those
        // buttons' texts, so this order is required.
        buttonColumn = createNavigation();
        tabBar = createTabBar();
        buttonPanel = createButtonPanel();
        // One column with three rows: the tab bar in cell 0 0, the current card in the growing
        // cell 0 1 that showCard fills, and the buttons in cell 0 2.
        setLayout(new MigLayout(" insets 0,flowy, gap 0", "[fill,grow]", "[]0![fill,grow]0![]"));
        add(tabBar.getComponent(), "cell 0 0");
        add(buttonPanel, "cell 0 2");
    }

    private JPanel createNavigation() {
        JPanel buttonPanel = new JPanel();
        buttonPanel.setOpaque(false);
        buttonPanel.setLayout(new MigLayout("flowy, insets 80 0 0 0", "center,fill", "center,fill"));
        ButtonGroup bg = new ButtonGroup();

        guiButton = new HoverButton(resources.getString("setup/navigation/button[@id='userinterface']/text"), USER_INTERFACE_CARD);
        guiButton.addActionListener(this);
        guiButton.setIcon(new ImageIcon(getClass().getResource("/res/pics/setup/item_gui.png")));

        audioButton = new HoverButton(resources.getString("setup/navigation/button[@id='audio']/text"), "audio");
        audioButton.setIcon(new ImageIcon(getClass().getResource("/res/pics/setup/item_audio.png")));
        audioButton.addActionListener(this);

        audioSecondButton = new HoverButton(resources.getString("setup/navigation/button[@id='audio']/text"), "audio");
        audioSecondButton.setIcon(new ImageIcon(getClass().getResource("/res/pics/setup/item_audio.png")));
        audioSecondButton.addActionListener(this);

        midiButton = new HoverButton(resources.getString("setup/navigation/button[@id='midicontroller']/text"), "midi");
        midiButton.setIcon(new ImageIcon(getClass().getResource("/res/pics/setup/item_midi.png")));
        midiButton.addActionListener(this);

        extrasButton = new HoverButton(resources.getString("setup/navigation/button[@id='extras']/text"),
                "extra");
        extrasButton.setIcon(new ImageIcon(getClass().getResource("/res/pics/setup/item_extras.png")));
        extrasButton.addActionListener(this);

        // recordButton stays null unless isSD_20() is true, and each later use sits behind the
        // same check.
        if (SystemPreferences.getInstance().isSD_20()) {
            recordButton = new HoverButton(resources.getString("setup/navigation/button[@id='record']/text"), "record");
            recordButton.setIcon(new ImageIcon(getClass().getResource("/res/pics/setup/item_mic.png")));
            recordButton.addActionListener(this);

        }
        // Each card is created here, before any is shown; guiButton goes in first, so it is the
        // fallback in showInitialCard.
        cardsByButton.put(guiButton, new GeneralOptionsPanel());
        cardsByButton.put(audioButton, new AudioPrefsPanel(this));

        if (SystemPreferences.getInstance().isSD_20()) {
            cardsByButton.put(recordButton, new RecordingSetupPanel());
        }
        cardsByButton.put(midiButton, new MidiOptionsPanel());

        cardsByButton.put(extrasButton, new SupportPrefsPanel());

        for (Iterator i = cardsByButton.keySet().iterator(); i.hasNext();) {
            HoverButton button = (HoverButton) i.next();
            buttonPanel.add(button, "");
            bg.add(button);
        }
        return buttonPanel;
    }

    /**
     * On Mac OS X the buttons go in a MacWindowPanel bound to the frame, elsewhere in a
     * SeparatorPanel; both center the three buttons between push gaps.
     */
    private JPanel createButtonPanel() {
        JPanel buttonPanel = null;
        if (HC_OS.isMacOSX()) {
            buttonPanel = new MacWindowPanel(frame);
            buttonPanel.setLayout(new MigLayout("insets 5 5 5 5", "push[][][]push", "[]"));
        } else {
            buttonPanel = new SeparatorPanel();
            buttonPanel.setLayout(new MigLayout("insets 5 5 5 5", "push[][][]push", "[]"));
        }
        MultiFireButton applyButton = new MultiFireButton();
        resources.configureButton(applyButton, "setup/buttonPanel/button[@id='button_buttonPanel']/jbutton[@id='apply']");
        applyButton.addActionListener(new ApplyButtonListener(this));
        okButton = new MultiFireButton();
        resources.configureButton(okButton, "setup/buttonPanel/button[@id='button_buttonPanel']/jbutton[@id='ok']");
        okButton.addActionListener(new OkButtonListener(this));
        MultiFireButton cancelButton = new MultiFireButton();
        resources.configureButton(cancelButton, "setup/buttonPanel/button[@id='button_buttonPanel']/jbutton[@id='cancel']");
        cancelButton.addActionListener(new CancelButtonListener(this));
        buttonPanel.add(applyButton, "tag apply");
        buttonPanel.add(okButton, "tag ok");
        buttonPanel.add(cancelButton, "tag cancel");
        return buttonPanel;
    }

    /**
     * Asks every busy card whether it isReady() and prompts for a restart if any answers yes. The
     * && stops at false, so isReady runs only on busy cards; RecordingSetupPanel saves inside
     * isReady, so it saves only when busy.
     */
    void finishApply(boolean close) {
        boolean restartRequired = false;
        for (Iterator i = cardsByButton.values().iterator(); i.hasNext();) {
            BusyPanel card = (BusyPanel) i.next();
            if (card.isBusy() && card.isReady()) {
                restartRequired = true;
            }
        }
        // The frame is disposed before the restart prompt, so after OK the question appears with
        // the setup window already gone.
        if (close) {
            closeFrame();
        }
        if (restartRequired) {
            promptRestart();
        }
    }

    /**
     * The confirm dialog is parented to the main frame; OK quits through
     * MainWindow.quitWithCleanup, while Cancel or closing the prompt leaves the application
     * running.
     */
    public void promptRestart() {
        String title = resources.getString("setup/dialogs/dialog[@id='restart_um']/title");
        String message = resources.getString("setup/dialogs/dialog[@id='restart_um']/message");
        int response = JOptionPane.showConfirmDialog(MainFrames.getMainFrame(), message, "", JOptionPane.OK_CANCEL_OPTION);
        if (response == JOptionPane.OK_OPTION) {
            MainWindow.getInstance().quitWithCleanup();
        }
    }

    private void closeFrame() {
        frame.dispose();
    }

    private PreferencesTabBar createTabBar() {
        // When applyMacLookToFrame returns false, the tab bar installs its own window dragger on
        // the frame instead.
        boolean preferencesTabBarInstalled = MacWindowPanel.applyMacLookToFrame(frame);
        PreferencesTabBar tabBar = new PreferencesTabBar();
        if (!preferencesTabBarInstalled) {
            tabBar.installWindowDraggerOnWindow(frame);
        }

        // Audio tab
        tabBar.addTab(audioButton.getText(),
                new ImageIcon(getClass().getResource("/res/pics/setup/item_audio.png")),
                new AudioTabListener(this));
        //  GUI tab
        tabBar.addTab(guiButton.getText(),
                new ImageIcon(getClass().getResource("/res/pics/setup/item_gui.png")),
                new GuiTabListener(this));
        // Record tab
        if (SystemPreferences.getInstance().isSD_20()) {
            // Must stay under the same isSD_20() check as in createNavigation, since recordButton
            // is null otherwise and getText would throw.
            tabBar.addTab(recordButton.getText(),
                    new ImageIcon(getClass().getResource("/res/pics/setup/item_mic.png")),
                    new RecordTabListener(this));
        }
        // Midi tab
        tabBar.addTab(midiButton.getText(),
                new ImageIcon(getClass().getResource("/res/pics/setup/item_midi.png")),
                new MidiTabListener(this));

        // Extras tab
        tabBar.addTab(extrasButton.getText(),
                new ImageIcon(getClass().getResource("/res/pics/setup/item_extras.png")),
                new ExtrasTabListener2(this));
        return tabBar;
    }

    /**
     * Shows the setup card of the selected button. If the card is not loaded
     * yet, it is loaded through the card's background execution first;
     * otherwise it is reloaded directly.
     *
     * @param event
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        // The cast holds both for button clicks and for the tab listeners, which set the source to
        // a HoverButton before calling here.
        HoverButton selectedButton = (HoverButton) event.getSource();
        BusyPanel panel = (BusyPanel) cardsByButton.get(selectedButton);
        // A button with no card in cardsByButton is ignored before any preference or display
        // change.
        if (panel == null) {
            return;
        }
        // The name is stored so that showInitialCard reopens this card next time.
        SystemPreferences.getInstance().setSetupCard(selectedButton.getName());
        showCard(panel);
        // A card that is not busy is activated through its own execute with a CardActivationTask.
        // A busy card is packed, reloaded and cleared here directly: the same steps, without
        // stop().
        if (!panel.isBusy()) {
            Runnable activator = new CardActivationTask(this, panel);
            panel.execute(new Runnable[]{activator});
        } else {
            frame.pack();
            panel.reload();
            // currentCard equals panel here, because showCard has just made it current or it
            // already was.
            currentCard.setContent((BorderedPanel) null);
        }
    }

    /**
     * Calls start() on each busy card and leaves the others alone, then disposes the frame when
     * close is true.
     */
    final void revertCards(boolean close) {
        for (Iterator i = cardsByButton.values().iterator(); i.hasNext();) {
            BusyPanel panel = (BusyPanel) i.next();
            if (panel.isBusy()) {
                panel.start();
            }
        }
        if (close) {
            closeFrame();
        }
    }

    public void showInitialCard() {
        // getSetupCard returns the name stored by actionPerformed; if no button has that name, the
        // first map entry, guiButton, is clicked instead.
        HoverButton button = findCardByName(SystemPreferences.getInstance().getSetupCard());
        if (button == null) {
            button = (HoverButton) cardsByButton.keySet().toArray()[0];
        }
        if (button != null) {
            button.doClick();
            // The tab is chosen by its label, so the tab whose text matches the button's text is
            // shown.
            tabBar.showTab(button.getText());
        }
    }

    /**
     * Linear search over the map keys, comparing each button's getName() with name; returns null
     * when none matches.
     */
    public HoverButton findCardByName(String name) {
        for (Iterator i = cardsByButton.keySet().iterator(); i.hasNext();) {
            HoverButton button = (HoverButton) i.next();
            if (button.getName().equals(name)) {
                return button;
            }
        }
        return null;
    }

    public JXFrame getFrame() {
        return frame;
    }

    /**
     * Same path as Cancel, Escape and the window close button.
     */
    public void cancelAndClose() {
        revertCards(true);
    }

    public JButton getOkButton() {
        return okButton;
    }

    /**
     * Same path as the OK button.
     */
    public void apply() {
        finishApply(true);
    }

    /**
     * Recentres on each showing; with no owner, setLocationRelativeTo(null) centres the frame on
     * the screen.
     */
    public void showFrame() {
        if (owner != null) {
            frame.setLocationRelativeTo(owner);
        } else {
            frame.setLocationRelativeTo(null);
        }
        frame.setVisible(true);
    }

    public void showCard(BusyPanel card) {
        // Does nothing for a null card or for the card already shown; otherwise the old card's
        // content leaves cell 0 1 and the new one takes its place.
        if (card != null && card != currentCard) {
            if (currentCard != null) {
                remove(currentCard.getContent());
            }
            currentCard = card;
            add(currentCard.getContent(), "cell 0 1,grow");
            // Swing does not lay a container out again on add or remove by itself, so revalidate
            // and repaint are needed.
            revalidate();
            repaint();
        }
    }
}
