/*
 * List widget over the registry-backed model. It shows banks with the custom renderer and, when
 * exactly one bank is chosen, hands that bank to the switcher's selected switch. The selection,
 * mouse and model listeners are wired in the constructor. reload starts an asynchronous registry
 * load, and the result comes back through the model's change notification.
 */
package telvozo;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBank;

import javax.swing.ListSelectionModel;

import org.jdesktop.swingx.JXList;

public class SampleBankList extends JXList {
	private SampleBankListModel model;
	
	public SampleBankList() {
		super();
		this.model = new SampleBankListModel();
		setModel(model);
		setCellRenderer(new SampleBankCellRenderer());
		setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		setOpaque(false);
		getSelectionModel().addListSelectionListener(new SampleBankSelectionListener(this));
		addMouseListener(new SampleBankMouseListener(this));
		SampleBankModelListener listener = new SampleBankModelListener(this);
		model.addListDataListener(listener);
	}
	
	/**
	 * Loads the currently selected bank. That basically invokes
	 * setBank(bank) on the choice button.
	 */
	final void loadSelectedBank() {
		// getSelectedValue returns the lowest selected row, or null when nothing is selected.
		SampleBank bank = (SampleBank) getSelectedValue();
		if (MainWindow.getInstance().getBankSwitcher() != null
				&& MainWindow.getInstance().getBankSwitcher().getSelectedSwitch() != null) {
			MainWindow.getInstance().getBankSwitcher().getSelectedSwitch().setBank(bank);
		}
	}


	public void reload() {
		this.model.refresh();
	}
}
