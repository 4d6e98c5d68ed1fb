/*
 * On mouse press, records where the pointer sits relative to the window's top-left corner in
 * screen coordinates, for DragMotionListener to keep during the drag.
 */
package telvozo;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class DragPressListener extends MouseAdapter {

        final WindowDragger winDragger;

        DragPressListener(WindowDragger winDragger) {

            this.winDragger = winDragger;
        }

        @Override
        public void mousePressed(MouseEvent e) {

            Point source = new Point(e.getPoint());
            SwingUtilities.convertPointToScreen(source, winDragger.component);

            // Example: a pointer at screen (500,300) over a window at (400,250) stores the offset
            // (100,50).
            winDragger.offsetX = source.x - winDragger.window.getX();
            winDragger.offsetY = source.y - winDragger.window.getY();
        }
    }
