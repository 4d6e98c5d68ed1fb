/*
 * Editor pane that, when the UIManager boolean um.antialiased is true, adds AppUIManager's shared
 * rendering hints to the Graphics before its normal painting.
 */
package telvozo;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.UIManager;

import org.jdesktop.swingx.JXEditorPane;

public class AntialiasedEditorPane extends JXEditorPane {	
    @Override
    protected void paintComponent(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		if(UIManager.getBoolean("um.antialiased"))
				g2d.addRenderingHints(AppUIManager.renderingHints);
		super.paintComponent(g2d);
    }
}
