package telvozo;

import com.jidesoft.swing.SearchableUtils;
import com.jidesoft.swing.TableSearchable;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.CellRendererPane;
import javax.swing.DefaultRowSorter;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SortOrder;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.TableHeaderUI;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTableHeader;
import org.jdesktop.swingx.decorator.ColorHighlighter;
import org.jdesktop.swingx.painter.AbstractLayoutPainter;
import org.jdesktop.swingx.painter.TextPainter;
import org.jdesktop.swingx.table.ColumnControlButton;
import org.jdesktop.swingx.table.TableColumnExt;

/**
 * Sortable JXTable with a JIDE searchable popup, live filter or highlight search, a marked-row
 * line and drag-aware selection; constructors other than the (model, searchDepth) one run
 * initialize().
 */
public class TableComponent extends JXTable
{
	/**
	 * Empty border for use in renderers.
	 */
	public static final Border emptyBorder = BorderFactory.createEmptyBorder(0, 4, 0, 4);

	/**
	 * selection-modes.
	 */
	public static final int MODE_NONE = 0;
	/**
	 * These values are handed straight to setSelectionMode, so they must stay equal to
	 * ListSelectionModel SINGLE_SELECTION (0), SINGLE_INTERVAL_SELECTION (1) and
	 * MULTIPLE_INTERVAL_SELECTION (2).
	 */
	public static final int MODE_SINGLE = 1;
	public static final int MODE_MULTIPLE = 2;

	/**
	 * Shared renderer-panel.
	 */
	public static final CellRendererPane rendererPane = new CellRendererPane();

	/**
	 * Row selection color.
	 */
	private static final Color borderSelectedColor = new Color(0x7DAAEA);

	/**
	 * Boundary colors.
	 */
	private static final Color borderColor = new Color(0xE0E0E0);
	private static final Color headerLightColor = new Color(0xC0C0C0);
	private static final Color gridLightColor = new Color(0xD9D9D9);

	/**
	 * Border colors.
	 */
	private static final Color verticalSelectedColor = new Color(0x346DBE);
	private static final Color verticalColor = new Color(0xD9D9D9);
	private static final Color verticalAltColor = new Color(0xACACAC);

	/**
	 * Default colors (may be changed make them UIManaged).
	 */
	public static Color alternateBackground = new Color(0xF4F7FB);
	public static Color defaultBackground = Color.white;

	/**
	 * Pattern-Highlighter predicate.
	 */
	private static final String EMPTY_PATTERN_TEXT = "e39cdk3i30dfdfv";

	/**
	 * Default grid color (may be changed make it UIManaged).
	 */
	public static Color defaultGridColor = Color.red;

	/**
	 * If true focus is always requested when a row is set.
	 */
	public static boolean focusOnSelect = true;

	private static TextPainter textPainter = new TextPainter();

	protected boolean forceRepaint = false;
	protected TableSearchable searchable;
	protected boolean searchEnabled = true;
	protected String searchLabel = null;
	private boolean singleClickEdit = false;

	/**
	 * In case of delayed renderer-assignments its is
	 * forwarded to the injected delegate table at run-time (after construction).
	 */
	private RendererTable delegateTable;

	/**
	 * Pending renderers, collected while no {@link #delegateTable} is set.
	 */
	private HashMap pendingRenderers = new HashMap(1);

	/**
	 * The alternating background.
	 */
	private Color alternateBackground2 = UIManager.getColor("Table.alternateBackground.2");

	/**
	 * Filter.
	 */
	private TableRowFilterController filterHighlighter;

	/**
	 * Color highlighters.
	 */

	private ColorHighlighter colorHighlighter;

	/**
	 * Predicates for highlighting search text.
	 */

	private PatternHighlightPredicate highlightPredicate;

	/**
	 * The foreground color for highlighter.
	 */
	private Color foregroundHighlight = Color.red;
	private Logger logger = Logger.getLogger(getClass().getName());

	/**
	 * Row above which paintComponent draws a red line; the line appears only when the value is
	 * greater than 0.
	 */
	private int markedRow;
	/**
	 * Values above 0 make isSearchDepthSet true.
	 */
	private int searchDepth = 0;
	private boolean highlightMode = false;

	/**
	 * Non-null only between press and release or exit; while set, changeSelection accepts only the
	 * row under this point.
	 */
	private Point dragPoint = null;

	private SearchType searchType = SearchType.SEARCH_TYPE_FILTER;

	private boolean liveSearch;

	/**
	 * Set by ElementSearchable while a key other than F2 is handled, so that typing for a search
	 * does not start a cell edit.
	 */
	boolean suppressEdit = false;

	private DefaultRowSorter rowSorter;

