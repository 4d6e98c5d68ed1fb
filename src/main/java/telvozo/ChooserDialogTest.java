/*
 * Manual test that applies the theme and shows a ChooserDialog with no owner, centred on screen.
 */
package telvozo;

import com.solvato.telvozo.main.Theme;

public class ChooserDialogTest {

	public static void main(String[] args) {
		
		Theme.getInstance().applyLookAndFeel();
		
		ChooserDialog chooserDialog = new ChooserDialog(null);
		chooserDialog.setLocationRelativeTo(null);
		chooserDialog.setVisible(true);
	}
}
