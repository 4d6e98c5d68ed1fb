package telvozo;

import com.solvato.util.HC_OS;

import javax.swing.SpinnerModel;

/**
 * A subclassed SpinnerField that stays non-opaque when the UI is updated.
 * 
 * 
 */
public class ThemedSpinner extends SpinnerField
{

    public ThemedSpinner(SpinnerModel numbermodel)
    {
        super(numbermodel);
    }

    public ThemedSpinner()
    {
        super();
    }

    /**
     * Opacity is set before super.updateUI, so a look and feel that installs opacity could still
     * override it.
     */
    public void updateUI()
    {
        setOpaque(false);
        super.updateUI();
        if (!HC_OS.isMacOSX())
        {
        }

    }


}