	static
	{
		textPainter.setFillPaint(Color.red);
		textPainter.setHorizontalAlignment(AbstractLayoutPainter.HorizontalAlignment.CENTER);
	}

	public TableComponent()
	{
		this.initialize();
	}

	public TableComponent(int searchDepth)
	{
		this.searchDepth = searchDepth;

		this.initialize();
	}

	public TableComponent(TableModel model)
	{
		super(model);

		this.initialize();
	}

	/**
	 * Unlike the other constructors this does not call initialize(), so no searchable, column
	 * control, colours or mouse adapter are installed.
	 */
	public TableComponent(TableModel model, int searchDepth)
	{
		super(model);

		this.searchDepth = searchDepth;
	}

	@Override
	public void setModel(TableModel model)
	{
		super.setModel(model);

		// Each new model needs a new TableRowSorter, since a sorter is bound to the model it was
		// built with.
		this.installRowSorter();

		// With a search depth the first rows go to a delegate table shown above the others; the
		// delegate hands this table the PartialTableModel of the remaining rows.
		if (this.isSearchDepthSet() && this.delegateTable == null && !(model instanceof PartialTableModel)
				&& model.getRowCount() >= this.searchDepth)
		{
			this.delegateTable = new RendererTable(this, this, this.searchDepth);
			for (Iterator iterator = this.pendingRenderers.keySet().iterator(); iterator.hasNext();)
			{
				Class objectClass = (Class) iterator.next();
				this.delegateTable.setDefaultRenderer(objectClass, (TableCellRenderer) this.pendingRenderers.get(objectClass));
			}
			this.pendingRenderers.clear();
		}
	}

	/**
	 * Shows the delegate table of the first rows under the header, above the scrolled rows.
	 */
	@Override
	protected void configureEnclosingScrollPane()
	{
		super.configureEnclosingScrollPane();
		if (this.delegateTable != null && this.getParent() instanceof JViewport
				&& this.getParent().getParent() instanceof JScrollPane)
		{
			((JScrollPane) this.getParent().getParent()).setColumnHeaderView(
					new TableWithHeaderPanel(this, this, this.delegateTable));
		}
	}

	private void initialize()
	{
		// setSortable also installs the row sorter, so sorting is in place before the searchable
		// and header are configured.
		this.setSortable(true);

		if (getModel() != null)
		{
		}

		this.setColumnControlVisible(true);

		JComponent control = this.getColumnControl();

		if (control != null && control instanceof ColumnControlButton)
		{
			((ColumnControlButton) control).putClientProperty("Quaqua.Button.style", "tableHeader");
		}

		if (this.searchEnabled)
		{
			this.installSearchable();
		}

		JTableHeader header = this.getTableHeader();

		// On macOS the Aqua header UI is loaded reflectively so that no Apple class is needed at
		// compile time; the class name differs between JDKs, so the second name is tried when the
		// first fails, and any failure there keeps the current header UI.
		if (HC_OS.isMacOSX())
		{
			try
			{
				Class clazz = Class.forName("apple.laf.AquaTableHeaderUI");

				if (clazz != null)
				{
					Constructor constructor = clazz.getConstructor();

					if (constructor != null)
					{
						Object uiObj = constructor.newInstance();

						if (uiObj != null && uiObj instanceof TableHeaderUI)
						{
							TableHeaderUI tableUI = (TableHeaderUI) uiObj;

							header.setUI(tableUI);
						}
					}
				}
			} catch (Exception e)
			{
				// fall back to the header UI in the com.apple package
				try
				{
					Class clazz = Class.forName("com.apple.laf.AquaTableHeaderUI");

					if (clazz != null)
					{
						Constructor constructor = clazz.getConstructor();

						if (constructor != null)
						{
							Object uiObj = constructor.newInstance();

							if (uiObj != null && uiObj instanceof TableHeaderUI)
							{
								TableHeaderUI tableUI = (TableHeaderUI) uiObj;

								header.setUI(tableUI);
							}
						}
					}
				} catch (Exception e1)
				{
				}
			}
		}

		this.setOpaque(false);
		this.setGridColor(defaultGridColor);
		this.setIntercellSpacing(new Dimension(0, 0));
		this.setShowGrid(false, true);
		this.setRolloverEnabled(false);
		// MODE_MULTIPLE has the value of ListSelectionModel.MULTIPLE_INTERVAL_SELECTION.
		this.setSelectionMode(MODE_MULTIPLE);
		// Applying the light palette also sets the background, alternate row colour and grid
		// colour that replace the values set just above.
		this.setHighlightMode(false);

		// Puts the drag adapter ahead of the existing mouse listeners.
		this.replaceMouseListeners();

		// Row height follows font changes; see FontRowHeightListener.
		this.addPropertyChangeListener("font", new FontRowHeightListener(this));
	}

