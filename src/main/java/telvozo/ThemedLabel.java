/*
 * Component built on SkinnedCheckBox; updateUI simply delegates to the parent class.
 */
package telvozo;

/**
 * 
 * A themed component based on SkinnedCheckBox.
 * 
 */
public class ThemedLabel extends SkinnedCheckBox
{
    public ThemedLabel()
    {
        super();
        
    }
    
    public void updateUI()
    {
        super.updateUI();
    }

    public ThemedLabel(String label)
    {
        super(label);
    }
    
}
