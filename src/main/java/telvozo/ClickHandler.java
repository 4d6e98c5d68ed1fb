package telvozo;

import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;

/**
 * One handler for a button's clicks and for its mouse motion (ListenerButton.addHandlers).
 */
public interface ClickHandler extends ActionListener, MouseMotionListener {
}