	/**
	 * Installs the default row sorter on the table, if sorting is activate.
	 */
	private void installRowSorter()
	{
		if (isSortable())
		{
			// The new sorter is stored even when the method returns early below.
			rowSorter = new TableRowSorter(getModel());

			// When the table has no row sorter yet, the new one is not installed and no listener
			// is added; only an existing sorter is replaced.
			if (getRowSorter() == null)
				return;

			this.setRowSorter(rowSorter);
			this.rowSorter.addRowSorterListener(new SortIndicatorListener(this));
		} else
		{
			// no sort operation at all
			clearSorter();
		}
	}

	private void installDefaultSorter()
	{
		if (isSortable())
		{
			rowSorter = new TableRowSorter(getModel());
			this.setRowSorter(rowSorter);
			this.rowSorter.addRowSorterListener(new SortDirectionListener(this));
		} else
		{
			// no sort operation at all
			clearSorter();
		}
	}

	/**
	 * Enables sorting based on the model data
	 */
	@Override
	public void setSortable(boolean sortable)
	{
		super.setSortable(sortable);
		if (sortable)
		{
			installRowSorter();
		} else
		{
			clearSorter();
		}
	}

	/**
	 * Removes any sorting with the table.
	 */
	private void clearSorter()
	{
		setRowSorter(null);
		clearHeaderSortDirection();
	}

	void clearHeaderSortDirection()
	{
		JTableHeader th = getTableHeader();
		if (th != null)
		{
			// The cast assumes a JXTableHeader and throws ClassCastException for a plain
			// JTableHeader.
			JXTableHeader jxth = (JXTableHeader) th;
			if (jxth != null)
			{
				// An empty direction removes the sort arrow from a header that reads this client
				// property.
				jxth.putClientProperty("JTableHeader.sortDirection", "");
			}
		}
	}

	public DefaultRowSorter getDefaultRowSorter()
	{
		return rowSorter;
	}

	/**
	 * Installs the search facility for the table. Initializes the search so
	 * that it will clean up after itself when another table takes the its
	 * place.
	 */
	protected void installSearchable()
	{
		// The column model listener is only registered before the first searchable is installed.
		if (this.searchable == null)
		{
			// Keeps the search column indices in step when columns move or change visibility.
			this.getColumnModel().addColumnModelListener(new SearchColumnModelListener(this));
		}

		this.searchable = new ElementSearchable(this, this);
		this.searchable.setCaseSensitive(false);
		this.searchable.setWildcardEnabled(true);

		if (this.searchLabel != null)
		{
			this.searchable.setSearchLabel(this.searchLabel);
		}

		this.searchable.setRepeats(true);
		// Short delay between typing and searching, so the search stays close to live.
		this.searchable.setSearchingDelay(5);
		this.updateSearchColumns();
	}

	@Override
	public boolean isCellEditable(int iRow, int iColumn)
	{
		// While suppressEdit is set no cell is editable, whatever the model says.
		return !this.suppressEdit && super.isCellEditable(iRow, iColumn);
	}

	/**
	 * This method updates column configuration data of the JideTable's
	 * searchable.
	 */
	protected void updateSearchColumns()
	{
		// Calc list of all column indices
		List columnList = getColumns();
		int[] columnIndices = new int[columnList.size()];
		int index = 0;

		for (Iterator iterator = columnList.iterator(); iterator.hasNext(); index++)
		{
			final TableColumnExt column = (TableColumnExt) iterator.next();
			// Holds view indices; a column that is not visible converts to -1.
			columnIndices[index] = convertColumnIndexToView(column.getModelIndex());
		}

		// Set columns indices to the JIDE Searchable
		this.searchable.setSearchColumnIndices(columnIndices);
	}

	/**
	 * Recalculates the alternate background from the new background.
	 */
	@Override
	public void setBackground(Color background)
	{
		super.setBackground(background);

		// Both arguments are the same background.
		alternateBackground2 = ColorUtils.blendColors(this.getBackground(), this.getBackground());
	}

	private void replaceMouseListeners()
	{
		// Listeners are removed and added back so the drag adapter is registered before them and
		// gets each event first; its drag point is already set when the table's own press handling
		// changes the selection.
		MouseListener[] ml = this.getMouseListeners();

		for (MouseListener l : ml)
		{
			this.removeMouseListener(l);
		}

		RowDragMouseAdapter adapter1 = new RowDragMouseAdapter(this);
		this.addMouseMotionListener(adapter1);
		this.addMouseListener(adapter1);

		for (MouseListener l : ml)
		{
			this.addMouseListener(l);
		}
	}

