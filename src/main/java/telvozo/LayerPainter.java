package telvozo;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Ellipse2D;

import javax.swing.JPanel;
import javax.swing.Timer;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.swingx.painter.BusyPainter;

/**
 * Glass pane of a JXLayer that dims the layer and shows a spinner with a message while a task loads.
 */
public class LayerPainter extends JPanel implements ActionListener {

    private final JXLayer layer;
    private final BusyPainter busyPainter = new BusyPainter();
    private final Timer spinTimer = new Timer(67, this);
    private final Timer hideTimer = new Timer(0, this);
    private String message;

    public LayerPainter(JXLayer layer) {
        this.layer = layer;
        setOpaque(false);
        setVisible(false);
        busyPainter.setPaintCentered(true);
        busyPainter.setPointShape(new Ellipse2D.Double(0, 0, 10, 10));
        busyPainter.setTrajectory(new Ellipse2D.Double(0, 0, 40, 40));
    }

    /**
     * Shows the overlay with the message and runs the task on its own thread.
     */
    public void showLoading(String message, Runnable task) {
        this.message = message;
        setVisible(true);
        spinTimer.start();
        layer.repaint();
        new Thread(task, "LayerPainter").start();
    }

    public void hideAfterDelay(int delay) {
        hideTimer.setInitialDelay(delay);
        hideTimer.setRepeats(false);
        hideTimer.restart();
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == hideTimer) {
            spinTimer.stop();
            setVisible(false);
            layer.repaint();
            return;
        }
        busyPainter.setFrame((busyPainter.getFrame() + 1) % busyPainter.getPoints());
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(new Color(0, 0, 0, 128));
        g2.fillRect(0, 0, getWidth(), getHeight());
        busyPainter.paint(g2, this, getWidth(), getHeight());
        if (message != null) {
            FontMetrics fm = g2.getFontMetrics();
            g2.setColor(Color.white);
            g2.drawString(message, (getWidth() - fm.stringWidth(message)) / 2, getHeight() / 2 + 40);
        }
        g2.dispose();
    }
}
