/*
 * Paints a Metal combo box whose current value sits on an Aqua toggle-button border, with no
 * background fill behind it.
 */
package telvozo;

import com.apple.laf.AquaButtonBorder;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.metal.MetalComboBoxUI;

public class TransparentComboBoxUI extends javax.swing.plaf.metal.MetalComboBoxUI
{
    /**
     * Off-screen button passed only as the component argument when painting the Aqua border.
     */
    private final JButton button = new JButton();

    @Override
    public void paintCurrentValueBackground(final Graphics g, final Rectangle bounds, final boolean hasFocus)
    {
        // No background is painted behind the current value.
    }

    @Override
    public void paint(Graphics g, JComponent c)
    {
        super.paint(g, c);
    }

    @Override
    public void paintCurrentValue(final Graphics g, final Rectangle bounds, final boolean hasFocus)
    {
        AquaButtonBorder.getToggleButtonBorder().paintButton(button, g, bounds.x, bounds.y, bounds.width, bounds.height);
        // The value is drawn without focus styling, and the combo's background is then set to
        // fully transparent, alpha 0.
        super.paintCurrentValue(g, bounds, false);
        comboBox.setBackground(new Color(0,0,0,0));
    }
}
