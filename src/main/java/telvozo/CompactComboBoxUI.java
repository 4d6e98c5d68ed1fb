/*
 * Tightens the Windows look-and-feel combo box: it removes the border, fixes the top, bottom and
 * left insets, and adds two pixels to the preferred height.
 */
package telvozo;

import com.sun.java.swing.plaf.windows.WindowsComboBoxUI;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JComponent;

public class CompactComboBoxUI extends WindowsComboBoxUI
{
    @Override
    public Dimension getPreferredSize(final JComponent c)
    {
        final Dimension dim = super.getPreferredSize(c);
        // For example, a preferred height of 20 becomes 22.
        dim.height += 2;
        return dim;
    }

    @Override
    protected Insets getInsets()
    {
        final Insets result = super.getInsets();
        result.top = 1;
        result.bottom = 0;
        result.left = 2;
        return result;
    }

    @Override
    protected void installDefaults()
    {
        super.installDefaults();
        comboBox.setBorder(null);
    }
}
