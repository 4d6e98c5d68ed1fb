/*
 * Shows a sortable table of 20 generated artist rows, drawn by a renderer that marks the first two
 * rows, with a button below that prints the current selection to the console.
 */
package telvozo;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import net.miginfocom.swing.MigLayout;

@SuppressWarnings("all")
public class ColumnRendererDemo extends JPanel {
  private AppIconFrame frame;

  public ColumnRendererDemo() {
    setOpaque(true);
    setBackground(new Color(0x444444));
    SearchableTable table = new SearchableTable(2);
    table.setName("Variable Table");
    HighlightingRenderer tcr = new HighlightingRenderer(this);
    // The renderer is registered for Object.class, so it draws every column whose model reports
    // Object. ArtistTableModel2 reports Object because it does not override getColumnClass.
    table.setCellRendererForClass(java.lang.Object.class, tcr);

    table.setSortable(true);
    table.setColumnControlVisible(true);

    table.setModel(new ArtistTableModel2(table, 20));
    // flowy stacks the table above the button, and only the first layout row grows.
    setLayout(new MigLayout("fill, flowy", "[fill,grow]", "[grow][]"));
    add(new JScrollPane(table), "grow");
    JButton b = new JButton("test");
    b.addActionListener(new SelectedRowsListener(this, table));
    add(b, "");
    frame = new AppIconFrame("Test");
    frame.setSize(800, 300);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.add(this);
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);
    System.out.println("table.getTableHeader() = " + table.getTableHeader());
  }

  public static void main(String[] args) {
    new ColumnRendererDemo();
  }
}
