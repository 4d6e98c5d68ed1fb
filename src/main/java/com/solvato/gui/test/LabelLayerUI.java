/*
 * After the normal layer painting, paints a JXLabel that belongs to no container. It uses a
 * graphics copy that is translated to the label's position and clipped to its size, so the label
 * appears over the layer's view.
 */
package com.solvato.gui.test;

import java.awt.Graphics2D;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.AbstractLayerUI;
import org.jdesktop.swingx.JXLabel;

class LabelLayerUI extends AbstractLayerUI {
        final JXLabel label;
        final LayerTestPanel owner;

        LabelLayerUI(final LayerTestPanel owner, final JXLabel label) {
            this.owner = owner;
            this.label = label;
        }

        @Override
        protected void paintLayer(Graphics2D g2, JXLayer layer) {
            super.paintLayer(g2, layer);
            System.out.println("label = " + label);
            Graphics2D g = (Graphics2D) g2.create(label.getX(), label.getY(), label.getWidth(), label.getHeight());
            label.paint(g);
            // Frees only the copy; the caller's g2 is left untouched.
            g.dispose();
        }
    }
