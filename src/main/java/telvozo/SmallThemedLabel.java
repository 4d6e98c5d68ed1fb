/*
 * Small, transparent label using the theme's dark text color on top of ThemedLabel.
 */
package telvozo;

import com.solvato.telvozo.main.Theme;

public class SmallThemedLabel extends ThemedLabel
{
    public SmallThemedLabel()
    {
        super();
    }
    
    public SmallThemedLabel(String title)
    {
        super(title);
        
    }
    
    public void updateUI()
    {
        // The size variant is set before the UI delegate is installed, and the color and opacity
        // after it.
        putClientProperty("JComponent.sizeVariant", "small");
        super.updateUI();
        setForeground(Theme.darkText);
        setOpaque(false);
    }

}
