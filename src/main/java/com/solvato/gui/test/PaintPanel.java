/*
 * Red opaque panel that leaves its drawing to the host ScrollFrame. paintComponent fills the
 * background and then calls host.paintScroll, while drawContent calls paintScroll directly with
 * whatever Graphics it is given.
 */
package com.solvato.gui.test;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

class PaintPanel extends JPanel {

    final ScrollFrame host;

    public PaintPanel(ScrollFrame host) {
        super();
        this.host = host;
        // Component.setIgnoreRepaint(true) makes the panel ignore paint messages from the
        // operating system; repaints requested by the program still go through.
        setIgnoreRepaint(true);
        setOpaque(true);
        setBackground(Color.RED);
        
       
        
        
    }


    @Override
    protected void paintComponent(Graphics g) {         
        super.paintComponent(g);
        
        host.paintScroll(g);
                
       
    }   

    public void drawContent(Graphics g) {

        host.paintScroll(g);

    }

    @Override
    public void update(Graphics g) {
        // Forwards straight to paint.
        paint(g);
    }


    public void drawOverlay(Graphics g) {

    }

    public void drawBorder(Graphics g) {

    }  



}
