package com.solvato.telvozo.main;

import com.solvato.telvozo.prefs.SystemPreferences;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.swingx.JXPanel;

/**
 * The sampler grid: one {@link SampleSlotButton} per slot of the loaded bank, each wrapped in a
 * JXLayer with an {@link EditButtonLayerUI}. Holds the play_sample_N / stop_sample_N actions that
 * the key map and the global hotkeys use.
 */
public class SlotList extends JXPanel implements SampleSlotGrid, SlotEventListener {

	private static Logger logger = Logger.getLogger(SlotList.class.getName());

	final MainWindow owner;
	private final ArrayList<SampleSlotButton> buttons = new ArrayList<SampleSlotButton>();
	private final ArrayList<EditButtonLayerUI> layerUIs = new ArrayList<EditButtonLayerUI>();
	private final SampleFileTransferHandler transferHandler = new SampleFileTransferHandler();
	private int padding;

	public SlotList(MainWindow owner) {
		this.owner = owner;
		setOpaque(false);
		setFocusable(true);
		RubberBandSelector selector = new RubberBandSelector(this);
		addMouseListener(selector);
		addMouseMotionListener(selector);
		SlotEventDispatcher.getInstance().addListener(this);
		showPage(SystemPreferences.getInstance().gui_getSlotPadding());
	}

	public JComponent getViewComponent() {
		return this;
	}

	@Override
	public void loadBank(SampleBank bank, int cols, int rows, int space, Runnable... afterLoad) {
		build(bank, cols, rows, space);
		if (afterLoad != null) {
			for (Runnable task : afterLoad) {
				if (task != null)
					task.run();
			}
		}
	}

	@Override
	public void updateLayout(SampleBank bank, int cols, int rows, int space) {
		build(bank, cols, rows, space);
	}

	private void build(SampleBank bank, int cols, int rows, int space) {
		clear();
		ArrayList slots = bank.getSamples();
		setLayout(new GridLayout(Math.max(rows, 1), Math.max(cols, 1), space, space));
		ActionMap actions = getActionMap();
		boolean editMode = owner != null && owner.getMode() == AppMode.MODE_EDIT;
		for (int i = 0; i < slots.size() && i < cols * rows; i++) {
			SampleBankSlot slot = (SampleBankSlot) slots.get(i);
			SampleSlotButton button = new SampleSlotButton(slot);
			EditButtonLayerUI layerUI = new EditButtonLayerUI(button);
			layerUI.setActive(editMode);
			button.setLayerUI(layerUI);
			JXLayer layer = new JXLayer(button, layerUI);
			layer.setTransferHandler(transferHandler);
			buttons.add(button);
			layerUIs.add(layerUI);
			add(layer);
			actions.put(SlotAction.ACTION_PLAY_SAMPLE.key + i, new SlotKeyAction(i, MouseEvent.MOUSE_PRESSED));
			actions.put(SlotAction.ACTION_STOP_SAMPLE.key + i, new SlotKeyAction(i, MouseEvent.MOUSE_RELEASED));
		}
		logger.info("grid " + cols + "x" + rows + ": " + buttons.size() + " slots");
		revalidate();
		repaint();
	}

	private void clear() {
		for (EditButtonLayerUI layerUI : layerUIs) {
			EditButtonLayerUI.slotList.removeListSelectionListener(layerUI);
		}
		layerUIs.clear();
		buttons.clear();
		removeAll();
		getActionMap().clear();
	}

	public void resetView() {
		clear();
		revalidate();
		repaint();
	}

	/**
	 * Rebuilds every slot button from its slot.
	 */
	public void refresh() {
		for (SampleSlotButton button : buttons) {
			button.updateUI();
		}
		revalidate();
		repaint();
	}

	/**
	 * Sets the padding around the slots.
	 */
	public void showPage(int padding) {
		this.padding = padding;
		setBorder(BorderFactory.createEmptyBorder(padding, padding, padding, padding));
		revalidate();
		repaint();
	}

	public void saveState() {
		SystemPreferences.getInstance().gui_setSlotPadding(padding);
	}

	public void restoreState() {
		showPage(SystemPreferences.getInstance().gui_getSlotPadding());
	}

	public SampleSlotButton getButton(int nr) {
		return nr >= 0 && nr < buttons.size() ? buttons.get(nr) : null;
	}

	public SampleSlotButton getSlotAt(int nr) {
		return getButton(nr);
	}

	public SampleSlotButton getSlotButton(int nr) {
		return getButton(nr);
	}

	/**
	 * The layer of slot nr, whose view is the slot button.
	 */
	public EditButtonLayerUI getSlotPanel(int nr) {
		return nr >= 0 && nr < layerUIs.size() ? layerUIs.get(nr) : null;
	}

	public ArrayList getButtons() {
		return buttons;
	}

	public ArrayList getSlotButtons() {
		return buttons;
	}

	public ArrayList getSlots() {
		return buttons;
	}

	/**
	 * The slots shown in the grid, in slot order.
	 */
	public ArrayList getRegisteredSlots() {
		ArrayList slots = new ArrayList();
		for (SampleSlotButton button : buttons) {
			slots.add(button.getSlot());
		}
		return slots;
	}

	/**
	 * The slots selected for editing.
	 */
	public ArrayList getSelectedSlots() {
		ArrayList slots = new ArrayList();
		for (SampleSlotButton button : buttons) {
			if (EditButtonLayerUI.slotList.isSelectedIndex(button.getSlotNumber()))
				slots.add(button.getSlot());
		}
		return slots;
	}

	public JRootPane getRootContainer() {
		return SwingUtilities.getRootPane(this);
	}

	@Override
	public void onSlotEvent(SlotEvent event) {
		if (event.getType() == 5) {
			boolean editMode = event.getData() == AppMode.MODE_EDIT;
			for (EditButtonLayerUI layerUI : layerUIs) {
				layerUI.setActive(editMode);
			}
			repaint();
			return;
		}
		if (event.getSlot() == null)
			return;
		SampleSlotButton button = getButton(event.getSlot().getSlotNr());
		if (button == null || button.getSlot() != event.getSlot())
			return;
		if (event.getType() == 2) {
			// the slot stopped
			button.setSelected(false, true);
			if (button.getSlotUI() != null)
				button.getSlotUI().setPlaybackPosition(0);
		} else if ((event.getType() == 3 || event.getType() == 4) && button.getSlotUI() != null) {
			// the slot was (un)loaded: show its name, cover and time
			SampleSlotButtonUI ui = button.getSlotUI();
			if (ui.nameLabel != null)
				ui.nameLabel.setText(event.getSlot().getName());
			ui.refresh();
			ui.refreshTime();
		}
	}

	/**
	 * Key action of one slot: a press plays it, a release stops it. A held key repeats its press,
	 * which starts the slot only once.
	 */
	private class SlotKeyAction extends AbstractAction {

		final int nr;
		final int id;

		SlotKeyAction(int nr, int id) {
			this.nr = nr;
			this.id = id;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			SampleSlotButton button = getButton(nr);
			if (button != null && !(id == MouseEvent.MOUSE_PRESSED && button.isSelected())) {
				button.processMouseEvent(new MouseEvent(button, id, System.currentTimeMillis(), 0, 1, 1, 1, false));
			}
		}
	}
}
