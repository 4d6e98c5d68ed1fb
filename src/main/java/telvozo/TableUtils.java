package telvozo;

import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * TableUtils - operations frequently performed with JTables
 */
public class TableUtils
{

  /*
   * Logging
   */
  private static Logger logger = Logger.getLogger( TableUtils.class.getName() );

  public TableUtils() {
    super();

  }

  /**
   * Setup the column sizes.
   * @param column
   * @param min
   * @param max
   * @param pref
   */
  public static void setColumnWidths( TableColumn column, int min, int max, int pref ) {
    // -1 means leave that width unchanged.
    if ( min != -1 ) {
      column.setMinWidth( min );
    }
    if ( max != -1 ) {
      column.setMaxWidth( max );
    }
    if ( pref != -1 ) {
      column.setPreferredWidth( pref );
    }
  }

  /**
   * Get selected row indices.
   * @param table
   * @return selected rows
   */
  public static String getSelectedRowsText( JTable table ) {
    if ( table == null ) {
      return null;
    }

    String indices = "";
    int[] rowIndices = table.getSelectedRows();
    if ( rowIndices == null ) {
      return indices;
    }

    // Rows {0, 3} give "0,3"; the trailing comma is removed below. No selection gives "".
    for ( int i : rowIndices ) {
      indices += String.valueOf( i ) + ",";
    }

    if ( indices.endsWith( "," ) ) {
      indices = indices.substring( 0, indices.length () - 1 );
    }
    return indices;
  }

  /**
   * Select the rows from a comma-separated string.
   * @param table
   * @param rows
   */
  public static void selectRows( JTable table, String rows ) {
    if ( table == null || rows == null ) {
      return;
    }
    StringTokenizer rowTokenizer = new StringTokenizer( rows, ",");
    if ( rowTokenizer.countTokens () > 0 ) {
      while ( rowTokenizer.hasMoreTokens() ) {
        String rowStr = rowTokenizer.nextToken();
        int row = 0;        
        try {
          // Each index is added to the selection, so rows already selected stay selected. Tokens
          // that are not numbers are logged and skipped.
          row = Integer.valueOf( rowStr );
          table.getSelectionModel().addSelectionInterval( row, row );
        } catch ( NumberFormatException ex ) {
        	logger.log( Level.WARNING, "", ex );
        }
      }
    }
  }
}
