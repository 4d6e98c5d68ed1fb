/*
 * Shows a generated table with sorting switched off, plus a toggle button below it that turns
 * sorting on and off.
 */
package telvozo;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXTable;

public class SortToggleDemo extends JPanel {
  final JXTable table;
  private final JFrame frame;

  public SortToggleDemo() {
    frame = new JFrame("Test Tables");

    frame.setSize(800, 600);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    table = new SearchableTable();
    // The 300 generated rows plus four fixed rows give 304 rows.
    table.setModel(new SampleTableModel(table, 300));

    table.setSortable(false);
    setLayout(new MigLayout("", "[fill,grow]", "[fill,grow][]"));

    add(new ScrollPanel(table), "grow");
    JToggleButton jb = new JToggleButton("sortable=true");
    jb.addItemListener(new SortToggleListener(this, jb));
    // newline puts the button in the second layout row, below the growing table.
    add(jb, "newline");
    frame.add(this);
    frame.setVisible(true);
  }

  public static void main(String[] args) {
    new SortToggleDemo();
  }
}