	/**
	 * When dragging (moving the mouse while pressed) the selection should not
	 * be changed. For this we have to keep whether we are dragging or not.
	 */
	public void setDragPoint(Point dragPoint)
	{
		this.dragPoint = dragPoint;
	}

	/**
	 * Returns the alternating row color.
	 */
	public Color getAlternateBackground()
	{
		return alternateBackground2;
	}

	/**
	 * Allows to set the alternating row color.
	 */
	public void setAlternateBackground(Color alternateBackground2)
	{
		this.alternateBackground2 = alternateBackground2;
	}

	public int getMarkedRow()
	{
		return this.markedRow;
	}

	public void setMarkedRow(int markedRow)
	{
		this.markedRow = markedRow;
		this.repaint();
	}

	public Color getForegroundHighlight()
	{
		return this.foregroundHighlight;
	}

	public void setForegroundHighlight(Color foregroundHighlight)
	{
		this.foregroundHighlight = foregroundHighlight;

		if (this.colorHighlighter != null)
		{
			this.colorHighlighter.setForeground(foregroundHighlight);
		}
	}

	public PatternHighlightPredicate getHighlightPredicate()
	{
		return this.highlightPredicate;
	}

	public void setHighlightPredicate(PatternHighlightPredicate highlightPredicate)
	{
		this.highlightPredicate = highlightPredicate;
	}

	public String getSearchLabel()
	{
		return searchLabel;
	}

	public void setSearchLabel(String searchLabel)
	{
		this.searchLabel = searchLabel;
	}

	/**
	 * Returns the searchable installed in this JTable.
	 *
	 * @return the installed searchable.
	 */
	public TableSearchable getTableSearchable()
	{
		return searchable;
	}

	public TableRowFilterController getFilterHighlighter()
	{
		return this.filterHighlighter;
	}

	public void setFilterHighlighter(TableRowFilterController filterHighlighter)
	{
		this.filterHighlighter = filterHighlighter;
		filterHighlighter.table = this;

		filterHighlighter.setFilterActive(true);
	}

	public ColorHighlighter getColorHighlighter()
	{
		return this.colorHighlighter;
	}

	public void assignFilterHighlighter(TableRowFilterController filterHighlighter)
	{
		this.filterHighlighter = filterHighlighter;
		filterHighlighter.table = this;

		filterHighlighter.setFilterActive(true);
	}

	public void setColorHighlighter(ColorHighlighter colorHighlighter)
	{
		this.colorHighlighter = colorHighlighter;
	}

	public boolean isHighlightMode()
	{
		return this.highlightMode;
	}

	public void setHighlightMode(boolean flag)
	{
		this.highlightMode = flag;

		if (flag)
		{
			// Dark palette: near-black rows with light text.
			this.setBackground(new Color(0x2C2C2C));
			this.setAlternateBackground(new Color(0x2E2E2E));
			this.setForeground(new Color(230, 230, 230));
			this.setGridColor(new Color(77, 77, 77));
			this.setSelectionBackground(UIManager.getColor("Table.selectionBackground"));
			this.setSelectionForeground(UIManager.getColor("Table.selectionForeground"));
		} else
		{
			this.setBackground(defaultBackground);
			this.setAlternateBackground(alternateBackground);
			this.setForeground(Color.black);
			// Same value as gridLightColor.
			this.setGridColor(new Color(0xD9D9D9));
			this.setSelectionBackground(UIManager.getColor("Table.selectionBackground"));
			this.setSelectionForeground(UIManager.getColor("Table.selectionForeground"));
		}
	}

	public boolean isSearchEnabled()
	{
		return this.searchEnabled;
	}

	/**
	 * Sets whether the popup searchable provided by Jide will be installed or
	 * not, when entering text into a table.
	 */
	public void setSearchEnabled(boolean flag)
	{
		this.searchEnabled = flag;

		if (this.searchEnabled)
		{
			this.installSearchable();
			// With a searchable installed, a keystroke goes to the search popup instead of
			// starting a cell edit; when search is off, typing edits again.
			this.setAutoStartEditOnKeyStroke(false);
		} else
		{
			if (this.searchable != null)
			{
				SearchableUtils.uninstallSearchable(this.searchable);
			}

			this.setAutoStartEditOnKeyStroke(true);
		}
	}

	public boolean isSingleClickEdit()
	{
		return this.singleClickEdit;
	}

	public void setSingleClickEdit(boolean singleClickEdit)
	{
		this.singleClickEdit = singleClickEdit;
	}

	public boolean isLiveSearch()
	{
		return this.liveSearch;
	}

	public void setLiveSearch(boolean flag)
	{
		this.liveSearch = flag;

		// Both the filter controller and the highlight predicate are rebuilt, which replaces any
		// earlier column settings made through setSearchMode.
		this.initFilterHighlighter();
		this.initSearchPredicate();
	}

