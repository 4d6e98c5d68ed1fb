/*
 * Search modes, each holding a numeric value and a label read from Config by message id when the
 * enum is initialized. toString returns that label.
 */
package telvozo;

public enum SearchType
{

  SEARCH_TYPE_SEARCH(0, "search"),
  SEARCH_TYPE_FILTER(1, "filter"),
  SEARCH_TYPE_HIGHLIGHTER(2, "highlighter"),
  SEARCH_TYPE_LIVE_SEARCH(3, "live search");

  public int value;
  public String label = "";

  public static SearchType[] all()
  {
    // Each caller gets its own array.
    return (SearchType[])values().clone();
  }

  public static SearchType fromName(String name)
  {
    // Matches constant names such as SEARCH_TYPE_FILTER, not labels. An unknown name throws
    // IllegalArgumentException.
    return valueOf(SearchType.class, name);
  }

  private SearchType(int value, String defaultMessageId)
  {
    this.value = value;
    // The id is formatted into the lookup key. For example, "filter" gives
    // solvato_gui/searchtextfield/search_type/message[@id='filter'].
    label = Config.getInstance().getMessage(String.format(
        "solvato_gui/searchtextfield/search_type/message[@id='%s']",
        defaultMessageId));
  }

  public int getValue()
  {
    return value;
  }

  /**
   * The setters change the shared constant for every user of the enum.
   */
  public void setValue(int value)
  {
    this.value = value;
  }

  public String getLabel()
  {
    return label;
  }

  public void setLabel(String label)
  {
    this.label = label;
  }

  @Override
  public String toString()
  {
    return label;
  }
}
