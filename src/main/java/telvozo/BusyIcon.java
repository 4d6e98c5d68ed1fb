/*
 * Provides a Swing Icon that draws an animated spinner of twelve short bars through a SwingX
 * BusyPainter. A Swing Timer, run between start() and stop(), advances a frame counter every 67
 * ms, pushes it into the painter, then notifies the installed ImageObserver. installObserver()
 * supplies an observer that repaints the host component, so callers normally construct with a
 * component, call installObserver(), then start(). When a host component is given, its resize
 * events keep the reported icon size square.
 */
package telvozo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.geom.Rectangle2D;
import java.awt.image.ImageObserver;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.Timer;

import lombok.Getter;
import lombok.Setter;

import org.jdesktop.swingx.painter.BusyPainter;

public class BusyIcon implements ActionListener,ComponentListener,Icon
{
    /**
     * Fires actionPerformed on the event dispatch thread every 67 ms, about 15 frames a second,
     * and only between start() and stop().
     */
    private Timer timer;
    private BusyPainter painter;
    /**
     * Current animation step, kept in the range 0 to 7 by actionPerformed.
     */
    private int frame = 0;
    /**
     * Size reported through getIconWidth and getIconHeight; paintIcon itself always paints a 16 by
     * 16 area.
     */
    private Dimension size = new Dimension(16,16);
    /**
     * Gates the resize handling in componentResized; the constructor sets it to true only when a
     * component is supplied.
     */
    private boolean running = false;
    @Getter @Setter private ImageObserver observer;
    /**
     * Host component that is measured on resize and repainted by ImageRepaintObserver; may be
     * null.
     */
    Component component;
    
    public BusyIcon(){this(null);}
    
    public BusyIcon(final Component component)
    {
        this.component = component;
        
        if(component != null)
        {
            // Set before the listener is added, so the first resize event already updates the
            // size.
            setRunning(true);
            component.addComponentListener(this);
        }
        
        painter = new BusyPainter(16);
        painter.setAntialiasing(true);
        painter.setPoints(12);
        painter.setPaintCentered(true);
        painter.setPointShape(new Rectangle2D.Double(0,0,4,1.2));
        setBaseColor(new Color(0x000000));
        setHighlightColor(new Color(0xaaaaaa));
        timer = new Timer(67, this);
    }
    
    public Dimension getSize()
    {
        return size;
    }
    
    public void setSize(Dimension size)
    {
        this.size = size;
    }
    
    public boolean isRunning()
    {
        return running;
    }
    
    public void setRunning(boolean running)
    {
        this.running = running;
    }
    
    @Override
    public void actionPerformed(final ActionEvent ae)
    {
        // Wraps after step 7: for example, 7 becomes (7+1)%8 = 0, so the painter only ever
        // receives frames 0 to 7.
        frame = (frame + 1) % 8;
        painter.setFrame(frame);
        notifyObserver();
    }

    @Override
    public void paintIcon(Component c, final Graphics g, final int x, final int y)
    {
        final Graphics2D g2d = (Graphics2D)g;
        
        if(painter != null)
        {
            // Moves the origin to the icon position plus one pixel down; the opposite translate
            // afterwards restores the caller's Graphics. Here c must be a JComponent, or the cast
            // throws ClassCastException.
            g2d.translate(x, y+1);
            painter.paint(g2d,(JComponent)c, 16,16);
            g2d.translate(-x,-y-1);
        }
    }
    
    private void notifyObserver()
    {
        ImageObserver observer = getObserver();
        // With no observer, the frame still advances but nothing is repainted.
        if (observer != null)
            observer.imageUpdate(null, ImageObserver.ALLBITS, 0, 0, getIconWidth(), getIconHeight());
    }

    @Override
    public int getIconWidth()
    {
        return size.width;
    }

    @Override
    public int getIconHeight()
    {
        return size.height;
    }

    public void setBaseColor(final Color baseColor)
    {
        painter.setBaseColor(baseColor);
    }

    public void setIconHeight(final int iconHeight)
    {
        // Changes the Dimension object currently held, which is the same object passed to setSize
        // or returned by getSize.
        this.size.height = iconHeight;
    }

    public void setHighlightColor(final Color highlightColor)
    {
        painter.setHighlightColor(highlightColor);
    }

    public void setIconWidth(final int iconWidth)
    {
        this.size.width = iconWidth;
    }

    public void start()
    {
        timer.start();
    }

    public void stop()
    {
        timer.stop();
    }

    @Override
    public void componentResized(final ComponentEvent e)
    {
        // For a JButton the insets are removed first, then the height alone sets both sides; for
        // example, a 100 by 30 button with top and bottom insets of 4 gives a 22 by 22 icon.
        if(isRunning() && component != null)
        {
            Dimension d = new Dimension();
            if(component instanceof JButton)
            {
                final Insets i = ((JButton)component).getInsets();
                d.width = component.getWidth() - (i.right + i.left);
                d.height = component.getHeight() - (i.bottom + i.top);
            }
            else{
                d = component.getSize();
            }
            setSize(new Dimension(d.height,d.height));
        }
    }

    @Override
    public void componentMoved(final ComponentEvent e){}

    @Override
    public void componentShown(final ComponentEvent e){}

    @Override
    public void componentHidden(final ComponentEvent e){}
    
    public void installObserver()
    {
        // Without a component there is nothing to repaint, so no observer is installed.
        if(component != null)
            setObserver(new ImageRepaintObserver(this));
    }
    
}
