package telvozo;

import java.util.List;
import java.util.logging.Logger;

import javax.swing.RowFilter;
import javax.swing.Timer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableRowSorter;

import org.jdesktop.swingx.JXTable;

/**
 * Applies a regex row filter to the row sorter of a table, optionally delayed by a timer.<br>
 */
public class TableRowFilterController {
    /**
     * Starting delay; FilterRunnable replaces delay after each run.
     */
    private final long baseDelay = 200; //ms
    long delay = baseDelay;
    private Stopwatch sortState;
    private RowFilter rowFilter;
    private Integer[] columnIndexes;
    private boolean allColumns = true;
    private Logger logger = Logger.getLogger(this.getClass().getName());
    JXTable table;
    private boolean visibleOnly = false;
    private List columns = null;
    private int[] modelIndexes;
    private int[] filterColumns;
    String pendingText;
    int pendingFlags;
    Timer delayTimer;

    public TableRowFilterController() {
        sortState = new Stopwatch(true);
        allColumns = true;
    }

    public TableRowFilterController(final JXTable table) {
        this.table = table;
        sortState = new Stopwatch(true);
    }

    /**
     * Creates a filter controller that uses the given columns.
     *
     * @param columns
     * @see #setColumnIndexes(Integer[])
     */
    public TableRowFilterController(final int... columns) {
        sortState = new Stopwatch(true);
        final int len = columns.length;
        columnIndexes = new Integer[len];
        for (int i = 0; i < len; i++) {
            columnIndexes[i] = columns[i];
        }
        setColumnIndexes(columnIndexes);
        allColumns = false;
    }

    /**
     * Creates a filter controller that uses the given columns.
     *
     * @param columns
     * @see #setColumnIndexes(Integer[])
     */
    public TableRowFilterController(final Integer... columns) {
        sortState = new Stopwatch(true);
        setColumnIndexes(columns);
        allColumns = false;
    }

    /**
     * Sets the columns which are filtered by this filter. To use all columns set this value to <code>null</code>.
     * By default this value is <code>null</code>.
     *
     * @param value array with column indexes.
     */
    public void setColumnIndexes(final Integer[] value) {
        columnIndexes = value;
        if (columnIndexes != null) {
            // Copies into an int array because RowFilter.regexFilter takes int indices.
            modelIndexes = new int[columnIndexes.length];
            for (int i = 0; i < modelIndexes.length; i++) {
                modelIndexes[i] = columnIndexes[i];
            }
        } else {
            modelIndexes = null;
        }
    }

    public boolean isVisibleOnly() {
        return visibleOnly;
    }

    public void setVisibleOnly(final boolean value) {
        visibleOnly = value;
    }

    private void updateColumnIndexes() {
        // In visible-only mode the model indexes of visible columns override any configured column
        // list.
        if (isVisibleOnly()) {
            final List columns = table.getColumns(!visibleOnly);
            filterColumns = new int[columns.size()];
            int i = 0;
            for (final TableColumn column : (List<TableColumn>)columns) {
                filterColumns[i] = column.getModelIndex();
                i++;
            }
        } else if (columnIndexes != null) {
            filterColumns = modelIndexes;
        } else {
            filterColumns = null;
        }
    }

    /**
     * Rebuilds the regex filter and installs it right away; the table field must be set, by the
     * table constructor or by the table the controller is handed to, or setFilterActive will fail.
     */
    final void applyFilter(String match, final int flags) {
        updateColumnIndexes();
        // flag bits as in java.util.regex.Pattern: 0x02 case insensitive, 0x40 unicode case
        if ((flags & 0x42) == 0x42) {
            match = "(?iu)" + match;
        } else if ((flags & 2) != 0) {
            match = "(?i)" + match;
        } else if ((flags & 0x40) != 0) {
            match = "(?u)" + match;
        }
        // Null filterColumns makes the regex apply to all columns.
        if (filterColumns != null) {
            rowFilter = RowFilter.regexFilter(match, filterColumns);
        } else {
            rowFilter = RowFilter.regexFilter(match);
        }
        setFilterActive(true);
    }

    /**
     * Applies the filter after the current delay; restarting the timer on every call.
     */
    public void scheduleFilter(final String match, final int flags) {
        pendingText = match;
        pendingFlags = flags;
        // The timer is created once and does not repeat; later delay changes reach it through
        // setInitialDelay in FilterRunnable.
        if (delayTimer == null) {
            delayTimer = new Timer(0, new FilterTimerListener(this));
            delayTimer.setRepeats(false);
            delayTimer.setInitialDelay((int)delay);
        }
        // Restart drops a pending run, so quick typing only filters the last text given.
        delayTimer.restart();
    }

    /**
     * (re)starts the filter.
     *
     * @param state
     */
    public void setFilterActive(final boolean state) {
        if (state) {
            // Only a TableRowSorter accepts the filter; any other sorter, or none, makes this a
            // no-op.
            if ((table.getRowSorter() != null) && (table.getRowSorter() instanceof TableRowSorter)) {
                ((TableRowSorter)table.getRowSorter()).setRowFilter(rowFilter);
            }
        } else {
            if ((table.getRowSorter() != null) && (table.getRowSorter() instanceof TableRowSorter)) {
                ((TableRowSorter)table.getRowSorter()).setRowFilter(null);
            }
        }
    }
}
