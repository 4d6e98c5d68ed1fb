/*
 * Panel with a name field and column and row spinners for the current sample bank. refresh()
 * copies the manager's current bank into the controls, and it runs on slot events of type 8 and
 * when the pane expands. Spinner changes go through stateChanged, which resizes the bank by adding
 * or removing slots at the end and then re-lays out the sampler. Name edits go through
 * BankNameListener, which reads the package-visible bank, editable and nameField fields directly.
 */
package telvozo;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBank;
import com.solvato.telvozo.main.SampleBankManager;
import com.solvato.telvozo.main.SlotEvent;
import com.solvato.telvozo.main.SlotEventDispatcher;
import com.solvato.telvozo.main.SlotEventListener;
import com.solvato.telvozo.main.SlotPanel;
import com.solvato.telvozo.main.Theme;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class SampleBankSettingsPanel extends SlotPanel implements SlotEventListener,
	ChangeListener
{
	private Config config;
	/**
	 * Package-visible so that BankNameListener can read the typed text.
	 */
	SearchField2 nameField;
	private JXPanel bankPanel;
	private JXPanel sizePanel;
	private SpinnerField colsSpinner;
	private SpinnerField rowsSpinner;
	/**
	 * The bank last loaded by refresh(). BankNameListener renames this bank, while stateChanged
	 * resizes whichever bank the manager currently reports.
	 */
	SampleBank bank;
	/**
	 * When false, both the name listener and stateChanged leave the bank untouched; only the
	 * controls change.
	 */
	boolean editable;
	
	/**
	 * Set while refresh() copies the bank's values into the controls, so that
	 * stateChanged ignores the resulting spinner events.
	 */
	private boolean updating = false;
	
	public SampleBankSettingsPanel(boolean editable)
	{
		this.editable = editable;
		config = Config.getInstance();
		buildControls();
		registerListeners();
	}
	
	private void buildControls()
	{
		// The name field takes the growing first column; the second column does not grow.
		bankPanel = new JXPanel(new MigLayout("ins 0 ","[fill,grow][grow 0]","[]"));
		bankPanel.setOpaque(false);
		
		// Initialize Name field
		
		if (!HC_OS.isMacOSX())
			bankPanel.setBorder(BorderUtils.createTitledBorder(Config.getInstance().lookup("dialog[@id='slot_configuration']/generalsamplebank/jlabel[@id='samplebank_name']/text"),bankPanel,Color.lightGray));
		else
			bankPanel.setBorder(BorderUtils.createTitledBorder(Config.getInstance().lookup("dialog[@id='slot_configuration']/generalsamplebank/jlabel[@id='samplebank_name']/text"),bankPanel,Theme.tealColor));
		
		nameField = new ToggleablePanel();                          
		nameField.setClearButtonEnabled(true);
		nameField.setPlaceholder("no Samplebank");
		bankPanel.add(nameField);
		
		// Initialize Size: Columns x Rows field
		
		sizePanel = new JXPanel();
		sizePanel.setForeground(Color.lightGray);
		sizePanel.setOpaque(false);
		
		if (!HC_OS.isMacOSX())
			sizePanel.setBorder(BorderUtils.createTitledBorder(Config.getInstance().lookup("dialog[@id='slot_configuration']/generalsamplebank/banksize/jlabel[@id='size']/text"),sizePanel,Color.lightGray));
		else
			
			sizePanel.setBorder(BorderUtils.createTitledBorder(Config.getInstance().lookup("dialog[@id='slot_configuration']/generalsamplebank/banksize/jlabel[@id='size']/text"),sizePanel,Theme.tealColor));
		
		SmallThemedCheckBox colsLabel = new SmallThemedCheckBox(Config.getInstance().lookup("samplebank/jlabel[@id='layout']/l_cols"));                          
		SmallThemedCheckBox rowsLabel = new SmallThemedCheckBox(Config.getInstance().lookup("samplebank/jlabel[@id='layout']/l_rows"));
		
		// Initialize Colums x Rows spinners
		
		colsSpinner = new ThemedSpinner(new SpinnerNumberModel(4, 1, 16, 1));
		// Both spinners start at 4 and are limited to 1..16 in steps of 1. Each change from either
		// spinner reaches stateChanged.
		colsSpinner.addChangeListener(this);
		SmallThemedCheckBox xLabel = new SmallThemedCheckBox("x");
		
		rowsSpinner = new ThemedSpinner(new SpinnerNumberModel(4, 1, 16, 1));
		rowsSpinner.addChangeListener(this);
		
		// Add components
                        
		sizePanel.setLayout(new MigLayout("ins 0 ", "push[][][]push","[]"));
		// The first row holds the labels, with rowsLabel skipping the "x" column so it sits above
		// rowsSpinner. The spinners and "x" follow on a new row.
		sizePanel.add(colsLabel,"");
		sizePanel.add(rowsLabel,"skip 1");
		sizePanel.add(colsSpinner,"newline, w 0:pref:pref ");
		sizePanel.add(xLabel,"");
		sizePanel.add(rowsSpinner,"w 0:pref:pref");
		
		// flowy stacks the name and size panels vertically in one growing column.
		setLayout(new MigLayout("flowy , hidemode 2",
			"[fill,grow]", "[]"));
		setOpaque(false);
		
		add(bankPanel,"wmin 0");
		add(sizePanel,"wmin 0 ,");
	}
	
	private void registerListeners()
	{
		SlotEventDispatcher.getInstance().addListener(this);
		nameField.addTextChangeListener(new BankNameListener(this));
	}
	
	/**
	 * Resizes the current bank to the spinner values and updates the sampler layout.
	 */
	@Override
	public void stateChanged(ChangeEvent e)
	{
		// Spinner events raised while refresh() is copying values are dropped here.
		if (updating) return;
		SpinnerField source = (SpinnerField) e.getSource();
		// The total is capped at 64 slots. For example, 16 columns by 4 rows is 64 and is
		// accepted, but raising rows to 5 gives 80, so the changed spinner steps back to 4. That
		// setValue fires a new event, which decrements again until the product fits.
		if ((rowsSpinner.getIntValue() * colsSpinner.getIntValue()) > 64)
		{
			source.setValue(source.getIntValue() - 1);
			return;
		}
		SampleBankManager manager = SampleBankManager.getInstance();
		SampleBank bank = manager.getCurrentBank();
		// Without a current bank there is nothing to resize.
		if (bank == null) return;
		int newSlotCount = rowsSpinner.getIntValue() * colsSpinner.getIntValue();
		int oldSlotCount = bank.getRows() * bank.getCols();
		// If the spinners already match the bank's size, the method stops here.
		if (bank.getRows() == rowsSpinner.getIntValue() && bank.getCols() == colsSpinner.getIntValue()) return;
		// In a read-only panel the spinners move but the bank keeps its size.
		if (!editable) return;
		// Update bank layout
		bank.setRows(rowsSpinner.getIntValue());
		bank.setCols(colsSpinner.getIntValue());
		// Growing appends slots at indices from the old count to new count minus 1; going from 4x4
		// to 4x5 adds indices 16 to 19.
		if (newSlotCount > oldSlotCount) // add more slots
		{
			for (int index = oldSlotCount; index < newSlotCount; index++)
				bank.addSampleBankSlot(index);
		}
		if (newSlotCount < oldSlotCount) // remove slots
		{
			// Shrinking removes slots from the end downward; going from 16 to 12 removes indices
			// 15, 14, 13 and 12 in that order.
			for (int index = oldSlotCount; index > newSlotCount; index--)
				bank.removeSampleBankSlot(index - 1);
		}
		// Update player
		MainWindow.getInstance().getSampler().updateLayout(bank, bank.getCols(),bank.getRows(), bank.getSlotSpace());
	}
	
	@Override
	public void setSlots(ArrayList slots)
	{
	}
	
	@Override
	public void setActive(boolean active)
	{
		// The name field and both spinners are always enabled or disabled together.
		nameField.setEnabled(active);
		colsSpinner.setEnabled(active);
		rowsSpinner.setEnabled(active);
	}
	
	@Override
	public void refresh()
	{
		updating = true;
		// Caches the manager's current bank, which BankNameListener later renames.
		bank = SampleBankManager.getInstance().getCurrentBank();
		if (bank == null)
		{
			nameField.setText(null);
			return;
		}
		nameField.setText(bank.getName());
		// The change events from these setValue calls are ignored because updating is set.
		colsSpinner.setValue(bank.getCols());
		rowsSpinner.setValue(bank.getRows());
		updating = false;
	}

	public SearchField2 getNameField()
	{
		return nameField;
	}

	public SpinnerField getColsSpinner()
	{
		return colsSpinner;
	}

	public SpinnerField getRowsSpinner()
	{
		return rowsSpinner;
	}

	@Override
	public void onSlotEvent(SlotEvent slotEvent)
	{
		// Only slot events of type 8 reload the bank values; all other types are ignored.
		if (slotEvent.getType() == 8)
			refresh();
	}
}
