package telvozo;

/**
 * The filter state of a search field; mode 0 means the text is not applied to the table.
 */
public interface FilterModel {
    int getMode();
}
