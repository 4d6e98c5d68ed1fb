/*
 * Round-rect button in the small size variant, with a transparent background.
 */
package telvozo;

/**
 * Small sized round button.
 * 
 *
 */
public class SmallRoundButton extends MultiFireButton
{
    public SmallRoundButton()
    {
        
    }
    
    public void updateUI()
    {
        // Both client properties are set before super.updateUI, so the delegate installed there
        // sees the round-rect type and the small size.
        putClientProperty("JButton.buttonType", "roundRect");
        putClientProperty("JComponent.sizeVariant", "small");
        setOpaque(false);
        super.updateUI();
    }

    public SmallRoundButton(String name)
    {
        super(name);
    }


}
