/*
 * Opens a sortable, non-editable table of 30 generated artist rows in a scroll pane. Before that,
 * main installs the system look and feel, limited on macOS to a listed set of Quaqua component
 * UIs.
 */
package telvozo;

import ch.randelshofer.quaqua.QuaquaManager;

import com.solvato.util.HC_OS;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

@SuppressWarnings("all")
public class SortableTableDemo extends JPanel {
  private JFrame frame;

  public SortableTableDemo() {
    frame = new JFrame("Test");

    frame.setSize(800, 600);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    final BaseTable jTable = new BaseTable();
    jTable.setModel(new ArtistTableModel2(jTable, 30));
    jTable.setEditable(false);
    jTable.setSortable(true);
    // The table's scroll pane goes straight into the frame. There is no pack, so the frame keeps
    // its 800 by 600 size and is centered at that size.
    frame.add(new JScrollPane(jTable));

    frame.setLocationRelativeTo(null);
    frame.setVisible(true);
  }

  public static void main(String[] args) {
    try {
      if (HC_OS.isMacOSX()) {
        Set hs = new HashSet();
        hs.add("ColorChooser");
        hs.add("FileChooser");
        hs.add("Browser");
        hs.add("SplitPane");
        hs.add("ComboBox");
        hs.add("Button");
        hs.add("PopupMenu");
        hs.add("OptionPane");
        hs.add("Sheet");
        hs.add("ToolTip");
        Set hs2 = new HashSet();
        hs2.add("Table");
        hs2.add("TableHeader");
        // Only the UIs in hs are passed on, and the tab pane properties are set before the look
        // and feel is installed.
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

    new SortableTableDemo();
  }


}