	public void applyFilter(String pattern)
	{
		if (this.filterHighlighter != null && isLiveSearch())
		{
			int flags;

			// 0x40 is Pattern.UNICODE_CASE; together with CASE_INSENSITIVE, non-ASCII letters also
			// match regardless of case.
			flags = 0x40/*Pattern.UNICODE_CASE*/;

			String pTrim = toSearchRegex(pattern);
			this.filterHighlighter.scheduleFilter(pTrim, Pattern.CASE_INSENSITIVE | flags);

			return;
		}
	}

	private String toSearchRegex(String pattern)
	{
		// Turns the user's '*' wildcard into regex; all other characters are matched literally.
		String p = Pattern.quote(pattern).replace("*", "\\E.*\\Q");

		// Matches text that starts at the beginning or after whitespace and then anything. For
		// example "ro*k" matches "Rock" and "hard rock".
		String pTrim = "(^|(\\s+))" + p + ".*";

		return pTrim;
	}

	public void refreshModel()
	{
		this.getTableModel().fireTableDataChanged();
	}

	/**
	 * Draws the component border and over-painting the default one.
	 */
	private void applyCellBorder(JComponent component, boolean alternateRow, boolean selected)
	{
		Border border;

		if (alternateRow)
		{
			// Only alternate rows get a one-pixel bottom line; other rows get an empty border of
			// the same width so cell content lines up.
			border = BorderFactory.createMatteBorder(0, 0, 1, 0, selected ? borderSelectedColor : borderColor);
		} else
		{
			border = BorderFactory.createEmptyBorder(0, 0, 1, 0);
		}

		if (this.getShowVerticalLines())
		{
			Color color;

			if (selected)
			{
				color = alternateRow ? verticalSelectedColor : gridLightColor;
			} else
			{
				color = alternateRow ? verticalAltColor : verticalColor;
			}

			border = BorderFactory.createCompoundBorder(border, BorderFactory.createMatteBorder(0, 0, 0, 1, color));
		}

		component.setBorder(border);
	}

	public TableColumnExt getColumnByName(String name)
	{
		return this.getColumnExt(name);
	}

	public TableColumnExt getColumnByModelIndex(int modelIndex)
	{
		for (TableColumn column : this.getColumns(true))
		{
			if (column.getModelIndex() == modelIndex)
			{
				return (TableColumnExt) column;
			}
		}

		return null;
	}

	public TableColumnExt getColumnByViewIndex(int viewIndex)
	{
		final int colCountSearchAll = getColumnCount(true);
		final int colCountVisibleOnly = getColumnCount(false);

		if (viewIndex < colCountSearchAll)
		{
			// Despite the name, this holds the view index.
			int modelIndex = viewIndex;

			System.out.println("MODEL-INDEX IST: " + viewIndex + " getColumnCount(SEARCH_ALL): " + colCountSearchAll);
			System.out.println("VIEW-INDEX IST: " + modelIndex + " getColumnCount(NUR VISIBLE): " + colCountVisibleOnly);

			if (modelIndex >= 0 && modelIndex < colCountVisibleOnly)
			{
				return getColumnExt(modelIndex);
			}
		}

		return null;
	}

	public int findNextRow(int currentRow, boolean cycleKeyboardNavigation, boolean clampRow)
	{
		final int rowIndex = currentRow;

		// Without clamping or cycling there is no next row when nothing is selected (-1).
		if (!clampRow && rowIndex == -1 && !cycleKeyboardNavigation)
		{
			return -1;
		}

		int nextRow = rowIndex + 1;

		final int rowCount = getRowCount();

		// Past the last row: go to 0 when cycling, to the last row when clamping, otherwise -1.
		if (nextRow > rowCount - 1)
		{
			if (cycleKeyboardNavigation)
			{
				nextRow = 0;
			} else if (clampRow)
			{
				nextRow = rowCount - 1;
			} else
			{
				nextRow = -1;
			}
		}

		return nextRow;
	}

	public int findPreviousRow(int currentRow, boolean cycleKeyboardNavigation)
	{
		final int rowIndex = currentRow;

		int nextRow = rowIndex - 1;

		// Before the first row: go to the last row when cycling, otherwise stay at 0. On an empty
		// table with cycling the result is -1.
		if (nextRow < 0)
		{
			if (cycleKeyboardNavigation)
			{
				nextRow = getRowCount() - 1;
			} else
			{
				nextRow = 0;
			}
		}

		return nextRow;
	}

	public int getSelectedModelColumn()
	{
		return this.convertColumnIndexToModel(this.getSelectedColumn());
	}

	/**
	 * Returns the model index of the selected row.
	 */
	public int getSelectedModelRow()
	{
		return this.convertRowIndexToModel(this.getSelectedRow());
	}

