/*
 * Button that paints a red filled circle over its normal look and counts a point as inside only
 * when it lies within that circle. The circle is set on each paint, so contains uses the frame
 * from the latest paint; before the first paint the ellipse is empty and contains returns false.
 */
package com.solvato.gui.test;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import javax.swing.JButton;

class RoundButton extends JButton {
    
    private Ellipse2D.Double circle = new Ellipse2D.Double();
    final AlphaAreaDemo owner;
    
    RoundButton(AlphaAreaDemo owner) { 
        super();
        this.owner = owner;
        
     } 
    
    
    
    @Override
    public boolean contains(int x, int y) {
        return circle.contains(x, y);
    }
    
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // The circle is centred at half the size. Example: a 100x100 button gets a circle at
        // (25,25) with a 50x50 frame.
        circle.setFrame(getWidth()/4, getHeight()/4, getWidth()/2, getHeight()/2);
        Graphics2D g2 = (Graphics2D) g;
        g2.setColor(Color.red);
        g2.fill(circle);
        
    }
    
    
}
