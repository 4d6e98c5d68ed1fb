/*
 * Loads the bank chosen on a selected switch into the main window, or loads no bank when the
 * chosen item is null.
 */
package telvozo;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBank;

/**
 * Loads the bank newly chosen on a selected switch into the main window.
 */
class BankSelectListener implements SelectionListener {
    final SampleChoice b;
    final SampleBankSwitcher owner;
    BankSelectListener( SampleBankSwitcher owner, SampleChoice b ) { this.owner = owner; this.b = b; }
	
    @Override
    public void onSelectionChanged( WidgetItem widgetItem, boolean selected ) {
	// Deselection events are ignored. A non-null item is loaded only while switch b is itself
	// selected, and it must be a SampleBank for the cast to succeed.
	if ( selected ) {
	    if (widgetItem == null ) {
		MainWindow.getInstance().loadSampleBank( null, new Runnable[0] );
	    } else 
		if ( b.isSelected() ) {
		    SampleBank sb = (SampleBank)  widgetItem;
		    MainWindow.getInstance().loadSampleBank( sb, new Runnable[0] );
		} 
	}
    }
}
