/*
 * Screen-wide frame, 200 pixels high, that scrolls a generated strip left by one pixel per tick. A
 * Swing Timer fires every 1000/60 = 16 ms and calls actionPerformed, which moves and wraps
 * scrollOffset and then repaints the panel synchronously. paintScroll creates the strip image on
 * first use and tiles it across the width, starting at scrollOffset.
 */
package com.solvato.gui.test;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.Timer;

public class ScrollFrame extends JFrame
        implements ActionListener, Runnable {
    private int scrollOffset = 0;
    private Image buffer = null;
    private PaintPanel panel = new PaintPanel(this);

    public ScrollFrame() {
        add(panel);
        setBounds(0, 0, Toolkit.getDefaultToolkit().getScreenSize().width, 200);
        setLocationRelativeTo(null);
        panel.setBackground(Color.RED);
        this.setBackground(Color.RED);
        this.getContentPane().setBackground(Color.RED);
        this.getRootPane().setBackground(Color.RED);
        panel.setOpaque(true);
        this.getRootPane().setOpaque(true);
        panel.setDoubleBuffered(true);
        this.getRootPane().setDoubleBuffered(true);
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        Timer timer = new Timer(1000 / 60, this);
        timer.start();
    }

    /**
     * Alternative driver that repeats the same step about 60 times a second on its own thread; an
     * interruption is swallowed and the loop continues.
     */
    public void run() {
        while (true) {
            actionPerformed(null);

            try {
                Thread.sleep(1000 / 60);
            } catch (InterruptedException e) {
            }
        }
    }

    public void actionPerformed(ActionEvent evt) {
        scrollOffset -= 1;
        if (buffer != null) {
            int width = buffer.getWidth(null);
            // With a 512-wide buffer, an offset of -513 becomes -1. The first tile therefore
            // always starts within one buffer width left of zero, and tiling still covers the left
            // edge. No wrapping happens until the buffer exists.
            if (scrollOffset < -width) {
                scrollOffset += width;
            }
        }
        // Paints at once instead of queueing a repaint, so each tick is drawn before the next one.
        panel.paintImmediately(0, 0, getWidth(), getHeight());
    }

    private void createBuffer() {
        // An opaque image compatible with the screen configuration, 512 pixels wide and as tall as
        // the frame.
        buffer = getGraphicsConfiguration().
                createCompatibleImage(512, getHeight(), Transparency.OPAQUE);
        int w = buffer.getWidth(null);
        int h = buffer.getHeight(null);
        Graphics bg = buffer.getGraphics();
        bg.setColor(Color.BLACK);
        bg.fillRect(0, 0, w, h);
        bg.setColor(Color.YELLOW);
        for (int x = 0; x < w; x++) {
            // Each column gets a yellow bar from the top whose height is random within 0 to h.
            bg.fillRect(x, 0, 1, (int) (Math.random() * h));
        }
    }


    void paintScroll(Graphics g) {
        if (buffer == null) {
            createBuffer();
        }
        int width = getWidth();
        int bufferWidth = buffer.getWidth(null);

        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
        g2.clearRect(0, 0, width, getHeight());
        g2.setColor(Color.green);
        g2.fillRect(0,0,width,100);
        // With a width of 1920 and an offset of -100, tiles are drawn at -100, 412, 924 and 1436;
        // the next start, 1948, is past the width.
        for (int x = scrollOffset; x < width; x += bufferWidth) {
            g2.setColor(Color.red);
            g2.drawImage(buffer, x, 0, null);
        }
        g2.setColor(Color.WHITE);
        for (int offset = 0; offset < width; offset += 200) {

        }

    }

    public static void main(String args[]) {
        new ScrollFrame().setVisible(true);
    }
}
