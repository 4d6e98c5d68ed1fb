package com.solvato.telvozo.main;

import com.solvato.telvozo.prefs.SystemPreferences;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

/**
 * One cell of the sampler grid: shows a {@link SampleBankSlot} through {@link SampleSlotButtonUI}
 * and plays or stops it when pressed. It is selected while its slot plays.
 */
public class SampleSlotButton extends ColoredButton {

	private SampleBankSlot slot;
	private Color pressedBackground;
	private double progress;
	private EditButtonLayerUI layerUI;

	public SampleSlotButton(SampleBankSlot slot) {
		super();
		this.slot = slot;
		setLayout(new MigLayout("ins 4, hidemode 3, flowy", "[grow, center]", "[][grow][grow][]"));
		setFocusable(false);
		setRolloverEnabled(true);
		updateUI();
	}

	/**
	 * The slot UI needs the slot, so it is installed once the slot is set.
	 */
	@Override
	public void updateUI() {
		if (slot == null) {
			super.updateUI();
		} else {
			setUI(new SampleSlotButtonUI());
		}
	}

	/**
	 * A press plays the slot, or stops it when it plays in start/stop mode. A release without a
	 * mouse button (MIDI or a key mapped to stop) stops it. Nothing plays in edit mode or from an
	 * empty slot.
	 */
	@Override
	public void processMouseEvent(MouseEvent e) {
		super.processMouseEvent(e);
		if (slot == null || MainWindow.getInstance().getMode() == AppMode.MODE_EDIT)
			return;
		SampleBankManager manager = SampleBankManager.getInstance();
		if (e.getID() == MouseEvent.MOUSE_PRESSED && !SwingUtilities.isRightMouseButton(e)) {
			if (!slot.isSlotLoaded())
				return;
			if (isSelected() && slot.getPlayMode() == SampleBankSlot.PLAYMODE_START_STOP) {
				manager.stopSlotPlayback(slot);
				return;
			}
			if (slot.isStopAllSamplesOnPlayback() || slot.getPlayMode() != SampleBankSlot.PLAYMODE_START_STOP) {
				for (SampleSlotButton other : (ArrayList<SampleSlotButton>) manager.getSlotButtons()) {
					if (other != this && other.isSelected())
						manager.stopSlotPlayback(other.getSlot());
				}
			}
			manager.playSlot(slot);
		} else if (e.getID() == MouseEvent.MOUSE_RELEASED && e.getButton() == MouseEvent.NOBUTTON) {
			if (isSelected())
				manager.stopSlotPlayback(slot);
		}
	}

	public void simulateClick() {
		processMouseEvent(new MouseEvent(this, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 1, 1, 1,
				false));
	}

	public SampleBankSlot getSlot() {
		return slot;
	}

	public void setSlot(SampleBankSlot slot) {
		this.slot = slot;
		updateUI();
	}

	public int getSlotNumber() {
		return slot.getSlotNr();
	}

	public SampleSlotButtonUI getSlotUI() {
		return getUI() instanceof SampleSlotButtonUI ? (SampleSlotButtonUI) getUI() : null;
	}

	public EditButtonLayerUI getLayerUI() {
		return layerUI;
	}

	void setLayerUI(EditButtonLayerUI layerUI) {
		this.layerUI = layerUI;
	}

	/**
	 * The edit toggle painted over this slot.
	 */
	public JToggleButton getToggle() {
		return layerUI == null ? null : layerUI.getEditButton();
	}

	public void refreshUI() {
		if (getSlotUI() != null)
			getSlotUI().refresh();
	}

	/**
	 * Shows the given image file as the slot's cover.
	 */
	public void setImage(String imageFile) {
		slot.setSampleImage(imageFile);
		if (getSlotUI() != null)
			getSlotUI().updateCover();
	}

	public String getSampleName() {
		SampleSlotButtonUI ui = getSlotUI();
		return ui == null || ui.nameLabel == null ? null : ui.nameLabel.getText();
	}

	public boolean isHovered() {
		return getModel().isRollover();
	}

	public boolean isShowSampleName2() {
		return SystemPreferences.getInstance().isShowSampleName();
	}

	public boolean isShowSlotNumber2() {
		return SystemPreferences.getInstance().isShowSlotNumber();
	}

	public Color getPressedBackground() {
		return pressedBackground != null ? pressedBackground : getBackground();
	}

	public void setPressedBackground(Color pressedBackground) {
		if (pressedBackground == null)
			return;
		Color old = this.pressedBackground;
		this.pressedBackground = pressedBackground;
		firePropertyChange("backgroundPressed", old, pressedBackground);
	}

	public Color getDarkBackground() {
		return getBackgroundShade();
	}

	public Color getDarkPressedBackground() {
		return getPressedBackground().darker().darker().darker();
	}

	public double getProgress() {
		return progress;
	}

	/**
	 * Progress in percent of the sample's end time.
	 */
	public void setProgress(double progress) {
		double old = this.progress;
		this.progress = progress;
		firePropertyChange("progress_changed", old, progress);
	}
}
