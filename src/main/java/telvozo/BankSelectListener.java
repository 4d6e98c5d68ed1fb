package telvozo;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBank;

/**
 * Loads a bank into the main window, but only for changes made by the user.
 */
class BankSelectListener implements SelectionListener {
    final SampleChoice b;
    final SampleBankSwitcher owner;
    BankSelectListener( SampleBankSwitcher owner, SampleChoice b ) { this.owner = owner; this.b = b; }
	
    @Override
    public void selectionChanged( WidgetItem widgetItem, boolean isUserInteraction ) {
	if ( isUserInteraction ) {
	    // A null item clears the loaded bank by passing null.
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
