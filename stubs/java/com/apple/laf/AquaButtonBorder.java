package com.apple.laf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

/**
 * Stand-in for the macOS JDK's Aqua button border (only the macOS JDK holds com.apple.laf): the
 * toggle button border TransparentComboBoxUI paints behind a combo box value, drawn as a plain
 * rounded outline.
 */
public class AquaButtonBorder
{
    private static final AquaButtonBorder TOGGLE = new AquaButtonBorder();

    public static AquaButtonBorder getToggleButtonBorder()
    {
        return TOGGLE;
    }

    public void paintButton(Component c, Graphics g, int x, int y, int width, int height)
    {
        g.setColor(Color.GRAY);
        g.drawRoundRect(x, y, width - 1, height - 1, 6, 6);
    }
}