	@Override
	public int getSelectedRow()
	{
		if (!this.isSearchDepthSet())
		{
			return super.getSelectedRow();
		} else
		{
			return super.getSelectedRow();
		}
	}

	public boolean isSearchDepthSet()
	{
		return searchDepth > 0;
	}

	/**
	 * Overridden to be careful, otherwise IndexOutOfBounds would be thrown.
	 */
	@Override
	public int convertRowIndexToModel(int index)
	{
		try
		{
			// The superclass throws when index is outside the view, for example -1 when nothing is
			// selected; -1 is returned instead.
			return super.convertRowIndexToModel(index);
		} catch (Exception e)
		{
			return -1;
		}
	}

	protected AbstractTableModel getTableModel()
	{
		return (AbstractTableModel) this.getModel();
	}

	@Override
	public String getToolTipText(MouseEvent e)
	{
		return null;
	}


	@Override
	public Object getValueAt(int row, int column)
	{
		return super.getValueAt(row, column);
	}

	/**
	 * Updates the highlight pattern.
	 */
	public void updateHighlightPattern(String pattern)
	{
		PatternHighlightPredicate predicate;
		Pattern p;

		predicate = null;

		if (pattern.equals("") == false)
		{
			// Highlighting uses the same prefix-at-word-start regex as filtering.
			p = Pattern.compile(toSearchRegex(pattern), Pattern.CASE_INSENSITIVE | 0x40/*Pattern.UNICODE_CASE*/);
		} else
		{
			p = Pattern.compile(EMPTY_PATTERN_TEXT, Pattern.CASE_INSENSITIVE | 0x40/*Pattern.UNICODE_CASE*/);
		}

		// Requires a prior setLiveSearch(true); otherwise highlightPredicate and colorHighlighter
		// are null.
		this.highlightPredicate.setPattern(p);

		this.colorHighlighter.setHighlightPredicate(this.highlightPredicate);

		this.repaint();

	}

