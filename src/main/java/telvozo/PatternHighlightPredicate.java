package telvozo;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.ComponentAdapter;
import org.jdesktop.swingx.decorator.HighlightPredicate;
import org.jdesktop.swingx.table.TableColumnExt;

/**
 * Highlights a cell if the string value of one of the tested columns in its row
 * matches a pattern. The result is cached for the last tested row.
 */
public class PatternHighlightPredicate implements HighlightPredicate {
    /**
     * Negative values are column modes, never real column indexes.
     */
    public static final int ALL_COLUMNS = -1;
    public static final int VISIBLE_COLUMNS = -2;
    public static final int SELECTED_COLUMNS = -3;
    private int columnMode = ALL_COLUMNS;
    private int column;
    private int flags;
    private Pattern pattern;
    private JXTable table;

    private Logger logger = Logger.getLogger(this.getClass().getName());
    /**
     * limit is not read in the shown code.
     */
    private int limit = 9999;
    private boolean lastResult = false;

    /**
     * the row whose result is cached in lastResult.
     */
    private int lastRow = -1;
    private Integer[] columnIndexes;
    private List columns;

    /**
     * @param pattern
     * @param flags
     */
    public PatternHighlightPredicate(final Pattern pattern, final int flags) {
        this(pattern, flags, ALL_COLUMNS);
    }

    /**
     * @param flags
     * @param table
     */
    public PatternHighlightPredicate(final int flags, final JXTable table) {
        // This constructor leaves the pattern null, so nothing highlights until setPattern is
        // called.
        this(null, flags, ALL_COLUMNS);
        this.table = table;
    }

    /**
     * @param pattern
     * @param flags
     * @param columns
     */
    public PatternHighlightPredicate(final Pattern pattern, final int flags, final Integer... columns) {
        this.pattern = pattern;
        this.flags = flags;
        columnIndexes = columns;
    }

    /**
     * @param pattern
     * @param flags
     * @param table
     */
    public PatternHighlightPredicate(final Pattern pattern, final int flags, final JXTable table) {
        this(pattern, flags, ALL_COLUMNS);
        this.table = table;
    }

    /**
     * @param pattern
     * @param flags
     * @param column
     */
    public PatternHighlightPredicate(final Pattern pattern, final int flags, final int column) {
        this.pattern = pattern;
        this.flags = flags;
        this.column = column;
        // columnMode is taken from flags, not from column.
        columnMode = flags;
    }

    /**
     * returns the column.
     *
     * @return
     */
    public int getColumn() {
        return column;
    }

    public Pattern getPattern() {
        return pattern;
    }

    public void setPattern(final Pattern pattern) {
        this.pattern = pattern;
    }

    public int getFlags() {
        return flags;
    }

    public Integer[] getColumnIndexes() {
        return columnIndexes;
    }

    /**
     * table must be set for the column lookups below; outside VISIBLE_COLUMNS mode a non-null array
     * starts a new column list before add is reached.
     */
    public void setColumnIndexes(final Integer[] testColumns) {
        columnIndexes = testColumns;
        System.out.println("testColumns = " + testColumns);
        if (testColumns != null) {
            if (columnMode == VISIBLE_COLUMNS) {
                columns = table.getColumns(false);
            } else {
                columns = new ArrayList(testColumns.length);
            }
            final List all = table.getColumns(true);
            for (final TableColumn col : (List<TableColumn>)all) {
                for (final int idx : testColumns) {
                    if (idx == col.getModelIndex()) {
                        columns.add(col);
                        break;
                    }
                }
            }
        }
        // With no column list nothing is narrowed: all columns, hidden ones included, are tested.
        if (columns == null) {
            columns = table.getColumns(true);
        }
    }

    public void setColumnMode(final int mode) {
        columnMode = mode;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isHighlighted(final Component component, final ComponentAdapter adapter) {
        if (isColumnApplicable(component, adapter)) {
            return matchesValue(component, adapter);
        }
        return false;
    }

    /**
     * Checks if the column of interest is the same as the passed adapter's
     * column.
     *
     * @param adapter
     * @return
     */
    private boolean isColumnApplicable(final Component component, final ComponentAdapter adapter) {
        if (pattern == null) {
            return false;
        }
        // Despite its name this holds the model index of the rendered column.
        int viewModel = adapter.convertColumnIndexToModel(adapter.column);
        if (column == VISIBLE_COLUMNS) {
            if (table == null) {
                logger.warning("can not highlight visible columns because no table definied!");
                return false;
            }
            TableColumnExt col = table.getColumnExt(viewModel);
            return ((col != null) && col.isVisible());
        }
        // Any negative column mode other than VISIBLE_COLUMNS applies to every column.
        return (column < 0) || (column == viewModel);
    }

    /**
     * returns true if pattern matches the value of one of the tested columns in the
     * adapter's row.
     *
     * @param adapter
     * @return whether a value of the row matches the stored pattern.
     */
    private boolean matchesValue(final Component component, final ComponentAdapter adapter) {
        if (!adapter.isTestable(adapter.column)) {
            return false;
        }
        if (columns == null) {
            System.out.println("kein cols vorhanden zum testen!");
            return false;
        }
        if (lastRow != adapter.row) {
            lastRow = adapter.row;
            // Stops at the first matching column; null values count as no match but testing goes
            // on.
            for (final TableColumn col : (List<TableColumn>)columns) {
                final Object value = adapter.getFilteredValueAt(lastRow, col.getModelIndex());
                if (value == null) {
                    lastResult = false;
                } else {
                    lastResult = pattern.matcher(value.toString()).find();
                    if (lastResult) {
                        break;
                    }
                }
            }
        }
        return lastResult;
    }
}
