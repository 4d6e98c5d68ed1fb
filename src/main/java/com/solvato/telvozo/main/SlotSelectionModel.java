/*
 * Selection model whose slot count comes from the MainWindow grid's registered slots, with a null
 * list counting as zero.
 */
package com.solvato.telvozo.main;

import java.util.ArrayList;

import javax.swing.DefaultListSelectionModel;

public class SlotSelectionModel extends DefaultListSelectionModel {

	public int getSlotCount() {
		ArrayList slotList = MainWindow.getInstance().getSamplerGrid().getRegisteredSlots();
		return slotList == null ? 0 : slotList.size();
	}

	
	
}
