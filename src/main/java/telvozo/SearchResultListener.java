package telvozo;

/**
 * Receives the search result chosen in a search field's menu.
 */
public interface SearchResultListener {
    void handleResult(SearchResult result);
}
