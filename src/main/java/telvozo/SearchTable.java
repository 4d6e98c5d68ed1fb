/*
 * JXTable with search support: a ColorHighlighter paints matches using a
 * PatternHighlightPredicate, and setViewMode chooses the columns that predicate and a
 * TableRowFilterController work on. applySearchFilter turns wildcard text into a case-insensitive
 * anchored regex and gives it to the predicate. setMatchHighlighting attaches or detaches the
 * highlighter, so matches show only while it is enabled. The remaining methods look up columns by
 * model or view index and move or change the row selection, wrapping around the ends when asked.
 */
package telvozo;

import com.jidesoft.swing.TableSearchable;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.ColorHighlighter;
import org.jdesktop.swingx.table.TableColumnExt;

public class SearchTable extends JXTable {
    protected boolean searchActive = false;
    protected TableSearchable searchable; //der TableSearchable
    protected boolean searchEnabled = true;
    protected String searchText = null; //der aktuelle Suchwert (anfangs null)
    private TableRowFilterController stripeHighlighter;
    private ColorHighlighter matchHighlighter; 
    private PatternHighlightPredicate searchPredicate;
    /**
     * Copied into matchHighlighter's foreground only in initHighlighting, at construction.
     */
    private Color highlightColor = Color.red;
    /**
     * Values accepted by setViewMode; any other number leaves the current mode as it is.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_ACTIVE = 1;
    public static final int MODE_SELECTED = 2;
    /**
     * Compiled in place of the wildcard regex when the filter text is empty.
     */
    private static final String EMPTY_PATTERN = "e39cdk3i30dfdfv";
    
    public SearchTable() {
        // Only this constructor turns on the column control; SearchTable(TableModel) leaves it at
        // the JXTable default.
        this.setColumnControlVisible(true);

        if(searchEnabled) {
        }
        initHighlighting();
    }
    
        /**
         * Run by both constructors: setViewMode and applySearchFilter dereference
         * stripeHighlighter and matchHighlighter.
         */
        private void initHighlighting(){
        // Visible-only with no column list, the same settings MODE_ACTIVE applies.
        stripeHighlighter = new TableRowFilterController(this);
        stripeHighlighter.setVisibleOnly(true);
        matchHighlighter = new ColorHighlighter();
        matchHighlighter.setForeground(highlightColor);
        // The highlighter starts detached, so no match colouring appears until
        // setMatchHighlighting(true).
        this.setMatchHighlighting(false);
    }
    
    public void setMatchHighlighting(boolean enabled){
        if(getHighlighters().length == 0){
        }
        // The predicate set by applySearchFilter stays on matchHighlighter across these calls;
        // this only attaches it to the table or detaches it.
        if(enabled){
            addHighlighter(matchHighlighter);
        }else{
            removeHighlighter(matchHighlighter);
        }
    }
    
    public SearchTable(TableModel model) {
        super(model);
        initHighlighting();
    }
    
        public Color getHighlightColor() {
        return highlightColor;
    }

    public void setHighlightColor(Color highlightColor) {
        this.highlightColor = highlightColor;
    }

    public PatternHighlightPredicate getSearchPredicate() {
        return searchPredicate;
    }

    public void setSearchPredicate(PatternHighlightPredicate searchPredicate) {
        this.searchPredicate = searchPredicate;
    }
    
    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
    public TableSearchable getTableSearchable() {
        return searchable;
    }
    public TableRowFilterController getStripeHighlighter() {
        return stripeHighlighter;
    }
    public void setStripeHighlighter(TableRowFilterController stripeHighlighter) {
        this.stripeHighlighter = stripeHighlighter;
    }
    
    public ColorHighlighter getMatchHighlighter() {
        return matchHighlighter;
    }

    public void setMatchHighlighter(ColorHighlighter filterHighlighter) {
        this.matchHighlighter = filterHighlighter;
    }


    public boolean isSearchEnabled() {
        return searchEnabled;
    }
    
    public void setSearchPlaceholder(String placeHolder) {
    }

    public void refreshRows(){
        // getDataModel casts the model, so this throws ClassCastException unless the model is an
        // AbstractTableModel; listeners are told that every row may have changed.
        getDataModel().fireTableDataChanged();
    }

    /**
     * Looks a column up by its identifier through JXTable.getColumnExt(Object), giving null when
     * no column has that identifier.
     */
    public TableColumnExt getColumnByName(String name){
        return this.getColumnExt(name);
    }

    public TableColumnExt getColumnByModelIndex(int index){
        // getColumns(true) includes hidden columns, so a hidden column is still found; the first
        // match is cast to TableColumnExt, and null comes back when no column maps to index.
        List<TableColumn> allColumns =  this.getColumns(true);
        for(TableColumn col : allColumns){
            if (col.getModelIndex() == index){
                return (TableColumnExt) col;
            }
        }
        return null;
    }

