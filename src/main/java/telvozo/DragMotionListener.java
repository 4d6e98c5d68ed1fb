/*
 * Moves the window during a drag so it keeps the offset recorded on press, e.g. offset (100,50)
 * with the pointer at screen (520,310) puts the window at (420,260).
 */
package telvozo;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingUtilities;

class DragMotionListener extends MouseMotionAdapter {

        final WindowDragger winDragger;

        DragMotionListener(WindowDragger winDragger) {

            this.winDragger = winDragger;
        }

        @Override
        public void mouseDragged(MouseEvent e) {

            Point source = new Point(e.getPoint());
            // Event points are relative to the component; converting them to screen coordinates
            // puts them in the same space as the window location.
            SwingUtilities.convertPointToScreen(source, winDragger.component);

            winDragger.window.setLocation((source.x - winDragger.offsetX),
                    (source.y - winDragger.offsetY));
        }
    }
