/*
 * Sidebar header strip with a fixed height of 42 pixels. It fills with the theme shadow colour and
 * then stretches a bundled background image over its whole area. Each of the four constructors
 * passes its arguments to the matching JPanel constructor and loads the same image.
 */
package telvozo;

import com.solvato.telvozo.main.Theme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.LayoutManager;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class HeaderPanel extends JPanel
{
    private Image headerImage;

    public HeaderPanel(LayoutManager layoutManager, boolean paramBoolean)
    {
        super(layoutManager, paramBoolean);
        // The image is loaded from the classpath each time a header is constructed.
        headerImage = new ImageIcon(getClass().getResource("/res/pics/sidebar-header-bg.png")).getImage();
        }

    public HeaderPanel(LayoutManager layoutManager)
    {
        super(layoutManager);
        headerImage = new ImageIcon(getClass().getResource("/res/pics/sidebar-header-bg.png")).getImage();
        }

    public HeaderPanel(boolean paramBoolean)
    {
        super(paramBoolean);
        headerImage = new ImageIcon(getClass().getResource("/res/pics/sidebar-header-bg.png")).getImage();
        }

    public HeaderPanel()
    {
        headerImage = new ImageIcon(getClass().getResource("/res/pics/sidebar-header-bg.png")).getImage();
        }

    @Override
    public Dimension getPreferredSize()
    {
        Dimension localDimension = super.getPreferredSize();
        // Only the height is fixed; the width stays what the superclass computes, so a preferred
        // 200x30 becomes 200x42.
        localDimension.height = 42;
        return localDimension;
        }

    @Override
    public void updateUI()
    {
        super.updateUI();
        // The colour is set after super.updateUI() so that a look-and-feel switch does not reset
        // it.
        setBackground(Theme.shadowColor);
        }

    @Override
    protected void paintComponent(Graphics graphics)
    {
        super.paintComponent(graphics);
        Graphics2D localGraphics2D = (Graphics2D)graphics;
        // The image is drawn after the background fill and scaled to the current width and height,
        // so it covers the fill completely.
        localGraphics2D.drawImage(headerImage, 0, 0, getWidth(), getHeight(), null);
        }
}
