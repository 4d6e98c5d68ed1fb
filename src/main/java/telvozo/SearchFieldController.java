/*
 * Search field that passes its text to a TableComponent as it changes, filtering or highlighting
 * according to the target's search type. bindTarget turns on live search and registers a
 * SearchResultHandler. When the search popup closes, notifyResultListeners hands one result to
 * each registered listener.
 */
package telvozo;

import java.util.ArrayList;
import java.util.Iterator;

public class SearchFieldController
    extends SearchField
    implements TextChangeListener
{

  /**
   * Created on the first addResultListener call. Null means no listener has been added.
   */
  private ArrayList resultListeners;
  private TableComponent target;

  // @ ensures target == null;

  public SearchFieldController()
  {
    super();
    initialize2();
  }

  private void initialize2()
  {
    addTextChangeListener(this);
  }

  /**
   * SearchField's no-argument constructor runs implicitly first, so the field is fully set up
   * before the target is stored.
   */
  public SearchFieldController(TableComponent target)
  {
    this.target = target;
    initialize2();
  }

  public void attachTarget(TableComponent table)
  {
  }

  public void addSearchMenu()
  {
    // The target must be a SearchableTable, or the cast throws ClassCastException.
    setPopupMenu(new SearchTypeMenu((SearchableTable) target, this));
  }

  /**
   * Adds a popup listener so closing the menu notifies the result listeners, then lets the
   * superclass install the menu.
   */
  public void setPopupMenu(SearchComboBox menu)
  {
    popupMenu = menu;
    menu.addPopupMenuListener(new SearchPopupListener(this));
    super.setPopupMenu(menu);
  }

  public void notifyResultListeners()
  {
    // One result object is built and shared by all listeners, which are called in registration
    // order.
    SearchResult result = createSearchResult();
    if (resultListeners != null) {
      Iterator iter = resultListeners.iterator();
      while (iter.hasNext()) {
        SearchResultListener listener = (SearchResultListener) iter.next();
        listener.handleResult(result);
      }
    }
  }

  public SearchResult createSearchResult()
  {
    return null;
  }

  public FilterModel getFilterModel()
  {
    if (popupMenu == null) {
      return null;
    } else {
      FilterModel result = null;
      return result;
    }
  }

  public void bindTarget(TableComponent table)
  {
    this.target = table;
    // turn on live search in datamodel
    table.setLiveSearch(true);
    // Search mode 1 with no indices is the same mode SearchResultHandler sets for a type-1 result.
    table.setSearchMode(1, new Integer[0]);
    addResultListener(new SearchResultHandler(this, table));

  }

  public void addResultListener(SearchResultListener listener)
  {
    if (resultListeners == null) {
      resultListeners = new ArrayList(1);
    }
    resultListeners.add(listener);
  }

  public SearchType getSearchType()
  {
    if (target != null) {
      return target.getSearchType();
    }
    return null;
  }

  public void textChanged()
  {
    FilterModel filterModel = this.getFilterModel();
    // A filter model in mode 0 leaves the target alone. Otherwise the target's type chooses
    // between filtering and highlighting with the current text, and other types do nothing.
    if (filterModel != null && filterModel.getMode() == 0) {
      this.getText();
    } else {
      SearchType type = getSearchType();
      if (type != null) {
        if (type.equals(SearchType.SEARCH_TYPE_FILTER)) {
          if (target != null) {
            target.applyFilter(getText());
          }
        } else if (type.equals(SearchType.SEARCH_TYPE_HIGHLIGHTER)) {
          if (target != null) {
            target.updateHighlightPattern(getText());
          }
        }
      }
    }
  }
}