	/**
	 * Paints the table and a red line at the top of the marked row.
	 */
	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);

		// A copy of the graphics, so the colour and translate changes do not reach later painting.
		final Graphics2D g2 = (Graphics2D) g.create();

		// Row 0 can never be marked, since the test is greater than 0.
		if (this.markedRow > 0)
		{
			g2.setColor(Color.red);

			Rectangle rect = this.getCellRect(this.markedRow, 0, true);

			g2.translate(0, (int) rect.y);
			g2.drawLine(0, 0, this.getWidth(), 0);
			g2.translate(0, -rect.y);
		}

		g2.dispose();
	}

	protected void reapplySortOrder()
	{
		TableColumn column = this.getSortedColumn();

		if (column != null)
		{
			this.updateHeaderSortIndicator(this.convertColumnIndexToView(column.getModelIndex()), this.getSortOrder(column.getModelIndex()));
		}
	}

	/**
	 * Same but for default table model
	 */
	public void removeRowAt(final int row)
	{
		if (!(this.getModel() instanceof DefaultTableModel))
		{
			System.out.println("method only works for DefaultTableModel");
			return;
		}

		// The selection is read before removal; nothing is reselected when nothing was selected.
		final int[] selectedRows = this.getSelectedRows();

		((DefaultTableModel) this.getModel()).removeRow(row);

		// selectRowSafely clamps the index, so removing the last row moves the selection to the
		// new last row.
		if (selectedRows.length > 0)
		{
			this.selectRowSafely(selectedRows[0]);
		}
	}

	public void selectRowSafely(int row)
	{
		// Clamps into 0..rowCount-1; on an empty table this gives -1, which changeSelection passes
		// to the superclass.
		if (row < 0)
		{
			row = 0;
		} else if (row >= this.getRowCount())
		{
			row = this.getRowCount() - 1;
		}

		this.changeSelection(row, this.getSelectedColumn(), false, false);

		if (focusOnSelect)
		{
			this.requestFocus(true);
		}
	}

	@Override
	public void changeSelection(int row, int column, boolean toggle, boolean extend)
	{
		int actRow = -1;

		if (this.dragPoint != null) actRow = this.rowAtPoint(dragPoint);


		/**
		 * When dragging (moving the mouse while pressed) the selection should
		 * only change for the row under the drag point.
		 */
		if (this.dragPoint == null || (row == actRow))
		{
			if (row < this.getRowCount())
			{
				super.changeSelection(row, column, toggle, extend);
			}
		}
	}

	/**
	 * Just for default table model
	 */
	public void removeSelectedRows()
	{
		if (!(this.getModel() instanceof DefaultTableModel))
		{
			System.out.println("UMJTable: method only works for DefaultTableModel");
			return;
		}

		final int[] selection = this.getSelectedRows();
		final int[] modelRows = new int[selection.length];
		for (int i = 0; i < selection.length; i++)
		{
			modelRows[i] = this.convertRowIndexToModel(selection[i]);
		}
		Arrays.sort(modelRows);
		int deletedRows = 0;

		// Model rows are sorted ascending, so each earlier removal moves later rows up by one;
		// deletedRows makes up for that shift. For example, model rows {2,5} remove row 2, then
		// row 4.
		for (int row : modelRows)
		{
			((DefaultTableModel) this.getModel()).removeRow(row - deletedRows);

			deletedRows++;
		}

		// Selects at the old first index, or the new last row when that index no longer exists;
		// nothing is selected when the selection was empty or the table is now empty.
		if (selection.length > 0 && this.getRowCount() > 0)
		{
			final int newRow = Math.min(selection[0], this.getRowCount() - 1);
			this.setRowSelectionInterval(newRow, newRow);
		}
	}

	@Override
	public int[] getSelectedRows()
	{
		return super.getSelectedRows();
	}

	/**
	 * Sets the selection at the first row.
	 */
	public void selectFirstRow()
	{
		this.selectRowSafely(0);
	}

	public void selectLastRow()
	{
		this.selectRowSafely(this.getRowCount() - 1);
	}

	public void selectNextRow()
	{
		this.moveToNextRow(true);
	}

	/**
	 * Sets the selection to the next row. If wrapped is false, we will not wrap
	 * from the last row to the first row.
	 */
	public void moveToNextRow(boolean wrapped)
	{

		// With no selection, getSelectedRow is -1, so the next row is 0.
		int row = this.getSelectedRow() + 1;

		if (row >= this.getRowCount())
		{
			if (wrapped)
			{
				row = 0;
			} else
			{
				row = this.getRowCount() - 1;
			}
		} else if (row < 0)
		{
			if (wrapped)
			{
				row = this.getRowCount() - 1;
			} else
			{
				row = 0;
			}
		}

		this.clearSelection();
		this.selectRowSafely(row);
	}

	public void selectPreviousRow()
	{
		this.moveToPreviousRow(true);
	}

	/**
	 * Sets the selection to the previous row. If wrapped is false, we will not
	 * wrap from the first row to the last row.
	 */
	public void moveToPreviousRow(boolean wrapped)
	{
		int row = this.getSelectedRow() - 1;
		// With no selection, row becomes -2; wrapping then goes to the last row, otherwise to row
		// 0.
		if (row >= this.getRowCount())
		{
			if (wrapped)
			{
				row = 0;
			} else
			{
				row = this.getRowCount() - 1;
			}
		} else if (row < 0)
		{
			if (wrapped)
			{
				row = this.getRowCount() - 1;
			} else
			{
				row = 0;
			}
		}

		this.clearSelection();
		this.selectRowSafely(row);
	}

	public void setRowSelected(int row, boolean selected)
	{
		ListSelectionModel selectionModel = this.getSelectionModel();
		if (row < this.getRowCount())
		{
			if (selected)
			{
				// toggle=true adds the row to the current selection instead of replacing it; a
				// selected row stays selected.
				if (!this.isRowSelected(row))
					this.changeSelection(row, this.getSelectedColumn(), true, false);
			} else
			{
				selectionModel.removeSelectionInterval(row, row);
			}
			if (focusOnSelect)
			{
				this.requestFocus(true);
			}
		}
	}

	/**
	 * Sets renderer for class.
	 */
	@SuppressWarnings("unchecked")
	public void setRendererForClass(Class objectClass, TableCellRenderer renderer)
	{
		// The renderer argument is not used; a new TableComponentRenderer is always installed for
		// the class.
		super.setDefaultRenderer(objectClass, new TableComponentRenderer(this));
	}

	/**
	 * Set the renderer for a class to renderer. Similar to
	 * setDefaultRenderer().
	 *
	 * @param objectClass The class for which renderer shall be set.
	 * @param renderer    The new renderer.
	 */
	public void setCellRendererForClass(Class objectClass, DefaultTableCellRenderer renderer)
	{
		/**
		 * Late assignments of renderer are forwarded to injected delegate (see
		 * description of field-assignment).
		 */
		if (this.delegateTable != null)
		{
			this.delegateTable.setDefaultRenderer(objectClass, renderer);
		} else
		{
			// Kept until a delegate table exists, since there is nothing yet to forward it to.
			this.pendingRenderers.put(objectClass, renderer);
		}
	}

	public void setForceRepaint(boolean repaint)
	{
		this.forceRepaint = repaint;
		this.repaint();
	}

	public void setSearchMode(int mode, Integer... columns)
	{
		if (this.highlightPredicate == null)
		{
			this.initSearchPredicate();
		}

		// Modes: 0 searches all columns, 1 visible columns only, 2 only the given columns.
		// Requires a filter controller, which setLiveSearch creates.
		if (mode == 0)
		{
			this.filterHighlighter.setVisibleOnly(false);

			this.filterHighlighter.setColumnIndexes(null);

			this.highlightPredicate.setColumnMode(-1);
			this.highlightPredicate.setColumnIndexes((Integer[]) null);
		} else if (mode == 1)
		{
			this.filterHighlighter.setVisibleOnly(true);

			this.filterHighlighter.setColumnIndexes(null);

			this.highlightPredicate.setColumnMode(-2);
			this.highlightPredicate.setColumnIndexes((Integer[]) null);
		} else if (mode == 2 && columns != null)
		{
			this.filterHighlighter.setVisibleOnly(false);

			this.filterHighlighter.setColumnIndexes(columns);

			this.highlightPredicate.setColumnMode(-3);
			this.highlightPredicate.setColumnIndexes(columns);
		}
	}

	private void initSearchPredicate()
	{
		this.highlightPredicate = new PatternHighlightPredicate(-2, this);
	}

	@Override
	public void setSortOrder(int column, SortOrder sortOrder)
	{
		super.setSortOrder(column, sortOrder);

		if (this.isSortable() && HC_OS.isMacOSX())
		{
			this.updateHeaderSortIndicator(column, sortOrder);
		}
	}

	protected void updateHeaderSortIndicator(int column, SortOrder sortOrder)
	{
		JTableHeader header = this.getTableHeader();

		if (header != null)
		{
			header.putClientProperty("JTableHeader.selectedColumn", column);

			// Any order other than ASCENDING, including UNSORTED, is shown as the descending
			// spelling.
			String direction = sortOrder.equals(SortOrder.ASCENDING) ? "ascending" : "decending";

			header.putClientProperty("JTableHeader.sortDirection", direction);
		}
	}

	private void initFilterHighlighter()
	{
		this.filterHighlighter = new TableRowFilterController(this);
		this.filterHighlighter.setVisibleOnly(true);
		this.filterHighlighter.setFilterActive(true);

		this.colorHighlighter = new ColorHighlighter();
		this.colorHighlighter.setForeground(this.foregroundHighlight);
	}

	public void setHighlighterActive(boolean activate)
	{
		if (this.getHighlighters().length == 0)
		{
		}

		if (activate)
		{
			this.addHighlighter(this.colorHighlighter);
		} else
		{
			this.removeHighlighter(this.colorHighlighter);
		}
	}

	@Override
	public void toggleSortOrder(int column)
	{
		super.toggleSortOrder(column);

		if (HC_OS.isMacOSX())
		{
			this.updateHeaderSortIndicator(column, this.getSortOrder(column));
		}
	}

	@Override
	public void updateUI()
	{
		super.updateUI();
		this.updateAlternateBackground();
	}

	/**
	 * Determines the alternating row colors. UIManager's 'alternateBackground'
	 * is used if none was set.
	 */
	private void updateAlternateBackground()
	{
		// use UIManager default if existing
		Color defaultAlternateColor = UIManager.getColor("Table.alternateBackground.2");

		if (this.alternateBackground2 == null)
		{
			this.alternateBackground2 = defaultAlternateColor;
		}
	}

	public void setFilterActive(boolean activate)
	{
		if (activate)
		{
			this.filterHighlighter.setFilterActive(true);
		} else
		{
			// Clears the filter with an empty pattern instead of turning the controller off, so
			// every row is shown again.
			this.filterHighlighter.scheduleFilter("", Pattern.CASE_INSENSITIVE | 0x40);
		}
	}

	/**
	 * Returns the current search type.
	 */
	public SearchType getSearchType()
	{
		return searchType;
	}

	/**
	 * Sets the search-type. Will have no effect if live search is disabled.
	 */
	public void setSearchType(SearchType searchType)
	{
		this.searchType = searchType;

		if (this.isLiveSearch())
		{
			switch (searchType)
			{
				// Filter and highlighter are exclusive; each branch turns the other one off first.
				case SEARCH_TYPE_FILTER:
					this.setHighlighterActive(false);
					this.setFilterActive(true);
					break;

				case SEARCH_TYPE_HIGHLIGHTER:
					this.setFilterActive(false);
					this.setHighlighterActive(true);
					break;

				case SEARCH_TYPE_SEARCH:
					this.setFilterActive(false);
					this.setHighlighterActive(false);
					// fall through
				case SEARCH_TYPE_LIVE_SEARCH:
					this.setFilterActive(false);
					this.setHighlighterActive(false);
					break;

				default:
					break;
			}
		}
	}
}
