/*
 * Builds a test window with two sample tables, a search field and a row of buttons, and shows it
 * from the constructor. The upper table gets a printing comparator on one column, a row
 * highlighter, a wrapped header renderer, a Delete key action and a drag handler, while the lower
 * table accepts drops onto or between rows. Each helper listener receives this panel. The
 * package-private methods below act on the upper table's colors, highlighting and loading state,
 * and each color chooser opens in its own window with a hex text field in place of the preview
 * panel.
 */
package telvozo;

import ch.randelshofer.quaqua.QuaquaManager;

import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.DropMode;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.swingworker.SwingWorker;
import org.jdesktop.swingx.JXTable;

@SuppressWarnings("all")
public class ColorTableDemo extends JPanel {
  private JFrame frame;
  /**
   * Upper table: its current colors seed each color chooser, and applyCustomSkin recolors it.
   */
  RepaintingTable table;
  /**
   * Wraps the upper table's scroll pane and holds the loading state that the load methods set.
   */
  SearchResultView scroller;
  /**
   * Lower table, configured below as a drop target for whole rows.
   */
  SearchableTable sortableTable;
  private JXLayer layer;

  public ColorTableDemo() {
    frame = new JFrame("Test Tables");

    frame.setSize(800, 600);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    table = new RepaintingTable();
    table.setEditable(false);
    table.setName("tt1");
    table.setModel(new SampleTableModel(table, 300));
    // Only column 1 gets this comparator. resetSortOrder then clears any current sort, so rows
    // show in model order until the user sorts.
    table.getColumnExt(1).setComparator(new PrintingComparator(this));
    table.resetSortOrder();
    table.addHighlighter(new BlueRowHighlighter(this));
    // The original header renderer is read before it is replaced, so the wrapper is built around
    // that renderer rather than around itself.
    final TableCellRenderer defaultRenderer = table.getTableHeader().getDefaultRenderer();
    table.getTableHeader().setDefaultRenderer(new CenteredRendererWrapper(this, defaultRenderer));

    // The action map entry and the input map key must share the name REMOVE. The default input map
    // applies only while the table has focus, and Delete with no modifiers maps to that name.
    table.getActionMap().put("REMOVE", new DemoAction(this));
    table.getInputMap().put(
      KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "REMOVE");

    // The listener is registered on the model set above, so a later setModel call would leave it
    // attached to the old model.
    table.getModel().addTableModelListener(new TableChangeLogger(this));
    table.setTransferHandler(new TableRowDragHandler(table));
    System.out.println("--------");
    sortableTable = new SortedTable(this);
    sortableTable.setName("tt2");
    // Three generated rows plus the model's four fixed rows give seven rows.
    sortableTable.setModel(new SampleTableModel(sortableTable, 3));

    sortableTable.setDragEnabled(true);
    sortableTable.setDropTarget(new PersonDropTarget(this));
    // ON_OR_INSERT_ROWS lets a drop land on an existing row or in the gap between two rows.
    sortableTable.setDropMode(DropMode.ON_OR_INSERT_ROWS);

    sortableTable.setEditable(false);

    // Each button gets its own listener object that holds this panel, and all ten buttons are
    // placed in one shared layout cell further down.
    JButton button1 = new JButton("Change BG");
    button1.addActionListener(new ChangeBackgroundListener(this));
    JButton button2 = new JButton("Change BG2");
    button2.addActionListener(new ChangeBackground2Listener(this));
    JButton button3 = new JButton("Change Grid");
    button3.addActionListener(new ChangeGridListener(this));
    JButton button4 = new JButton("Change FG");
    button4.addActionListener(new ChangeForegroundListener(this));
    JButton button5 = new JButton("Selection BG");
    button5.addActionListener(new SelectionBackgroundListener(this));
    JButton button6 = new JButton("Default Skin");
    button6.addActionListener(new DefaultSkinListener(this));
    JButton button7 = new JButton("Black Skin");
    button7.addActionListener(new BlackSkinListener(this));
    JButton button8 = new JButton("Custom Skin");
    button8.addActionListener(new CustomSkinListener(this));
    JButton button9 = new JButton("Debug");
    button9.addActionListener(new DebugButtonListener(this));
    JButton button10 = new JButton("selNextRow");
    button10.addActionListener(new SelectNextRowListener(this));

    frame.add(this);
    setBackground(Color.black);
    // The single column fills and grows. Of the five row specs, rows 1 to 3 fill and grow, while
    // rows 0 and 4 take their preferred height. flowx lets several components sit side by side in
    // one cell, and the buttons rely on that.
    setLayout(new MigLayout("flowx, insets 0, gap 10", "[fill,grow]", "[][fill,grow][fill,grow][fill,grow][]"));

    // The scroller is built here, and its view, not the bare scroll pane, is what goes into the
    // layout.
    scroller = new SearchResultView(new JScrollPane(table));

    scroller.build();


    final JXTable ttt = new CustomHeaderTable(this);

    ttt.setSortable(true);
    System.out.println("ttt.getTableHeader().getUI() = " + ttt.getTableHeader().getUI());
    ttt.setModel(new SampleTableModel(ttt, 10));
    ttt.putClientProperty("Quaqua.Table.style", "striped");


    // The search field is bound to the upper table, and the wrap constraint places it alone in row
    // 0.
    SearchFieldController sc = new SearchFieldController();

    sc.bindTarget(table);
    sc.addSearchMenu();
    add(sc, "wrap");
    add(scroller.getView(), "grow,wrap");
    add(new JScrollPane(sortableTable), "grow,wrap");
    // The constraint "cell 0 3" puts every button in column 0, row 3. With flowx they line up left
    // to right in the order they are added, so Change FG appears before Change Grid.
    add(button1, "cell 0 3");
    add(button2, "cell 0 3");
    add(button4, "cell 0 3");
    add(button3, "cell 0 3");
    add(button5, "cell 0 3");
    add(button6, "cell 0 3");
    add(button7, "cell 0 3");
    add(button8, "cell 0 3");
    add(button9, "cell 0 3");
    add(button10, "cell 0 3");

    // pack resizes the frame to the panel's preferred size, which replaces the 800 by 600 set
    // earlier. Centering comes after pack, so it uses the final size.
    frame.pack();
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);
  }

  public static void main(String[] args) {
    try {
      // On macOS, only the component UIs listed in hs come from Quaqua, and the tab pane
      // properties are set before the system look and feel is installed. Elsewhere the system look
      // and feel is installed directly.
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
      }else {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      }
    } catch (Exception e) {
      // A look-and-feel failure is printed, and the demo still opens under whatever look and feel
      // is active.
      e.printStackTrace();
    }

    new ColorTableDemo();
  }

  /**
   * Opens a separate chooser window seeded with the upper table's background. The listener added
   * here joins the one that createColorChooser already registered on the same selection model.
   */
  final void showBackgroundChooser() {
    JColorChooser jcc = createColorChooser(table.getBackground());
    jcc.getSelectionModel().addChangeListener(new ChooserBackgroundListener(this, jcc));
    JFrame f = new JFrame("Choose BG");
    f.setSize(800, 600);
    f.add(jcc);
    f.pack();
    f.setLocationRelativeTo(null);
    f.setVisible(true);
  }

  /**
   * Follows the same pattern as showBackgroundChooser, but seeds the chooser from the alternate
   * row background.
   */
  final void showBackground2Chooser() {
    JColorChooser jcc = createColorChooser(table.getAlternateBackground());
    jcc.getSelectionModel().addChangeListener(new ChooserSetColorListener(this, jcc));
    JFrame f = new JFrame("Choose BG2");
    f.setSize(800, 600);
    f.add(jcc);
    f.pack();
    f.setLocationRelativeTo(null);
    f.setVisible(true);
  }

  /**
   * Seeds the chooser from the grid line color and opens with a 400 by 400 starting size.
   */
  final void showGridChooser() {
    JColorChooser jcc = createColorChooser(table.getGridLineColor());
    jcc.getSelectionModel().addChangeListener(new GridColorListener(this, jcc));
    JFrame f = new JFrame("Choose Grid Color");
    f.setSize(400, 400);
    f.add(jcc);
    f.setLocationRelativeTo(null);
    f.pack();
    f.setVisible(true);
  }

  final void showForegroundChooser() {
    JColorChooser jcc = createColorChooser(table.getForeground());
    jcc.getSelectionModel().addChangeListener(new ForegroundColorListener2(this, jcc));
    JFrame f = new JFrame("Choose FG");
    f.setSize(800, 600);
    f.add(jcc);
    f.pack();
    f.setLocationRelativeTo(null);
    f.setVisible(true);
  }

  final void showSelectionChooser() {
    JColorChooser jcc = createColorChooser(table.getSelectionBackground());
    jcc.getSelectionModel().addChangeListener(new SelectionColorListener(this, jcc));
    JFrame f = new JFrame("Choose Selection BG");
    f.setSize(800, 600);
    f.add(jcc);
    f.pack();
    f.setLocationRelativeTo(null);
    f.setVisible(true);
  }

  private JColorChooser createColorChooser(Color currentColor) {
    // This one-element array works as a mutable flag that starts false. The text listener and the
    // chooser listener below both hold the same array, so a value written through one of them is
    // seen by the other, which a plain local boolean could not do.
    final boolean[] changeByUser = new boolean[1];
    changeByUser[0] = false;
    JColorChooser jcc = new JColorChooser(currentColor);

    // The hex text field takes the place of the preview panel, and its 20 columns set its
    // preferred width.
    final SearchField2 editor = new BlackForegroundField(this);

    editor.addTextChangeListener(new ColorHexTextListener(this, editor, changeByUser, jcc));

    editor.setColumns(20);
    // There is one listener per direction, one for text edits and one for chooser selection
    // changes, and both get the same flag array and the same chooser.
    jcc.getSelectionModel().addChangeListener(new ColorChooserTextUpdater(this, changeByUser, jcc, editor));
    // setPreviewPanel replaces the chooser's default preview with the text field.
    jcc.setPreviewPanel(editor);
    return jcc;
  }

  final void disableHighlighting() {
    table.setHighlightMode(false);
  }

  final void enableHighlighting() {
    table.setHighlightMode(true);
  }

  /**
   * This is a fixed palette for the upper table. Color(int) reads each literal as packed RGB with
   * full opacity. The alternate background and header light color share one value, and the
   * foreground and selection foreground are both black.
   */
  final void applyCustomSkin() {
    table.setBackground(new Color(0xfff7e7));
    table.setAlternateBackground(new Color(0xfcf0de));

    table.setForeground(new Color(0x000000));
    table.setSelectionBackground(new Color(0xf1cb81));
    table.setSelectionForeground(new Color(0x000000));
    table.setGridLineColor(new Color(0xd9d9d9));
    table.setHeaderLightColor(new Color(0xfcf0de));
  }

  final void loadWithWorker() {
    // The stopwatch is created here and handed to the worker. The loading state is set before
    // execute is called, so it is already showing when background work begins.
    final Stopwatch s = new Stopwatch(true);
    SwingWorker worker = new DebugLoadWorker(this, s);
    scroller.setLoading(true, "Loading");
    worker.execute();
  }

  private void loadInBackground() {
    SwingWorker worker = new FontSizeWorker(this);
    scroller.setLoading(true, "Loading");
    worker.execute();
  }

  private void enableDragAndDrop(JTable table) {


    table.setDragEnabled(true);
    table.setDropTarget(new PersonDropTarget(this));
    DragSource ds = DragSource.getDefaultDragSource();
    DragGestureRecognizer dgr = ds.createDefaultDragGestureRecognizer(table, DnDConstants.ACTION_COPY_OR_MOVE, // specifies valid actions
                                                                      new DragStartListener(this)
    );
  }

  private void enableDrop(JTable table) {
    table.setDragEnabled(true);
    table.setDropTarget(new PersonDropTarget(this));
  }
}
