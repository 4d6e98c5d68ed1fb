package telvozo;

/**
 * The searchable, sortable table of the program: a TableComponent under the name its users give it.
 */
public class SearchableTable extends TableComponent {

    public SearchableTable() {
        super();
    }

    public SearchableTable(int searchDepth) {
        super(searchDepth);
    }
}
