/*
 * UI delegate for a task pane container that removes the border and stacks the panes vertically
 * with no insets or gaps.
 */
package telvozo;

import java.awt.LayoutManager;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.UIResource;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXTaskPaneContainer;
import org.jdesktop.swingx.plaf.basic.BasicTaskPaneContainerUI;

/**
 * Task pane container UI without border and with a vertical MigLayout.
 */
public class TaskPaneContainerUI extends BasicTaskPaneContainerUI
{

    @Override
    public void installUI(JComponent c)
    {
        // The empty border is put into UIManager before installDefaults, so the container has no
        // border.
        UIManager.put("TaskPaneContainer.border", new EmptyBorder(0, 0, 0, 0));
        taskPane = (JXTaskPaneContainer) c;
        installDefaults();
        LayoutManager lm = taskPane.getLayout();
        // Only a missing layout or a look-and-feel default is replaced, so a layout the
        // application set explicitly is kept.
        if (lm == null || lm instanceof UIResource)
        {
            taskPane.setLayout(new MigLayout("ins 0,gap 0!, flowy", "[fill,grow]", "[]"));
        }
        
    }
    
    
    protected void installDefaults()
    {
        // installProperty leaves opacity alone if the client already set it explicitly.
        LookAndFeel.installProperty(taskPane, "opaque", Boolean.FALSE);
        
    }

}
