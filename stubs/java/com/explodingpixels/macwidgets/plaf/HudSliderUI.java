package com.explodingpixels.macwidgets.plaf;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JSlider;
import javax.swing.plaf.basic.BasicSliderUI;

/**
 * Stand-in for the HUD slider delegate that mac_widgets 0.9.5 (the only served version) lacks:
 * a basic slider painted in the HUD colours, a light track and a round light thumb.
 */
public class HudSliderUI extends BasicSliderUI
{
    public HudSliderUI(JSlider slider)
    {
        super(slider);
    }

    @Override
    public void paintTrack(Graphics g)
    {
        Rectangle track = trackRect;
        g.setColor(HudPaintingUtils.BORDER_COLOR);
        if (slider.getOrientation() == JSlider.HORIZONTAL)
            g.fillRoundRect(track.x, track.y + track.height / 2 - 2, track.width, 4, 4, 4);
        else
            g.fillRoundRect(track.x + track.width / 2 - 2, track.y, 4, track.height, 4, 4);
    }

    @Override
    public void paintThumb(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int size = Math.min(thumbRect.width, thumbRect.height) - 2;
        g2.setColor(slider.isEnabled() ? HudPaintingUtils.FONT_COLOR : Color.GRAY);
        g2.fillOval(thumbRect.x + (thumbRect.width - size) / 2, thumbRect.y + (thumbRect.height - size) / 2, size, size);
        g2.dispose();
    }

    @Override
    public void paintFocus(Graphics g)
    {
    }
}
