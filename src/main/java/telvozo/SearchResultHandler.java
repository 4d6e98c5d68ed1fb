/*
 * Applies a search result to a table. The result type picks the table's search mode, then the
 * controller's current text is applied again as a filter or highlight.
 */
package telvozo;

class SearchResultHandler
    implements SearchResultListener
{
  final SearchFieldController owner;
  final TableComponent target;

  SearchResultHandler(SearchFieldController owner, TableComponent target)
  {
    this.owner = owner;
    this.target = target;
  }

  public void handleResult(SearchResult result)
  {
    int searchType = result.getType();
    // Types other than 0, 1 and 2 leave the mode unchanged but still apply the text again.
    if (searchType == 2) {
      // For type 2 the result data must be an Integer array, or the cast throws
      // ClassCastException.
      Integer[] resultObj = (Integer[])result.getData();
      target.setSearchMode(2, resultObj);
    } else if (searchType == 0) {
      target.setSearchMode(0, new Integer[0]);
    } else if (searchType == 1) {
      target.setSearchMode(1, new Integer[0]);
    }
    SearchType type = owner.getSearchType();
    if (type != null) {
      if (type.equals(SearchType.SEARCH_TYPE_FILTER)) {
        target.applyFilter(owner.getText());
      } else if (type.equals(SearchType.SEARCH_TYPE_HIGHLIGHTER)) {
        target.updateHighlightPattern(owner.getText());
      }
    }
  }
}
