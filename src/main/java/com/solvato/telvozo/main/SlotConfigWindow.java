/*
 * Host dialog for the slot editor outside macOS. Its cancel calls cancelEdit, and its ok saves
 * through applySettings without closing.
 */
package com.solvato.telvozo.main;

import java.awt.Frame;

import telvozo.BaseDialog;

class SlotConfigWindow extends BaseDialog {

	private final SlotConfigDialog owner;

	SlotConfigWindow(SlotConfigDialog aowner, Frame parent) {
		super(parent);
		owner = aowner;
	}

	@Override
	public void cancel() {
		owner.cancelEdit();
	}

	@Override
	public void ok() {
		owner.applySettings();

	}
}
