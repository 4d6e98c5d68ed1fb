package telvozo;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * ListenerButton - button that can share a common ClickHandler for action and
 * mouse motion events
 * 
 */
public class ListenerButton extends JButton
{
    
    public ListenerButton() {
        super();
    }

    public ListenerButton(Icon arg0) {
        super(arg0);
    }

    public ListenerButton(String arg0) {
        super(arg0);
    }

    public ListenerButton(String arg0, Icon arg1) {
        super(arg0, arg1);
    }

    /**
     * Registers the listener both as ActionListener and as MouseMotionListener.
     */
    public void addHandlers( ClickHandler listener ) {
      // The same handler gets both click actions and drag/move events, so one ClickHandler must
      // implement both listener types.
      this.addActionListener(listener);
      this.addMouseMotionListener(listener);
    }
}
