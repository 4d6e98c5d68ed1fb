/*
 * Builds a window whose MigLayout panel holds a "Screenshot" button followed by 400 GridButton
 * instances, and shows it from the constructor. A click on the Screenshot button goes through
 * GridActionListener to onScreenshot, which has an empty body.
 */
package telvozo;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class ButtonGridDemo extends JPanel {


   /**
    * Constructor
    */
   public ButtonGridDemo () {

      AppIconFrame frame	= new AppIconFrame("Test");
      frame.setSize(800,600);
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	frame.add(this);


      JButton button = new JButton("Screenshot");
		button.addActionListener(new GridActionListener(this));

      // The push gaps on both sides of the column and row constraints centre the content within
      // the panel.
      setLayout(	new MigLayout("",		//Layout Constraints
				"push[]push",		//Column constraints
				"push[]push")); 	//Row constraints

		add( button );

		for ( int i =0; i < 20*20; i ++) {
			String constraintSpec = "";
			// Every tenth index gets the wrap constraint, so the row ends after that button:
			// button 0 ends the first row, next to Screenshot, and buttons 1 to 10 fill the
			// second.
			if (i % 10 == 0) {
				constraintSpec = "wrap";
			}
			else{
				constraintSpec = "";
			}
			add( new GridButton(this, "Button "+i+1 ), constraintSpec );
		}

		// Centering and showing come last, once all children are added, so the frame first appears
		// with its full content.
		frame.setLocationRelativeTo(null);
      frame.setVisible(true);
   }


	public void onScreenshot(){

	}


   /**
    * Main Method.
    *
    * @param args the arguments from the console handed over to the starting process.
    */
   public static void main ( String[] args ){
     new ButtonGridDemo ();
   }
}
