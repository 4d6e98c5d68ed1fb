/*
 * Opens a 600x400 window holding a panel that paints a filled square and a round button, and
 * provides a static helper that turns the transparent pixels of an image into an Area. The helper
 * scans the raster row by row and collects horizontal runs of pixels whose alpha sample is at or
 * below the threshold. Each run becomes a one-pixel-high rectangle, the rectangles are merged into
 * one Area, and the union is shifted by the given location. The constructor builds the UI and adds
 * the panel before it shows the frame.
 */
package com.solvato.gui.test;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class AlphaAreaDemo extends JPanel {

    /**
     * Created at field initialisation, which runs before the constructor body, so the frame
     * already exists when the constructor configures it.
     */
    JFrame frame = new JFrame(" ");

    public AlphaAreaDemo() {
        super();

        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(600, 400);
        frame.setLocationRelativeTo(null);
        buildUi();
        frame.add(this);
        // Shown last, after the panel and its button are added, so the first layout includes them.
        frame.setVisible(true);



    }

    /**
     * Precondition: the raster must have a band at index 3, which is read as alpha; otherwise
     * getSample throws. The result is in image pixel coordinates, offset by location.
     */
    public static Area createAlphaArea(BufferedImage img, Point2D location) {
        Raster r = img.getData();
        Area alphaA = new Area();

        // With 0 here, only pixels whose alpha sample is at most 0 count as transparent.
        int alphaThreshold = 0;
        int currentStart = 0;
        // Left edge of the transparent run currently open in this row, or null when no run is
        // open.
        Point2D start = null;
        Line2D getBounds = null;



        Vector<Line2D> lines = new Vector();


        for (int currentY = 0; currentY < r.getHeight(); currentY++) {
            for (int currentX = 0; currentX < r.getWidth(); currentX++) {

                if (r.getSample(currentX, currentY, 3) <= alphaThreshold) {
                    // transparent pixel
                    if (start == null) {
                        // fist transparent pixel in line
                        start = new Point2D.Double(currentX, currentY);
                    }
                    // A run that reaches the right edge is closed here, so it never carries into
                    // the next row. Example: width 5 with x=3..4 transparent gives a line from 3
                    // to 5, which becomes a rectangle of width 2.
                    if (currentX == r.getWidth() - 1) {
                        // last transparent pixel in line
                        Point2D end = new Point2D.Double(currentX + 1, currentY);

                        getBounds = new Line2D.Double(start, end);
                        lines.add(getBounds);

                        start = null;
                        getBounds = null;
                    } else {
                        // continue
                    }
                } else {
                    // not transparent pixel
                    if (currentX > 0) {
                        // Closes a run only if the previous pixel was transparent, ending it
                        // before currentX.
                        int thePreviousAlpha = r.getSample((currentX - 1), currentY,
                                3);
                        // Example: x=1 and x=2 transparent and x=3 opaque gives a run from 1 to 3,
                        // which becomes a rectangle of width 2.
                        if (start != null && thePreviousAlpha <= alphaThreshold) {
                            // last in series
                            Point2D end = new Point2D.Double(currentX, currentY);

                            getBounds = new Line2D.Double(start, end);
                            lines.add(getBounds);

                            start = null;
                            getBounds = null;
                        } else {
                            // no open transparent run to close
                        }
                    } else {
                        // first pixel of the row, skip it.
                    }
                }
            }
            // Runs are turned into rectangles after each row and the list is then cleared, so
            // lines only ever holds the current row.
            for (int i = 0; i < lines.size(); i++) {
                getBounds = lines.get(i);
                // Each run is one pixel high; its end is exclusive.
                Rectangle2D rct = new Rectangle2D.Double(getBounds.getX1(), getBounds.getY1(),
                        getBounds.getX2() - getBounds.getX1(), 1);
                // Area.add forms a union, so touching rectangles from neighbouring rows merge into
                // one outline.
                alphaA.add(new Area(rct));

            }
            lines.clear();
        }


        // The translation is applied once to the finished union rather than to each rectangle.
        Area transformed = alphaA.createTransformedArea(AffineTransform
                .getTranslateInstance(location.getX(), location.getY()));
        return transformed;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;

        // Fills a 50x50 square at (10,10) in the graphics context's current color.
        g2.fillRect(10,10,50,50);

        

    }

    private void buildUi() {

        // With a null layout, the button keeps the explicit size and location set below.
        setLayout(null);

        // RoundButton only accepts points inside its painted circle.
        JButton button = new RoundButton(this);
        button.addActionListener(new AlphaAreaButtonListener(this));
        button.setSize(100, 100);
        button.setLocation(100, 100);
        add(button);
        
        
        
        

    }



    public static void main(String[] args) {

        new AlphaAreaDemo();
    }



}
