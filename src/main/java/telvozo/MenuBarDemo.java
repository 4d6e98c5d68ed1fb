/*
 * A menu bar that prints each action event it receives, and prints one more line for the
 * show_shortcuts command. main only creates an instance and never puts it in a window.
 */
package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuBar;

public class MenuBarDemo extends JMenuBar implements ActionListener {


   public void actionPerformed (ActionEvent e) {
      System.out.println(e);

      if ( e.getActionCommand().equals("show_shortcuts")) {
        System.out.println("yo!");
      }

  } // actionPerformed


   /**
    * Main methode
    * @param args the command line arguments
    */
    public static void main(String[] args) {
      new MenuBarDemo ();
    }


}
