/*
 * Small, transparent label-based component drawn in the theme's dark text color.
 */
package telvozo;

import com.solvato.telvozo.main.Theme;

public class SmallThemedCheckBox extends AntialiasedLabel
{
    public SmallThemedCheckBox()
    {
        super();
    }
    
    public SmallThemedCheckBox(String label)
    {
        super(label);
    }
    
    public void updateUI()
    {
        // Here the delegate is installed first, and the opacity, color and size variant are
        // applied after it.
        super.updateUI();
        setOpaque(false);
        setForeground(Theme.darkText);
        putClientProperty("JComponent.sizeVariant", "small");
    }
    

}
