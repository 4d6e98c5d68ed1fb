/*
 * Every constructor runs the shared initFrame step, so each frame exits the application when
 * closed and opens at the screen origin sized 800 by 600.
 */
package telvozo;

import java.awt.GraphicsConfiguration;

import javax.swing.JFrame;

/**
 * MainFrame2 - frame that exits the application on close, sized 800x600
 * 
 */
public class MainFrame2 extends JFrame
{
  public MainFrame2() {
    super();
    initFrame();
  }

  public MainFrame2(GraphicsConfiguration arg0) {
    super(arg0);
    initFrame();
    // Only this constructor sets a title, and it does so after initFrame.
    setTitle( "Untitled JFrame" );
  }

  public MainFrame2(String arg0) {
    super(arg0);
    initFrame();
  }

  public MainFrame2(String arg0, GraphicsConfiguration arg1) {
    super(arg0, arg1);
    initFrame();
  }

  private void initFrame() {
    this.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
    this.setBounds( 0, 0, 800, 600 );
  }

}
