/*
 * Standalone window that fills an 800 by 600 frame with a SampleBankPanel, with no insets, and
 * exits the program when it is closed.
 */
package telvozo;

import com.solvato.telvozo.main.Theme;

import javax.swing.JFrame;

import net.miginfocom.swing.MigLayout;

public class MainFrame extends JFrame {

	public MainFrame() {
		setSize(800, 600);
		
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		SampleBankPanel sampleBankPanel = new SampleBankPanel();
		getContentPane().setLayout(new MigLayout("ins 0", "[fill,grow]", "[fill,grow]"));
		add(sampleBankPanel, "grow");
		
		setLocationRelativeTo(null);
		setVisible(true);
		
		// The panel is refreshed only after the frame has been shown.
		sampleBankPanel.refresh();
	}

	public static void main(String[] args) {
		Theme.getInstance().applyLookAndFeel();
		
		MainFrame mainFrame = new MainFrame();
	}
}
