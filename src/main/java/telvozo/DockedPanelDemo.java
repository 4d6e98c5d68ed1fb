/*
 * Manual test that shows a SampleBankSwitcher docked to the top of an 800 by 600 frame that exits
 * on close.
 */
package telvozo;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import net.miginfocom.swing.MigLayout;

public class DockedPanelDemo {
	public static void main(String[] args) {

		JFrame frame = new AppIconFrame("Test");
		frame.setSize(800, 600);
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

		SampleBankSwitcher switcher = new SampleBankSwitcher();

		// One filling, growing column and a trailing push row keep the docked switcher at the top,
		// with the free space below it.
		frame.setLayout(new MigLayout("", "[fill,grow]", "[]push"));
		frame.add(switcher, "dock north");

		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}
}
