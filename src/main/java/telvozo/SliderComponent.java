package telvozo;

import javax.swing.JSlider;

/**
 * A JSlider that holds a reference to the localized messages.
 * 
 * 
 */
public class SliderComponent extends JSlider
{
    private Config messages;

    public SliderComponent(int orientation, int min, int max, int def)
    {
        super(orientation, min, max, def);
        messages = Config.getInstance();

    }

}
