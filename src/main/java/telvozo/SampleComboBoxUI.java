/*
 * Combo box look that paints the closed box over a stretched background image, draws the selected
 * value in a bold 13-point light font inset from the image's ends, and uses an arrow button that
 * shows only its image. installDefaults prepares the BorderedImageRenderer that
 * paintCurrentValueBackground uses on each paint. paintCurrentValue then draws the renderer's
 * component inside the padded bounds.
 */
package telvozo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicComboBoxUI;

import sun.swing.DefaultLookup;

public class SampleComboBoxUI extends BasicComboBoxUI {
    /**
     * Created in installDefaults for the installed combo box, and needed by every call to
     * paintCurrentValueBackground.
     */
    private BorderedImageRenderer backgroundPainter;

    private Font               font        = null;

    // space around the text, so the ends of the background image stay visible
    private Insets             padding     = new Insets(0, 5, 0, 5);

    private Color              textColor   = new Color(0xEEEEEE);

    public SampleComboBoxUI() {
        // Derived once, when the UI is built, from the look and feel's button font.
        this.font = UIManager.getFont("Button.font").deriveFont(Font.BOLD, 13.0f);
    }

    @Override
    protected ListCellRenderer createRenderer() {
        return new JComboBox<>().getRenderer(); // need to create a dummy
        // JComboBox to retrieve
        // the default
        // renderer
    }

    @Override
    protected void installDefaults() {
        super.installDefaults();

        backgroundPainter = new BorderedImageRenderer(comboBox);
        backgroundPainter.loadImage(getClass().getResource("/res/pics/cb_black_bg.png"));
        backgroundPainter.setFillMode(2);
        backgroundPainter.setInsets(new Insets(10, 10, 10, 10));

        // The border is removed and the box made non-opaque, so only the painted image forms its
        // background.
        comboBox.setMinimumSize(new Dimension(1, 24));
        comboBox.setBorder(null);
        comboBox.setOpaque(false);
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        super.paint(g, c);
    }

    @Override
    public void paintCurrentValue(Graphics g, Rectangle bounds, boolean hasFocus) {
        ListCellRenderer renderer = comboBox.getRenderer();
        Component c;

        // When the box has focus and its popup is closed, the value is rendered as selected.
        // Otherwise it is rendered unselected with the look and feel's combo background, which the
        // colour block below then replaces.
        if (hasFocus && !isPopupVisible(comboBox)) {
            c = renderer.getListCellRendererComponent(listBox, comboBox.getSelectedItem(), -1, true, false);
        } else {
            c = renderer.getListCellRendererComponent(listBox, comboBox.getSelectedItem(), -1, false, false);
            c.setBackground(UIManager.getColor("ComboBox.background"));
        }

        // The combo's own font is set first but replaced by this.font further down, so the value
        // is always drawn in the bold UI font.
        c.setFont(comboBox.getFont());
        if (hasFocus && !isPopupVisible(comboBox)) {
            c.setForeground(listBox.getSelectionForeground());
            c.setBackground(listBox.getSelectionBackground());
        } else {
            if (comboBox.isEnabled()) {
                c.setForeground(textColor);
                c.setBackground(comboBox.getBackground());
            } else {
                // Disabled colours are looked up with a null default, so a missing key leaves that
                // colour null.
                c.setForeground(DefaultLookup.getColor(comboBox, this, "ComboBox.disabledForeground", null));
                c.setBackground(DefaultLookup.getColor(comboBox, this, "ComboBox.disabledBackground", null));
            }
        }
        c.setFont(this.font);

        // paint labels transparently, restoring their opacity afterwards
        Boolean b = null;
        // A non-opaque label does not fill its bounds, so the image from
        // paintCurrentValueBackground shows through behind the text.
        if (c instanceof JLabel) {
            b = c.isOpaque();
            ((JLabel) c).setOpaque(false);
        }

        boolean shouldValidate = false;
        // Panel renderers are validated before painting so that their child components are laid
        // out; labels are painted without that step.
        if (c instanceof JPanel) {
            shouldValidate = true;
        }

        // accounts for the padding
        int rendererX = bounds.x;
        int rendererY = bounds.y;
        int rendererWidth = bounds.width;
        int rendererHeight = bounds.height;
        // Example: with padding 0,5,0,5 and bounds at x=0 with width 120, the value is drawn from
        // x=5 with width 110, at the same height.
        if (padding != null) {
            rendererX = bounds.x + padding.left;
            rendererY = bounds.y + padding.top;
            rendererWidth = bounds.width - (padding.left + padding.right);
            rendererHeight = bounds.height - (padding.top + padding.bottom);
        }

        currentValuePane.paintComponent(g, c, comboBox, rendererX, rendererY,
                rendererWidth, rendererHeight, shouldValidate);
        // b is null for renderers that are not labels, so only labels get their opacity restored.
        if (c instanceof JLabel && b != null) {
            ((JLabel) c).setOpaque(b);
        }
    }

    @Override
    public void paintCurrentValueBackground(Graphics g, Rectangle bounds, boolean hasFocus) {
        // The height comes from the value bounds, but the width is widened to the whole combo box,
        // so the image also runs behind the arrow button. For example, bounds of 100 by 24 in a
        // box 130 wide give a 130 by 24 image.
        Dimension size = bounds.getSize();
        size.width = comboBox.getWidth();

        // draw background
        BufferedImage image = backgroundPainter.renderImage(size);

        Graphics2D g2 = (Graphics2D) g;
        // Drawn at the component origin rather than at bounds.x and bounds.y, to match the full
        // width computed above.
        g2.drawImage(image, null, 0, 0);

    }

    @Override
    protected JButton createArrowButton() {
        JButton m_arrowButton;

        Icon arrowIcon = new ImageIcon(getClass().getResource("/res/pics/cb-arrow.png"));
        m_arrowButton = new JButton(arrowIcon);

        // No fill and no border are painted, so only the arrow image shows over the combo
        // background.
        m_arrowButton.setContentAreaFilled(false);
        m_arrowButton.setOpaque(false);
        m_arrowButton.setBorderPainted(false);
        // The pressed icon is the same as the normal one, so the arrow does not change when it is
        // clicked.
        m_arrowButton.setPressedIcon(m_arrowButton.getIcon());

        return m_arrowButton;
    }

    @Override
    public Dimension getMinimumSize(JComponent c) {
        Dimension minimumSize = super.getMinimumSize(c);
        // Adds 100 pixels to the inherited minimum width; for example, 60 becomes 160.
        minimumSize.width += 100;

        return minimumSize;
    }
}
