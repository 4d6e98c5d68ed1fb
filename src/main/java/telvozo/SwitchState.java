/*
 * Two-value on/off state with lowercase labels. copyValues returns a fresh array, and parseState
 * matches constant names such as "STATE_OFF", not labels, throwing IllegalArgumentException for an
 * unknown name.
 */
package telvozo;

public enum SwitchState
{
  STATE_ON("on"),  STATE_OFF("off");
  
  public static SwitchState[] copyValues()
  {
    return (SwitchState[])values().clone();
  }
  
  public static SwitchState parseState(String switchState)
  {
    return (SwitchState)Enum.valueOf(SwitchState.class, switchState);
  }
  
  private String label;
  
  private SwitchState(String label)
  {
    this.label = label;
  }
  
  public String getLabel()
  {
    return this.label;
  }
}
