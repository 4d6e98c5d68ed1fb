/*
 * Measures repaint cost on a large table. It opens a frame with a Test button above a scrolled
 * view of itself, and fills a list with 300,000 ArtistRow entries read through ArtistTableModel.
 * It installs DebugCellRenderer so each painted cell logs its row. Each button press flips one
 * row's selected flag, fires a single-row update and times that call with the Stopwatch.
 */
package telvozo;

import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

import net.miginfocom.swing.MigLayout;

public class TableDemo extends BaseTable {

    private final JFrame frame;
    private final Stopwatch console = new Stopwatch(true);
    private DefaultTableModel tableModel;
    /**
     * ArtistTableModel reads rows from this list; populateModel fills it once.
     */
    ArrayList artists;

    public TableDemo() {
        frame = new JFrame("Test Tables");
        frame.setSize(800, 600);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // One column fills the width. Row 0 is sized to the button, and row 1 grows to fill the
        // rest with the scroll pane.
        frame.setLayout(new MigLayout("",
                "[fill,grow]",
                "[][fill,grow]"));
        final JScrollPane scrollPane = new JScrollPane(this);
        final String growInGrid = "grow, cell 0 1";
        frame.add(scrollPane, growInGrid);

        addTestButton();
        populateModel();

        // DefaultTableModel reports Object as every column's class, so this renderer draws every
        // column.
        setDefaultRenderer(Object.class, new DebugCellRenderer(this));
        frame.setVisible(true);

    }

    public static void main(String[] args) {
        TableDemo td = new TableDemo();

    }

    private void addTestButton() {
        final JButton testButton = new JButton("Test");
        testButton.addActionListener(new TestButtonListener(this));

        frame.add(testButton, "cell 0 0");
    }

    final void toggleRandomRow() {
        // The random pick is overwritten on the next line, so row 0 is the row toggled.
        int row = (int) ((Math.random() * 10000) % 10);
        row = 0;
        ArtistRow ar = (ArtistRow) artists.get(row);
        ar.selected = !ar.selected;
        console.printAndReset("fire...");

        // Only row 0 is reported changed, so the renderer's output shows how many rows the table
        // really repaints.
        tableModel.fireTableRowsUpdated(row, row);
        console.printDuration(">");
    }

    private void populateModel() {
        artists = new ArrayList();

        for (int i = 0; i < 300000; i++) {
            artists.add(new ArtistRow(this, "Artist " + i));
        }
        // The model is created after the list is filled, because getRowCount and getValueAt read
        // artists directly.
        tableModel = new ArtistTableModel(this);
        setModel(tableModel);


    }

}
