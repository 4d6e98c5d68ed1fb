/*
 * Split pane look that gives the divider a one-pixel dark line on its right edge and a blue
 * background.
 */
package telvozo;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public class SplitPaneDividerUI extends BasicSplitPaneUI {

	@Override
	protected void installDefaults() {
		// super.installDefaults must run first, because it creates the divider styled below.
		super.installDefaults();

		divider.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 1, new Color(0x111111)));
		divider.setBackground(Color.blue);
	}
}
