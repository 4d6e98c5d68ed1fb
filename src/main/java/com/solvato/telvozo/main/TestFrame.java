/*
 * Standalone test window: main creates a centered 800x600 frame holding this empty panel, and
 * closing the frame exits the JVM.
 */
package com.solvato.telvozo.main;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class TestFrame extends JPanel {
	private JFrame frame;
	public TestFrame() {
		
		frame = new JFrame("Test");
		frame.setSize(800, 600);
		frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		frame.add( this );
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}

	public static void main(String[] args) {
		new TestFrame();

	}

}
