/*
 * Hands the key combinations to the tree's collapseAll and expandAll, which walk every node from
 * the model's root, and picks the event type and modifier by platform as HC_OS reports it.
 */
package telvozo;

import com.solvato.util.HC_OS;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Collapses or expands all nodes on Cmd/Ctrl with '-' or '+'. */
class TreeZoomKeyListener extends KeyAdapter
{
  final ThemedTree tree;
  
  TreeZoomKeyListener (ThemedTree themedTree)
  {
    tree = themedTree;
  }
  
  public void keyPressed (KeyEvent p_KeyEvent)
  {
    // On macOS the check runs on key presses with the Command (meta) key held.
    if (HC_OS.isMacOSX ())
    {
      if (p_KeyEvent.getKeyChar () == '-')
      {
        if (p_KeyEvent.isMetaDown ())
        {
          tree.collapseAll ();
        }
      }
      
      if (p_KeyEvent.getKeyChar () == '+')
      {
        if (p_KeyEvent.isMetaDown ())
        {
          tree.expandAll ();
        }
      }
    }
  }
  
  public void keyTyped (KeyEvent p_KeyEvent)
  {
    // Elsewhere the same characters act on typed keys with Control held, so on each platform only
    // one of the two handlers responds.
    if (!HC_OS.isMacOSX ())
    {
      if (p_KeyEvent.getKeyChar () == '-')
      {
        if (p_KeyEvent.isControlDown ())
        {
          tree.collapseAll ();
        }
      }
      
      if (p_KeyEvent.getKeyChar () == '+')
      {
        if (p_KeyEvent.isControlDown ())
        {
          tree.expandAll ();
        }
      }
    }
  }
}
