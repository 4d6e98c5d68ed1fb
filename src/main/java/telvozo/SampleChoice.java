/*
 * Combo-style switch that shows a sample bank and carries an index. It can also show a check icon
 * bound to an action, and it remembers that action while the icon is off.
 */
package telvozo;

import javax.swing.Action;
import javax.swing.Icon;

public class SampleChoice extends ChooserCombo {

	/**
	 * Static, so every switch shows the same icon instance.
	 */
	private static Icon checkIcon = new CircleIcon();
	private Icon currentIcon;
	private int index;
	private Action boundAction;

    public SampleChoice(int idx) {
        super();
        index = idx;
        currentIcon = getIcon();
        setText( "-- Choose --");
    }

    public void choose( String s ) {
        selectByWidgetID( s );
    }


	public int getIndex() { return index; }
    
	public void setIndex( int idx ) {
		index = idx;
	}

	/**
	 * Enabling shows the check icon, binds the action and remembers it in boundAction. Disabling
	 * clears the icon and its action but keeps boundAction.
	 */
	public void setSwitchEnabled( boolean selected, Action chooserAction ) {
		if ( selected ) {
			setIcon( checkIcon );
			setIconAction( chooserAction );
			boundAction = chooserAction;
		} else {
			setIcon( null );
			setIconAction( (Action) null );
		}
	}

	/**
	 * Trace: setSwitchEnabled(true, a) binds a; setActivated(false) stores a in boundAction and
	 * clears the icon. A later setActivated(true) finds no icon action, so it reuses a from
	 * boundAction.
	 */
	public void setActivated( boolean activated ) {
		Action action = getIconAction();
		if ( action != null ) boundAction = action;
		setSwitchEnabled( activated, boundAction );
	}

	/** The bank shown by this switch, or null. */
	public WidgetItem getBank() {
		return getSelectedItem();
	}

	public void setBank( WidgetItem bank ) {
		setSelectedItem( bank );
	}

	public void setBank( WidgetItem bank, boolean asSelection ) {
		setSelectedItem( bank, asSelection );
	}
}
