/*
 * Opens a frame whose empty panel shows an AdaptivePopupMenu on right-click. First it calls
 * LicenceManager.activate and prints the result. The menu is then filled from the "popupmenu"
 * entry of Config, given three more items and an expand button. Choosing the Close item makes
 * PopupActionListener mark the menu to collapse when it is next shown.
 */
package telvozo;

import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class HeatMapDemo {

	  private Logger logger  = Logger.getLogger(getClass().getName());

	public HeatMapDemo() {


		JFrame frame = new JFrame ("HeatMap");

	    frame.setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);
		frame.setLocationRelativeTo(null);
	    frame.setSize( 600, 400 );

		boolean success = LicenceManager.activate( "SERIAL_PLACEHOLDER", "LICENCE_KEY_PLACEHOLDER" );
		System.out.println("serial ok = " + success);

		final AdaptivePopupMenu menu = new AdaptivePopupMenu();

		PopupActionListener menuActionListener = new PopupActionListener(this, menu);

		Config.getInstance().populateMenu( "popupmenu", menu, menuActionListener );

		// Only the Close item gets the action listener here; the other two items are added without
		// one.
		MenuItem addFile = new MenuItem( "Add File", true );
		MenuItem add2that = new MenuItem( "Close", false );
		add2that.addActionListener(menuActionListener);
		MenuItem quit = new MenuItem( "Quit", true );
		  menu.add(addFile);
		  menu.add(add2that);
		  menu.add(quit);

		  menu.addExpandButton();

		JPanel p = new JPanel();
		p.addMouseListener(new PopupMouseAdapter(this, menu));
		frame.add(p);


	    frame.setVisible (true);
	}

	public static void main(String[] args) {
		new HeatMapDemo();
	}
}
