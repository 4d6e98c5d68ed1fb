/*
 * IntSlider that requests the small size variant from the look and feel.
 */
package telvozo;

public class SmallThemedComponent extends IntSlider
{

    public SmallThemedComponent()
    {
        super();
        
    }
    
    
    public void updateUI()
    {
        

        // The property is set before the delegate is installed, so the installed delegate can read
        // it.
        putClientProperty("JComponent.sizeVariant", "small");
        
        super.updateUI();
        

    }
}
