/*
 * Base panel for content that loads in the background. load() fires the started event and hands
 * doLoad to a LoadTask, which then fires the finished event and revalidates and repaints the
 * panel. Subclasses supply doLoad, which runs off the event thread. The panel also paints a busy
 * label and passes enable state down to all nested components.
 */
package telvozo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.logging.Logger;

import org.jdesktop.swingworker.SwingWorker;
import org.jdesktop.swingx.JXBusyLabel;
import org.jdesktop.swingx.JXPanel;

public abstract class LoadingPanel2 extends JXPanel
{
	public static final String LOADING_STARTED_PROPERTY = "loading_started";
	
	public static final String LOADING_FINISHED_PROPERTY = "loading_finished";
	
    protected Logger logger = Logger.getLogger(getClass().getName());

    private JXBusyLabel busyLabel;

    public LoadingPanel2()
    {
        busyLabel = new JXBusyLabel();
    }

    /**
     * The started event fires before execute, so listeners see it before the finished one. The
     * worker is returned so callers can wait on it or cancel it.
     */
    public SwingWorker load()
    {
        setDoubleBuffered(true);
        SwingWorker worker = new LoadTask(this);
        firePropertyChange(LOADING_STARTED_PROPERTY, false, true);
        worker.execute();
        return worker;
    }

    public void onBusyChanged(boolean b)
    {

    }

    protected abstract void doLoad();

    @Override
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        Graphics2D g2d = (Graphics2D) g;
        System.out.println("loader = " + busyLabel);
        busyLabel.paint(g2d);

    }

    protected void refresh()
    {
        validate();
        repaint();
    }
    
    @Override
    public void setEnabled(boolean enabled)
    {
    	super.setEnabled(enabled);
    	setEnabledRecursive(this, enabled);
    }
    
    /**
     * Recursion is depth-first, so every nested child at any depth gets the same enabled state.
     */
    public void setEnabledRecursive(Container container, boolean enabled)
    {
    	for(Component c:container.getComponents())
    	{
    		c.setEnabled(enabled);
    		if(c instanceof Container)
    			setEnabledRecursive((Container)c, enabled);
    	}
    }
}
