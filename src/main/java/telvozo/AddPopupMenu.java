/*
 * Single shared popup for creating or importing sample banks. Its items come from the
 * configuration entry for the add menu, with this menu as both target and action listener, so each
 * item's command is routed through actionPerformed to the main window.
 */
package telvozo;

import com.solvato.telvozo.main.MainWindow;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

public class AddPopupMenu extends JPopupMenu implements ActionListener {

	public static final String NEW_COMMAND = "new";

	public static final String IMPORT_COMMAND = "import";
	private static AddPopupMenu instance;

	private AddPopupMenu() {
		Config.getInstance().apply("popupmenu[@id='add']", this, this);
	}

	public static AddPopupMenu getInstance() {
		// Built on the first call; later calls return the same menu.
		if (instance == null) {
			instance = new AddPopupMenu();
		}
		return instance;
	}

	/**
	 * Displays the popup menu.
	 *
	 * @param invoker
	 * @param x
	 * @param y
	 */
	@Override
	public void show(Component invoker, int x, int y) {
		prepare();
		super.show(invoker, x, y);
	}

	private void prepare() {

	}

	public void actionPerformed(ActionEvent ae) {
		String command = ae.getActionCommand();
		// Commands other than the two constants are ignored.
		if (NEW_COMMAND.equals(command)) {
			MainWindow.getInstance().showSampleBankWindow();
		} else if (IMPORT_COMMAND.equals(command)) {

			MainWindow.getInstance().browseImportSampleBanks();
		}
	}
}
