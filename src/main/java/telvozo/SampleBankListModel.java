/*
 * Adapts the shared bank registry to a Swing list model and subscribes to it, so each registry
 * change notification reports the whole list as changed.
 */
package telvozo;

import com.solvato.telvozo.main.SampleBankList;

import java.util.List;

import javax.swing.AbstractListModel;

public class SampleBankListModel extends AbstractListModel implements ListChangeListener {
	private SampleBankList registry;

	public SampleBankListModel() {
		this.registry = SampleBankList.getInstance();
		registry.addListener(this);
	}

	@Override
	public int getSize() {
		if (registry == null)
			return 0;
		return registry.size();
	}

	@Override
	public Object getElementAt(int index) {
		// An index at or past the registry size yields null instead of throwing.
		if (registry != null && index < registry.size())
			return registry.get(index);
		return null;
	}

	public void refresh() {
		this.registry.loadAsync(new Runnable[0]);
	}

	@Override
	public void onListChanged(@SuppressWarnings("rawtypes") List list) {
		// On an empty registry the reported range is 0 to -1.
		fireContentsChanged(this.registry, 0, getSize() - 1);
	}
}
