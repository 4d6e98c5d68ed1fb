package telvozo;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.JButton;

/**
 * Button with a connected / disconnected state, shown as a green or grey lamp left of its text.
 */
public class ConnectButton extends JButton {

    private static final int LAMP = 10;

    private boolean toggled;

    public ConnectButton(String text) {
        super(text);
        setBorder(BorderFactory.createCompoundBorder(getBorder(), BorderFactory.createEmptyBorder(0, LAMP + 4, 0, 0)));
    }

    public boolean isToggled() {
        return toggled;
    }

    public void setToggled(boolean toggled) {
        boolean old = this.toggled;
        this.toggled = toggled;
        firePropertyChange("toggled", old, toggled);
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(toggled ? new Color(0x2EB82E) : Color.gray);
        g2.fillOval(8, (getHeight() - LAMP) / 2, LAMP, LAMP);
        g2.dispose();
    }
}