    /**
     * indexIgnoringVisible is a model column index; it is converted to a view index, and null is
     * returned when it is beyond the model's columns or the column is hidden, which gives view
     * index -1.
     */
    public TableColumnExt getVisibleColumnAt(int indexIgnoringVisible){
        int columnCountOfModel = this.getColumnCount(true);
        int columnCountOfVisibleTableColumns = this.getColumnCount(false);
        if (indexIgnoringVisible < columnCountOfModel){
            int indexRespectingVisibleColumns = this.convertColumnIndexToView(indexIgnoringVisible);
            System.out.println("MODEL-INDEX IST: " + indexIgnoringVisible + " getColumnCount(SEARCH_ALL): " + columnCountOfModel);
            System.out.println("VIEW-INDEX IST: " + indexRespectingVisibleColumns + " getColumnCount(NUR VISIBLE): " + columnCountOfVisibleTableColumns);
            if (indexRespectingVisibleColumns >= 0 && indexRespectingVisibleColumns < columnCountOfVisibleTableColumns){
                return (TableColumnExt)this.getColumnExt(indexRespectingVisibleColumns);
            }
        }
        return null;
    }

    /**
     * Liefert den Index der Zeile nach startRow.
     *
     * @param startRow  Tabellenzeile (= ViewIndex), ab der gesucht wird
     * @param jumpOverSelected  wenn true, wird nach der letzten Zeile wieder bei 0 begonnen
     * @param returnLast  wenn true, wird am Tabellenende die letzte Zeile statt -1 zurückgegeben
     * @return Index der nächsten Zeile oder -1
     */
    public int nextMatchRow(int startRow, boolean jumpOverSelected, boolean returnLast){
        
        // With no start row and both flags false there is nothing to step from, so -1 is returned
        // at once.
        if((returnLast == false) && (startRow == -1) && (jumpOverSelected == false))
            return -1;
        int toReturn;
        toReturn = startRow + 1; // immer 1 auf den startRow, damit weitergesucht wird
        int rowCountMax = this.getRowCount();
        // Example with 5 rows and startRow 4: toReturn 5 passes the end, giving 0 with
        // jumpOverSelected, else 4 with returnLast, else -1. On an empty table with only
        // returnLast set, the result is -1.
        if(toReturn > rowCountMax -1){
            if(jumpOverSelected){
                toReturn = 0;
            }
            else if(returnLast){
                toReturn = rowCountMax -1;
            }
            else{
               toReturn = -1;
            }
        }
        return toReturn;
    }

    public int previousMatchRow(int startRow, boolean jumpOverSelected){
        int toReturn;
        toReturn = startRow - 1;
        // Example: startRow 0 gives -1, which becomes getRowCount()-1 with jumpOverSelected, else
        // 0; a startRow past the end is returned minus one without clamping.
        if(toReturn < 0){
            if(jumpOverSelected){
                toReturn = this.getRowCount()-1;
            }
            else{
                toReturn = 0;

            }
        }
        return toReturn;
    }

    public int getSelectedModelColumn() {
        return convertColumnIndexToModel(getSelectedColumn());
    }

    public int getSelectedModelRow() {
        // With no selected row, getSelectedRow is -1 and goes through the override below, which
        // yields -1 if the conversion throws.
        return convertRowIndexToModel(getSelectedRow());
    }

    @Override
    public int convertRowIndexToModel(int index){
        // Any conversion failure becomes -1.
        try{
            return super.convertRowIndexToModel(index);
        }catch(Exception ex){
            return -1;
        }
    }

    protected AbstractTableModel getDataModel(){
        return (AbstractTableModel)getModel();
    }
    
    @Override
    public String getToolTipText(MouseEvent evt) { //TableToolTips abschalten
        return null;
    }
    
    // Platzhalter * wird zu .*, das Muster ist am Anfang verankert
    private String toSearchRegex(String search){
        // Example: "ab*c" becomes "^ab.*c.*". Other regex characters are quoted, so they match
        // literally.
        String addedDot = Pattern.quote(search).replace("*", "\\E.*\\Q");
        addedDot = "^" + addedDot + ".*";
        return addedDot;
    }
    
