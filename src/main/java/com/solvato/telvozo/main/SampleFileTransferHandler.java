/*
 * Drag-and-drop handler for slot buttons wrapped in a JXLayer. A dragged slot is swapped with the
 * target slot and the bank is reloaded. A file list sets audio files as the target slot's sample
 * and image files as its picture. Drags start from a slot as move-only transfers that carry that
 * slot object.
 */
package com.solvato.telvozo.main;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.InputEvent;
import java.io.File;
import java.io.IOException;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

import org.jdesktop.jxlayer.JXLayer;

import com.solvato.model.licensing.AudioEngine;

import telvozo.FileUtils3;

public class SampleFileTransferHandler extends TransferHandler {

	private Logger log = Logger.getLogger(getClass().getName());
	
	/**
	 * Both extension lists are read once per handler. Lookups lower-case the dropped file's
	 * extension, so only lower-case entries here can match.
	 */
	private AbstractSet audioExtensions = AudioEngine.getSupportedAudioFiles();
	private List imageExtensions = Arrays.asList("png", "jpeg", "jpg", "gif", "bmp");
	
	@Override
	public boolean canImport(JComponent comp, DataFlavor[] transferFlavors) {
		// Only JXLayer targets accept, and only when a file list or the slot flavor is offered. A
		// plain text drag, for example, is refused.
		if(comp instanceof JXLayer) {
			for(DataFlavor flavor: transferFlavors) {
				if(flavor.equals(DataFlavor.javaFileListFlavor)) {
					return true;
				} else if(flavor.equals(SampleBankSlotTransferable.flavor)) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	
	
	@Override
	public boolean importData(JComponent component, Transferable transferable) {
		// Assumes the layer wraps a SampleSlotButton, the same assumption createTransferable
		// makes.
		JXLayer layer = (JXLayer)component;
		SampleSlotButton button = (SampleSlotButton)layer.getView();
		SampleBankSlot slot = button.getSlot();
		SampleBankSlot sourceSlot = null; 
		// The slot flavor is tested first, so a transfer offering both flavors is handled as a
		// slot swap.
		if(transferable.isDataFlavorSupported(SampleBankSlotTransferable.flavor)) {
			try {
				sourceSlot = (SampleBankSlot) transferable.getTransferData(SampleBankSlotTransferable.flavor);
			} catch (UnsupportedFlavorException e) {
				log.log(Level.WARNING, "", e);
			} catch (IOException e) {
				log.log(Level.WARNING, "", e);
			}
			if(sourceSlot!=null && slot!=null) {
				// A slot dropped on the slot with the same number does nothing. The bank is
				// reloaded only when swapSlots reports success.
				if(sourceSlot.getSlotNr()!=slot.getSlotNr()) {
					if(SampleBankManager.getInstance().swapSlots(sourceSlot, slot)) {
						MainWindow.getInstance().loadCurrentBank();
					}
				}
			} 
		} else if(transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
			List<File> droppedFiles = null;
			try {
				droppedFiles = (List<File>)transferable.getTransferData(DataFlavor.javaFileListFlavor);
				// Files are applied in order to the same slot, so when two audio files are dropped
				// the later one ends up as the sample. Files with other extensions are skipped.
				for(File file: droppedFiles) {
					String extension = FileUtils3.extensionOf(file.getAbsolutePath());
					if(audioExtensions.contains(extension.toLowerCase())) {
						slot.setSampleFile(file.getAbsolutePath());
						// Slot data is loaded right after the new sample path is set.
						SampleBankManager.getInstance().loadSlotData(slot, true);
					} else if(imageExtensions.contains(extension.toLowerCase())) {
						slot.setSampleImage(file.getAbsolutePath());
						button.setImage(file.getAbsolutePath());
						button.refreshUI();						
					}
				}

			} catch (UnsupportedFlavorException e) {
				log.log(Level.WARNING, "", e);
			} catch (IOException e) {
				log.log(Level.WARNING, "", e);
			}
		}
		// Returns true in every case, including when nothing was applied or reading the transfer
		// data failed.
		return true;
	}

	@Override
	public int getSourceActions(JComponent c) {
		return MOVE;
	}

	@Override
	public void exportAsDrag(JComponent comp, InputEvent e, int action) {
		System.out.println("exportasdrag");
		super.exportAsDrag(comp, e, action);
	}

	@Override
	protected void exportDone(JComponent source, Transferable data, int action) {
		System.out.println("export done");
		super.exportDone(source, data, action);
	}

	@Override
	public Transferable createTransferable(JComponent component) {
		JXLayer layer = (JXLayer)component;
		SampleSlotButton button = (SampleSlotButton)layer.getView();
		// The transferable carries the slot object that importData later reads back through
		// SampleBankSlotTransferable.flavor.
		return new SampleBankSlotTransferable(button.getSlot());
	}
	
}
