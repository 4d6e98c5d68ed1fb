/*
 * Demo panel that builds a button and a free-standing label bounded at 50,50 with size 100x50. It
 * then wraps itself in a JXLayer whose LabelLayerUI paints that label on top. main adds the layer
 * rather than the panel to the frame, because the label is only drawn through the layer.
 */
package com.solvato.gui.test;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.AbstractLayerUI;
import org.jdesktop.swingx.JXLabel;

import telvozo.LoadingPanel2;

public class LayerTestPanel extends LoadingPanel2 {
    private JButton button;
    private AbstractLayerUI layerUi;
    private JXLayer layer;

    public LayerTestPanel() {
        // doLoad runs here, so every field is set once construction finishes.
        doLoad();
    }

    @Override
    protected void doLoad() {
        button = new JButton("change layer");
        button.addActionListener(new ChangeLayerListener(this));
        add(button);
        JXLabel label = new JXLabel("Das ist ein Test-Label");
        label.setBounds(50,50,100,50);
        layerUi = new LabelLayerUI(this, label);
        // Must follow the layerUi assignment, since getLayerUi just returns that field.
        layer = new JXLayer(this, getLayerUi());
    }

    final void onButtonClick() {
    }

    public JButton getButton() {
        return button;
    }

    public AbstractLayerUI getLayerUi() {
        return layerUi;
    }

    public static void main(String[] args) {
        JFrame f = new JFrame(" ");
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setSize(600, 400);
        f.setLocationRelativeTo(null);

        f.add(new LayerTestPanel().getLayer());
        f.setVisible(true);
    }

    private JXLayer getLayer() {
        return layer;
    }
}
