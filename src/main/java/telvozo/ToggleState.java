/*
 * Two-value on/off state with lowercase labels. copyValues returns a fresh array, and parseState
 * matches constant names, not labels, throwing IllegalArgumentException for an unknown name.
 */
package telvozo;

public enum ToggleState
{
  STATE_ON("on"),  STATE_OFF("off");
  
  public static ToggleState[] copyValues()
  {
    return (ToggleState[])values().clone();
  }
  
  public static ToggleState parseState(String toggleState)
  {
    return (ToggleState)Enum.valueOf(ToggleState.class, toggleState);
  }
  
  private String label;
  
  private ToggleState(String label)
  {
    this.label = label;
  }
  
  public String getLabel()
  {
    return this.label;
  }
}
