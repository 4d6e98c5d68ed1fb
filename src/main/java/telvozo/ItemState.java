/*
 * Four item states, each carrying a lowercase label. parseState matches the constant name, such as
 * "STATE_ON", not the label, and throws IllegalArgumentException for an unknown name.
 */
package telvozo;

public enum ItemState
{
    STATE_ON("on"), STATE_OFF("off"), STATE_PAUSE("pause"), STATE_CLICKED(
            "clicked");

    public static ItemState[] copyValues()
    {
        return values().clone();
    }
    
    public static ItemState parseState(String s)
    {
        return ItemState.valueOf(ItemState.class, s);
    }

    private String label;
    
    private ItemState(String label)
    {
        this.label = label;
    }

    public String getLabel()
    {
        return label;
    }
}