    public void applySearchFilter(String filterText){
        Pattern pat =  null;
        // A null filterText throws NullPointerException. searchPredicate is created as in
        // setViewMode.
        if(searchPredicate == null){
            initPredicate();
        }
        // An empty filter compiles EMPTY_PATTERN instead of the wildcard regex; both use
        // case-insensitive matching with Unicode case folding.
        if(!filterText.equals("")){
            pat = Pattern.compile(toSearchRegex(filterText), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        }else{
            pat = Pattern.compile(EMPTY_PATTERN, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        }
        searchPredicate.setPattern(pat);
        // The predicate is set on the highlighter again after its pattern changes; matches paint
        // only while the highlighter is attached through setMatchHighlighting(true).
        matchHighlighter.setHighlightPredicate(searchPredicate);
    }
    
    /**
     * MODE_NONE sets column mode -1 and visibleOnly false, MODE_ACTIVE sets -2 and visibleOnly
     * true, and MODE_SELECTED sets -3 with the given columns on both objects. columns is read only
     * in MODE_SELECTED, and an empty array arrives when no varargs are given.
     */
    public void setViewMode(int modeNo, Integer ... columns){
        if(searchPredicate == null){
            initPredicate();
        }
        if(modeNo == MODE_NONE){
            stripeHighlighter.setVisibleOnly(false);
            stripeHighlighter.setColumnIndexes(null);
            searchPredicate.setColumnMode(-1);
            searchPredicate.setColumnIndexes((Integer[])null);
            
        }
        else if(modeNo == MODE_ACTIVE){
            stripeHighlighter.setVisibleOnly(true);
            stripeHighlighter.setColumnIndexes(null);
            searchPredicate.setColumnMode(-2);
            searchPredicate.setColumnIndexes((Integer[])null);
        }
        else if(modeNo == MODE_SELECTED){
            stripeHighlighter.setVisibleOnly(false);
            stripeHighlighter.setColumnIndexes(columns);
            searchPredicate.setColumnMode(-3);
            searchPredicate.setColumnIndexes(columns);
        }
        
    }
    
    private void initPredicate(){
        // Column mode -2 is the one MODE_ACTIVE sets, so a predicate created lazily starts in that
        // mode.
        searchPredicate = new PatternHighlightPredicate(-2, this);
    }

    public void selectFirstRow(){
        // On an empty table, selectRow ignores row 0, so nothing gets selected.
        this.selectRow(0);
    }

    public void selectRow(int row){
        // Rows at or beyond getRowCount() are ignored. The row replaces the selection.
        if(row < this.getRowCount()){
            this.changeSelection(row, this.getSelectedColumn(),false, false);
            this.requestFocus(true);
        }
    }

    public void selectLastRow(){
        this.selectRow(this.getRowCount()-1);
    }

    public void selectNextRow(){
        moveSelectionForward(true);
    }
    
    public void moveSelectionForward(boolean wrapAround){
        // With no selection, getSelectedRow is -1, so row 0 is chosen. Example with 3 rows and row
        // 2 selected: 3 is past the end, giving 0 when wrapping, else 2.
        int newIndex = this.getSelectedRow()+1;
        if(newIndex >= this.getRowCount()){
            if(wrapAround){
                newIndex = 0;
            }else{
                newIndex = getRowCount()-1;
            }
        }else if(newIndex < 0){
            if(wrapAround){
                newIndex = getRowCount()-1;
            }else{
                newIndex = 0;
            }
        }
        // The selection is cleared before selectRow, so nothing stays selected if selectRow
        // ignores the index.
        this.clearSelection();
        this.selectRow(newIndex);
    }
    
    public void selectPreviousRow(){
        moveSelectionBackward(true);
    }

    public void moveSelectionBackward(boolean wrapAround){
        // Example: with row 0 selected, -1 becomes the last row when wrapping, else 0. With no
        // selection, -2 is handled the same way.
        int newIndex = this.getSelectedRow()-1;
        if(newIndex >= this.getRowCount()){
            if(wrapAround){
                newIndex = 0;
            }else{
                newIndex = getRowCount()-1;
            }
        }else if(newIndex < 0){
            if(wrapAround){
                newIndex = getRowCount()-1;
            }else{
                newIndex = 0;
            }
        }
        this.clearSelection();
        this.selectRow(newIndex);
    }

    /**
     * Adds or removes one view row without touching the other selected rows. Rows at or past
     * getRowCount() are ignored, and focus moves to the table only when the row is in range.
     */
    public void setRowSelected(int row, boolean selected){
        ListSelectionModel model = this.getSelectionModel();
        if(row < this.getRowCount()){
            if(selected){
                // toggle=true adds the row to the selection; a selected row stays selected.
                if(!this.isRowSelected(row))
                    this.changeSelection(row, this.getSelectedColumn(),true, false);
            }else{
                model.removeSelectionInterval(row, row);
            }
            this.requestFocus(true);
        }
    }

    public void setSearchActive(boolean active){
        this.searchActive = active;
        this.repaint();
    }
}
