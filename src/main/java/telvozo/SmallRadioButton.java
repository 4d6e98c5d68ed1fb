/*
 * Radio button drawn in the look and feel's small size variant, with the theme's dark text on a
 * transparent background.
 */
package telvozo;

import com.solvato.telvozo.main.Theme;

import javax.swing.JRadioButton;

public class SmallRadioButton extends JRadioButton
{
    
    public void updateUI()
    {
        // The size variant is set before super.updateUI so the new UI delegate picks it up.
        putClientProperty("JComponent.sizeVariant", "small");
        super.updateUI();
        setForeground(Theme.darkText);
        setOpaque(false);
    }
    
    

}
