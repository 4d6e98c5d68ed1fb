package telvozo;

/**
 * A search choice handed to SearchResultListeners: its label, its type (0 all columns, 1 visible
 * columns, 2 the columns given as data) and its data.
 */
public class SearchResult {

    private final String label;
    private final int type;
    private final Object data;

    public SearchResult(String label, int type) {
        this(label, type, null);
    }

    public SearchResult(String label, int type, Object data) {
        this.label = label;
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return label;
    }
}
