/*
 * Draws a translucent edit toggle button centred over one sample slot view while the layer is
 * active, and routes each mouse event to the button or to the slot view beneath it. All instances
 * share one static multiple-interval selection model of slot numbers. Each instance listens to
 * that model and sets its button's selected state from whether its own slot number is selected.
 * Button clicks reach an EditMouseListener, which changes the shared selection, so one click can
 * update every layer's button. A type 8 slot event clears the whole selection.
 */
package com.solvato.telvozo.main;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.AbstractLayerUI;

import telvozo.Config;

/**
 * LayerUI for general mouse actions and edit toggle button.
 */
public class EditButtonLayerUI extends AbstractLayerUI implements SlotEventListener, ListSelectionListener {

    /**
     * Selection model of the currently selected sample slots.
     */
    public static SlotSelectionModel slotList = null;
    /**
     * Not added to a container in this class; it is sized, positioned and painted by hand in
     * paintLayer and gets mouse events only through processMouseEvent.
     */
    private ColoredButton editButton;
    private SampleSlotButton slotView;
    /**
     * Gates both the overlay painting and the mouse forwarding; false until setActive(true) is
     * called.
     */
    private boolean active = false;
    private AlphaComposite overlayComposite;

    static {
        // Created once for the class, so every layer and every EditMouseListener reads and writes
        // the same selection; multiple intervals allow non-adjacent slots together.
        slotList = new SlotSelectionModel();
        slotList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    public EditButtonLayerUI(SampleSlotButton slotView) {
        overlayComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f);
        this.slotView = slotView;
        // The owner reference lets the toggle button mark this layer dirty whenever its selected
        // state changes.
        this.editButton = new EditToggleButton(this,Config.getInstance().getText("slotConfigButton/button[@id='b_edit']/text"));

        // remove button listeners
        for(MouseListener l : editButton.getMouseListeners()) {
            // Dropping the button's existing listeners, including any look-and-feel one that
            // toggles on click, leaves its selected state driven only by the shared selection
            // through valueChanged.
            editButton.removeMouseListener(l);
        }

        ImageIcon iconOn = new ImageIcon(getClass().getResource("/res/pics/b_edit_on.png"));
        ImageIcon iconOff = new ImageIcon(getClass().getResource("/res/pics/b_edit_off.png"));
        editButton.setSelected(false);
        editButton.setIcon(iconOff);
        editButton.setSelectedIcon(iconOn);
        editButton.setBackground(Theme.panelBackground);
        // A fixed size is needed because no layout manager sizes the button; paintLayer centres it
        // from these dimensions.
        editButton.setSize(50, 30);
        editButton.setIsSkinnedButton();
        editButton.addItemListener(new EditItemListener(this, slotView));
        editButton.addMouseListener(new EditMouseListener(this, slotView));

        // Registers for slot events so onSlotEvent can clear the shared selection.
        SlotEventDispatcher.getInstance().addListener(this);

        // observe slot list changes
        slotList.addListSelectionListener(this);

    }

    @Override
    protected void setDirty(boolean dirty) {
        super.setDirty(dirty);
    }

    public ColoredButton getEditButton() {
        return editButton;
    }

    public SampleSlotButton getSlotView() {
        return slotView;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Any change to the shared selection, even for another slot, re-checks this layer's own
        // slot number, and setSelected then marks the layer dirty.
        if (slotList.isSelectedIndex(slotView.getSlotNumber())) {
            editButton.setSelected(true);
        } else {
            editButton.setSelected(false);
        }
    }

    private static BufferedImage overlayImage;

    @Override
    protected void paintLayer(Graphics2D g2, JXLayer l) {
        super.paintLayer(g2, l);

        if (!active) {
            return;
        }

        g2.setComposite(overlayComposite);
        // For a 200x100 layer and the 50x30 button, x = (200-50)/2 = 75 and y = (100-30)/2 = 35;
        // storing the location keeps processMouseEvent's bounds test in step with the drawing.
        int x = ((l.getWidth() - editButton.getWidth()) / 2);
        int y = ((l.getHeight() - editButton.getHeight()) / 2);
        editButton.setLocation(x, y);

        // The button paints in its own coordinates, and translating back restores the origin for
        // anything painted afterwards.
        g2.translate(x,y);
        editButton.paint(g2);
        g2.translate(-x,-y);

    }

    protected void consumeEvent(MouseEvent mouseEvent, JXLayer l) {
        System.out.println("event = " + mouseEvent);
        mouseEvent.consume();
    }

    protected void processMouseEvent(MouseEvent e, JXLayer l) {
        if (!active) {
            return;
        }

        Point point = e.getPoint();

        // Tests against the location set by the last paint; before any active paint the button
        // sits at 0,0.
        if (editButton.getBounds().contains(point)) {
            e.setSource(editButton);
            editButton.processMouseEvent(e);
            // Consuming marks a hit on the button as handled, so it is not treated as a slot view
            // event as well.
            e.consume();
        } else {
            // Any other point goes to the slot view unconsumed.
            e.setSource(slotView);
            slotView.processMouseEvent(e);
        }



        // Requests a repaint after every forwarded event so changes to either component are drawn.
        setDirty(true);
    }

    public void setActive(boolean active) {
        this.active = active;
    }


    @Override
    public void uninstallUI(JComponent c) {
        super.uninstallUI(c);
        System.out.println("uninstall UI!");
        // Detaches from the shared static selection so this layer stops reacting to selection
        // changes.
        slotList.removeListSelectionListener(this);
    }

    @Override
    public void onSlotEvent(SlotEvent slotEvent) {
        // event type 8 clears all slot selections
        if (slotEvent.getType() == 8) {
            // Clearing fires valueChanged on every registered layer, which deselects their
            // buttons.
            slotList.clearSelection();
        }
    }
}
