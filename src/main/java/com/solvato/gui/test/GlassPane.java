/*
 * Panel used as the JXLayer glass pane in LayeredPanelDemo. Its setSize override ignores the
 * requested width and height and always applies the dimensions held in size.
 */
package com.solvato.gui.test;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

class GlassPane extends JPanel {

    /**
     * Any later change to this field changes what the next setSize call applies.
     */
    Dimension size = new Dimension(500, 300);
    final LayeredPanelDemo owner;

    GlassPane(LayeredPanelDemo owner) {
        this.owner = owner;
    }


    @Override
    protected void paintComponent(Graphics g) {
        
        super.paintComponent(g);
        
        
    }

  
       

    @Override
    public void setSize(int width, int height) {        
        super.setSize(size.width, size.height);
    }

}
