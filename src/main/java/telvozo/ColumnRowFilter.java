package telvozo;

import java.util.List;
import java.util.logging.Logger;

import javax.swing.RowFilter;

import org.jdesktop.swingx.JXTable;

/**
 * Only include is used for matching here; the column settings and table are stored but do not
 * affect which rows pass.
 */
public class ColumnRowFilter extends RowFilter {
    private Integer[] columnIndexes;
    private boolean allColumns = true;
    private Logger logger = Logger.getLogger(this.getClass().getName());
    private JXTable table;
    private boolean showHidden = false;
    private List columns = null;

    public ColumnRowFilter() {
        allColumns = true;
    }

    public ColumnRowFilter(final JXTable table) {
        this.table = table;
    }

    /**
     * Creates a row filter that uses the given columns.
     *
     * @param columns
     * @see #setColumnIndexes(Integer[])
     */
    public ColumnRowFilter(final int... columns) {
        final int len = columns.length;
        columnIndexes = new Integer[len];
        for (int i = 0; i < len; i++) {
            columnIndexes[i] = columns[i];
        }
        allColumns = false;
    }

    /**
     * Creates a row filter that uses the given columns.
     *
     * @param columns
     * @see #setColumnIndexes(Integer[])
     */
    public ColumnRowFilter(final Integer... columns) {
        columnIndexes = columns;
        allColumns = false;
    }

    /**
     * Sets the columns of this filter.
     *
     * @param value array with column indexes.
     */
    public void setColumnIndexes(final Integer[] value) {
        columnIndexes = value;
    }

    /**
     * Includes a row if any of its values starts with "a".
     */
    @Override
    public boolean include(final RowFilter.Entry entry) {
        // Checks every value from last to first and stops at the first one starting with lowercase
        // "a"; case matters.
        for (int i = entry.getValueCount() - 1; i >= 0; i--) {
            if (entry.getStringValue(i).startsWith("a")) {
                return true;
            }
        }
        return false;
    }

    public boolean isShowHidden() {
        return showHidden;
    }

    public void setShowHidden(final boolean invert) {
        showHidden = invert;
    }

    /**
     * Always returns true whatever the index or column list.
     */
    public boolean isColumnIncluded(final int idx) {
        if (columnIndexes != null) {
            return true;
        }
        return true;
    }
}
