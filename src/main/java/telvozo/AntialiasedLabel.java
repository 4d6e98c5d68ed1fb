/*
 * JXLabel whose painting adds AppUIManager's rendering hints when the UIManager boolean
 * um.antialiased is set; every constructor delegates to the matching JXLabel constructor and then
 * calls init.
 */
package telvozo;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;
import javax.swing.UIManager;

import org.jdesktop.swingx.JXLabel;

public class AntialiasedLabel extends JXLabel {
    public AntialiasedLabel() {
			super();init();
    }

    public AntialiasedLabel(Icon image) {
			super(image);init();
    }

    public AntialiasedLabel(String text) {
			super(text);init();
    }

    public AntialiasedLabel(Icon image, int horizontalAlignment) {
			super(image, horizontalAlignment);init();
    }

    public AntialiasedLabel(String text, int horizontalAlignment) {
			super(text, horizontalAlignment);init();
    }

    public AntialiasedLabel(String text, Icon icon, int horizontalAlignment) {
			super(text, icon, horizontalAlignment);init();
    }

    /**
     * The body is empty, so the init calls leave the label as the superclass built it.
     */
    private void init() {

    }

    @Override
    protected void paintComponent(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		// UIManager.getBoolean gives false for a missing key, so hints are added only once
		// um.antialiased is in the defaults.
		if(UIManager.getBoolean("um.antialiased"))
				g2d.addRenderingHints(AppUIManager.renderingHints);
		super.paintComponent(g2d);
    }
}
