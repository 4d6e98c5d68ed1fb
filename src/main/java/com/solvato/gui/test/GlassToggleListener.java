/*
 * Forwards every item change on the toggle to GlassPaneTest.setGlassActive, reading the button's
 * current selection rather than the event, so selecting slides in and deselecting slides out.
 */
package com.solvato.gui.test;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import telvozo.SkinnedToggleButton;

class GlassToggleListener implements ItemListener
{
    final SkinnedToggleButton checkBox;
    final GlassPaneTest outer;

    GlassToggleListener(GlassPaneTest glassPaneTest, SkinnedToggleButton checkBox)
        {
        outer = glassPaneTest;
        this.checkBox = checkBox;
        }

    public void itemStateChanged(ItemEvent e)
        {
        outer.setGlassActive(checkBox.isSelected());
        }
}
