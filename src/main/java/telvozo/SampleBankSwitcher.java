/*
 * Toolbar of bank switches. Each switch holds one bank, a selection group keeps one switch
 * selected, and selecting a switch shows its bank in the secondary panel. If the bank manager
 * refuses, the previously selected switch is selected again. The add button appends switches and
 * the toggle button enables or disables all of them. The banks per switch and the current switch
 * are stored in system preferences, and restoreSwitches rebuilds from them.
 */
package telvozo;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBank;
import com.solvato.telvozo.main.SampleBankManager;
import com.solvato.telvozo.main.SampleBankList;
import com.solvato.telvozo.prefs.SystemPreferences;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class SampleBankSwitcher extends GradientBar implements ItemListener {
  /**
   * Next switch index, which only grows, so indexes stay distinct within a session even after
   * removals.
   */
  private int count = 0;
  private ArrayList switches;
  private SelectionGroup selection = new SelectionGroup();
  private SampleBankList registry;
  private JPanel slotsPanel;
  private ArrayList iconButtons;
  private MultiFireButton addButton;
  private SkinnedToggleButton toggleButton;
  /**
   * The switch most recently deselected, selected again when the manager refuses a new bank.
   */
  private SampleChoice activeSwitch;
  private MigLayout layout;

  public SampleBankSwitcher() {
    this.switches = new ArrayList();

    this.registry = SampleBankList.getInstance();

    this.addButton = new MultiFireButton();
    this.addButton.setRolloverEnabled(true);
    PlusIcon plusIcon = new PlusIcon();
    plusIcon.setFillColor(new Color(255, 255, 255, 20));
    plusIcon.setStrokeColor(new Color(255, 255, 255, 180));

    PlusIcon plusIconRollover = new PlusIcon();
    Color plusColorBlend1 = new Color(0, 150, 0);
    plusIconRollover.setFillColor(plusColorBlend1);

    this.addButton.setIcon(plusIcon);
    this.addButton.setRolloverIcon(plusIconRollover);
    this.addButton.setSelectedIcon(plusIconRollover);
    this.addButton.setRolloverSelectedIcon(plusIconRollover);

    this.addButton.setBorderPainted(false);
    this.addButton.setOpaque(false);
    this.addButton.setContentAreaFilled(false);
    this.addButton.setMaximumSize(new Dimension(18, 18));
    this.addButton.addActionListener(new AddSwitchListener(this));

    this.toggleButton = new SkinnedToggleButton();
    CircleIcon circleFront = new CircleIcon();
    circleFront.setFillColor(new Color(255, 255, 255, 20));
    circleFront.setStrokeColor(new Color(255, 255, 255, 180));

    CircleIcon circleBack = new CircleIcon();
    CheckIcon checkFront = new CheckIcon();

    this.toggleButton.setIcon(circleFront);
    this.toggleButton.setRolloverIcon(circleBack);
    this.toggleButton.setRolloverSelectedIcon(checkFront);
    this.toggleButton.setSelectedIcon(checkFront);

    this.toggleButton.setRolloverEnabled(true);
    this.toggleButton.setBorderPainted(false);
    this.toggleButton.setOpaque(false);
    this.toggleButton.setContentAreaFilled(false);
    this.toggleButton.setMaximumSize(new Dimension(18, 18));
    this.toggleButton.addItemListener(new SwitcherToggleListener(this));

    JPanel switchPanel = new JPanel(new MigLayout("ins 0 ", "10[]6[]10", "push[]push"));
    switchPanel.setOpaque(false);
    switchPanel.add(this.addButton, "");
    switchPanel.add(this.toggleButton, "");

    // Switches share one row, and with hidemode 2 an invisible switch takes neither size nor gaps.
    this.slotsPanel =
        new JPanel(new MigLayout("ins 0, gap 0, hidemode 2", "[]", "[fill,grow]"));
    this.slotsPanel.setOpaque(false);

    JLabel logoLabel =
        new JLabel(new ImageIcon(getClass().getResource("/res/pics/SD-wortmarke.png")));
    logoLabel.addMouseListener(new HomepageLinkListener(this));
    logoLabel.setToolTipText("Open TelvoZo Homepage");

    // The bar has a fixed 30-pixel height: the logo, then the slots panel filling the remaining
    // width, then the button panel.
    this.layout = new MigLayout("ins 0,  h 30!", "2[][fill,grow][]", "[fill,grow]");
    setLayout(this.layout);
    add(logoLabel, "");
    add(this.slotsPanel, "wmin 10");

    add(switchPanel, "");
  }

  public void showPopup(SampleChoice caller) {
    ChooserDialog chooser = new ChooserDialog(null);
    // Places the dialog under the caller's left edge. A caller at screen position (100, 40) and 30
    // pixels high puts it at (100, 70).
    chooser.setLocation(caller.getLocationOnScreen().x, caller.getLocationOnScreen().y
        + caller.getHeight());
    chooser.setVisible(true);
  }

  private void setIconButtonsVisible(boolean vis) {
    if (this.iconButtons == null) {
      return;
    }


    for (Iterator i = this.iconButtons.iterator(); i.hasNext();) {
      MultiFireButton b = (MultiFireButton) i.next();
      b.setVisible(vis);
    }
  }

  void setSwitchesEnabled(boolean enabled) {
    if (this.switches == null)
      return;

    for (SampleChoice choice : (ArrayList<SampleChoice>) this.switches) {
      // Each switch gets a new ChooserAction bound to this switcher and to that switch.
      choice.setSwitchEnabled(enabled, new ChooserAction(this, choice));
    }
  }

  /**
   * Adds a new switch and assigns the given bank to it.
   * 
   * @return SampleChoiceButton
   */
  public SampleChoice addSwitchWithBank(SampleBank bank) {
    // Passes false, so the panel is not revalidated and the switch list is not saved here.
    SampleChoice newSwitch = addNewSwitch(false);
    newSwitch.setBank(bank);
    return newSwitch;
  }

  /**
   * Adds a new switch and selects it. If rebuildUI is true, the panel is revalidated
   * and the switch list is saved.
   */
  SampleChoice addNewSwitch(boolean rebuildUI) {
    // createSwitch already puts the switch into the switch list and the selection group, so here
    // it is only added to the panel.
    SampleChoice newSwitch = createSwitch(rebuildUI);
    this.slotsPanel.add(newSwitch, "");

    if (rebuildUI) {
      this.slotsPanel.revalidate();
      saveSwitches();
    }

    // Re-enables the toggle, which updateToggleVisibility disables while one switch or none
    // remains.
    if (this.toggleButton != null)
      this.toggleButton.setEnabled(true);

    newSwitch.setSelected(true);

    return newSwitch;
  }

  public void renameSwitches(SampleBank bank) {
    if (bank == null || this.switches == null) {
      return;
    }

    ArrayList<SampleChoice> list = this.switches;
    // Every switch showing the renamed bank is updated, so if several switches show it they all
    // get the new name. Switches without a bank are skipped.
    for (SampleChoice choice : list) {
      SampleBank currentBank = (SampleBank) choice.getBank();
      if (currentBank == null)
        continue;

      if (currentBank.equals(bank))
        choice.setText(bank.getName());
    }
  }


  public void resetMatchingSwitches(SampleBank bank) {
    if (this.switches == null) {
      return;
    }


    ArrayList list = this.switches;
    for (Iterator i = list.iterator(); i.hasNext();) {
      SampleChoice c = (SampleChoice) i.next();
      SampleBank siteBank = (SampleBank) c.getBank();
      if (siteBank == null || bank == null) {
        continue;
      }

      if (siteBank.equals(bank)) {
        MainWindow.getInstance().resetSamplerView();

        // Let the user choose a bank again
        c.setText("-- Choose --");
      }
    }
  }

  public void removeSwitch(SampleChoice choice) {
    this.switches.remove(choice);
    this.selection.remove(choice);
    this.slotsPanel.remove(choice);
    // Revalidating and repainting make the remaining switches close the gap at once.
    this.slotsPanel.revalidate();
    this.slotsPanel.repaint();

    saveSwitches();

    updateToggleVisibility();
  }

  private void updateToggleVisibility() {
    if (this.switches == null || this.toggleButton == null) {
      return;
    }


    // With one switch or none left, the toggle is flipped and then disabled.
    if (this.switches.size() <= 1) {
      this.toggleButton.toggle();

      this.toggleButton.setEnabled(false);
    }
  }

  public void restoreSwitches() {
    String switchSettings = SystemPreferences.getInstance().gui_getSampleBankSwitcherSlots();
    if (switchSettings == null) {
      return;
    }
    // Widget ids are separated by '|', so "a|b|c" creates three switches in that order.
    String[] widgetIds = switchSettings.split("\\|");
    int count = 0;

    // Read before the loop, because selecting each added switch can reach itemStateChanged, which
    // stores the selected switch's index.
    int currentSwitcher =
        SystemPreferences.getInstance().gui_getCurrentSampleBankSwitcher();
    System.out.println("no = " + currentSwitcher);

    SampleChoice selectedSwitcher = null;

    for (String id : widgetIds) {
      // addNewSwitch(false) neither revalidates nor saves, so rebuilding does not rewrite the
      // stored slot list.
      SampleChoice sw = addNewSwitch(false);
      sw.setBank(
          SampleBankList.getInstance().findByWidgetId(id), false);
      // The stored number is compared with the position in the saved list, so with "a|b|c" and 1
      // the switch for "b" is chosen.
      if (count == currentSwitcher) {
        selectedSwitcher = sw;
      }
      count++;
    }

    // If no position matched, for instance a stored 5 with three ids, the first switch is used.
    if (selectedSwitcher == null) {
      if (this.switches.size() > 0) {
        selectedSwitcher = (SampleChoice) this.switches.get(0);
      }
    }

    if (selectedSwitcher != null) {
      // doClick selects the switch just as a user click would, firing its listeners; the switch
      // added last is already selected, so the selection is cleared first.
      this.selection.clearSelection();
      selectedSwitcher.doClick();
    }
  }

  public SampleChoice getSelectedSwitch() {
    return (SampleChoice) this.selection.getSelected();
  }

  public void saveSwitches() {
    SystemPreferences.getInstance().gui_setSampleBankSwitcherSlots(this.switches);
  }

  private SampleChoice createSwitch(boolean rebuildUI) {
    // The switch gets the current count as its index, then count advances, and the switch starts
    // deactivated.
    SampleChoice b = new SampleChoice(this.count);
    b.addItemListener(this);
    b.addSelectionListener(new BankSelectListener(this, b));
    this.switches.add(b);
    this.selection.add(b);
    this.count += 1;
    b.setActivated(false);
    return b;
  }

  @Override
  public void itemStateChanged(ItemEvent e) {
    if (e.getStateChange() == ItemEvent.SELECTED) {
      SampleChoice choice = (SampleChoice) e.getItem();
      SampleBank bank = (SampleBank) choice.getBank();
      // When the selected switch has no bank, the sampler view is cleared.
      if (bank == null) {
        MainWindow.getInstance().resetSamplerView();
      } else if (bank instanceof ChooseSampleBank) {
        // the placeholder entry loads nothing
      } else {
        // When the manager allows the replacement, the bank is shown in the secondary panel.
        // Otherwise the switch deselected just before is selected again.
        if (SampleBankManager.getInstance().canReplaceBank(bank)) {
          MainWindow.getInstance().getSecondaryPanel().setSelectedBank(bank);
        } else {
          if (this.activeSwitch != null) {
            this.activeSwitch.setSelected(true, true);
          }
        }
      }
      // Stored for every selection, including the cases with no bank and with the placeholder.
      SystemPreferences.getInstance().gui_setCurrentSampleBankSwitcher(choice.getIndex());

    } else if (e.getStateChange() == ItemEvent.DESELECTED) {
      this.activeSwitch = (SampleChoice) e.getItem();
    }
  }
}
