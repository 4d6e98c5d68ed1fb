/*
 * Shows a spinning busy indicator over a layer while it is locked. Locking starts a Swing timer,
 * and each tick starts a thread running BusyFrameAdvancer, which moves frame on, updates the
 * painter and marks the layer dirty. paintLayer draws the painter centred over the whole layer
 * only while locked. Unlocking stops the timer, which freezes the animation.
 */
package telvozo;

import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Ellipse2D;

import javax.swing.Timer;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.swingx.painter.BusyPainter;

public class BusyLayer extends LockOverlayUI implements ActionListener {

    BusyPainter busyPainter = new BusyPainter();

    private Timer timer;

    public BusyLayer() {
        busyPainter.setAntialiasing(true);
        busyPainter.setPaintCentered(true);
        busyPainter.setTrailLength(3);

        busyPainter.setPointShape(new Ellipse2D.Double(0, 0, 14, 14));
        busyPainter.setTrajectory(new Ellipse2D.Double(0, 0, 50, 50));
        // The timer is created stopped, and setLocked is what starts and stops it.
        timer = new Timer(67, this); // about 15 fps refresh
    }

    public BusyPainter getBusyPainter() {
        return busyPainter;
    }

    public void actionPerformed(ActionEvent e) {
        Thread t = new Thread(new BusyFrameAdvancer(this));
        t.start();
    }

    /**
     * This is the current animation step, which BusyFrameAdvancer keeps in the range 0 to 7 by
     * wrapping modulo 8.
     */
    int frame;

    @Override
    protected void setDirty(boolean isDirty) {
        super.setDirty(isDirty);
    }

    @Override
    protected void paintLayer(Graphics2D g2, JXLayer layer) {
        super.paintLayer(g2, layer);
        if (isLocked()) {

            busyPainter.paint(g2, layer, layer.getWidth(), layer.getHeight());

        }
    }

    @Override
    public void setLocked(boolean isLocked) {
        super.setLocked(isLocked);
        if (isLocked) {
            timer.start();
        } else {
            timer.stop();
        }
    }
}
