/*
 * Opens a window with a SorterTable holding 104 rows, 100 generated and four fixed. Before that,
 * main picks the system look and feel and, on macOS, limits Quaqua to a listed set of component
 * UIs.
 */
package telvozo;

import ch.randelshofer.quaqua.QuaquaManager;

import com.solvato.util.HC_OS;

import java.awt.BorderLayout;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;

@SuppressWarnings("all")
public class TableSorterDemo extends JPanel {
  private final JTable table;
  private JFrame frame;


  public TableSorterDemo() {
    frame = new JFrame("Test Tables");

    frame.setSize(800, 600);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    // The panel goes into the frame before its layout is set. BorderLayout.CENTER then lets the
    // scroll pane fill the whole panel.
    frame.add(this);
    setLayout(new BorderLayout());
    table = new SorterTable(this);
    table.setModel(new SampleTableModel(table, 100));


    add(new JScrollPane(table), BorderLayout.CENTER);
    // There is no pack or centering, so the frame shows at 800 by 600 in its default location.
    frame.setVisible(true);
  }


  public static void main(String[] args) {
    try {
      // On macOS, Quaqua supplies only the UIs in hs, and the tab pane properties are set before
      // the look and feel is installed.
      if (HC_OS.isMacOSX()) {
        Set hs = new HashSet();
        hs.add("ColorChooser");
        hs.add("FileChooser");
        hs.add("Browser");
        hs.add("SplitPane");
        hs.add("ComboBox");
        hs.add("Button");
        hs.add("ToggleButton");
        hs.add("PopupMenu");
        hs.add("OptionPane");
        hs.add("Sheet");
        hs.add("ToolTip");
        Set hs2 = new HashSet();
        QuaquaManager.setIncludedUIs(hs);
        System.setProperty("Quaqua.tabLayoutPolicy", "auto");
        System.setProperty("Quaqua.TabbedPane.contentBorderPainted", "false");
        System.setProperty("Quaqua.TabbedPane.shortenTabs", "false");
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      } else {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    new TableSorterDemo();
  }

}
