/*
 * A bare component whose setUI is made public, so any ComponentUI can be installed from outside.
 */
package telvozo;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class PluggableComponent extends JComponent {
	
	public PluggableComponent() {
				
	}
	
	@Override
	public void setUI(ComponentUI ui) {
		super.setUI(ui);
	}

}
