/*
 * Shared colour constants and a bold 11-point default font for this package's custom components.
 * applyDefaultStyle gives a component that font, white text and a transparent background.
 */
package telvozo;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.UIManager;

public class Theme {

	public static final float	fontSize		= 11.0f;
	
	public static final Color	lightText		= Color.WHITE;
	public static final Color	mediumGray		= new Color(0xAAAAAA);
	public static final Color	darkGray		= new Color(0x555555);
	public static final Color	accentColor		= new Color(0xFCB600);
	public static final Color	lightGray		= new Color(0xEEEEEE);
	public static final Color	darkBackground	= new Color(0x191919);
	
	public static void applyDefaultStyle(JComponent component) {
		component.setFont(Theme.defaultFont());
		component.setForeground(lightText);
		// Non-opaque, so the parent's background shows through.
		component.setOpaque(false);
	}

	public static Font defaultFont() {
		// Derived from the current look and feel's button font on every call, so it follows
		// whichever look and feel is installed.
		return UIManager.getFont("Button.font").deriveFont(Font.BOLD, fontSize);
	}
}
