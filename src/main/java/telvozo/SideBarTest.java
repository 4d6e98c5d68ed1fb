/*
 * Manual test that shows a SamplebankSidebar with no owner in a 259 by 500 frame, then loads a
 * default sample bank into it.
 */
package telvozo;

import com.solvato.telvozo.main.Theme;
import com.solvato.telvozo.main.SampleBank;
import com.solvato.telvozo.main.SampleBankManager;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class SideBarTest{
	
	public static void main(String[] args) {
		// The theme is applied before any component is created, so the sidebar is built with its
		// styling.
		Theme.getInstance().applyLookAndFeel();

		SamplebankSidebar sidebarPanel = new SamplebankSidebar(null);
		
		JFrame testFrame = new JFrame("Test");
		testFrame.setSize(259, 500);
		testFrame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

		testFrame.add(sidebarPanel);
		
		testFrame.setLocationRelativeTo(null);
		testFrame.setVisible(true);
		
		SampleBank sampleBank = SampleBankManager.getInstance().createDefaultBank();
		// The bank is set only after the frame is visible, so the sidebar is filled while it is
		// already on screen.
		sidebarPanel.setBank(sampleBank);
	}

}
