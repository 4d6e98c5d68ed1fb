package telvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.JTextComponent;

/**
 * EditPopupMenu - Text editing popup menu. Handles undo, cut, copy, paste,
 * delete and select all.
 * 
 */
public class EditPopupMenu extends JPopupMenu implements ActionListener, PopupMenuListener
{

  private JMenuItem     undoItem      = null, cutItem = null, copyItem = null, pasteItem = null, deleteItem = null, selectAllItem = null;
  private JTextComponent textComponent;

  /**
   * <p>
   * Retrieves text component associated with this popup
   * </p>
   * 
   * @return
   */

  public JTextComponent getTextComponent() {
    return textComponent;
  }

  /**
   * <p>
   * Sets Text Component associated with this popup
   * </p>
   * 
   * @param textComponent
   */
  public void setTextComponent( JTextComponent textComponent ) {
    this.textComponent = textComponent;
  }

  /**
   * <p>
   * Creates an empty popup menu
   * </p>
   */
  public EditPopupMenu() {
    super();
  }

  /**
   * <p>
   * Constructor
   * </p>
   * 
   * @param textComponent
   */
  public EditPopupMenu( JTextComponent textComponent ) {
    // Only this constructor builds the items; the others leave the menu empty and item fields
    // null.
    this.textComponent = textComponent;
    buildMenu();
  }

  /**
   * <p>
   * Construct with display label
   * </p>
   * 
   * @param label
   */
  public EditPopupMenu( String label ) {
    super( label );
  }

  /**
   * <p>
   * Handles events triggered by menu
   * </p>
   */
  public void actionPerformed( ActionEvent e ) {
    String selectedAction = e.getActionCommand();
    // A null action command throws here; undo does nothing even though its item is enabled.
    if ( selectedAction.equals( "undo" ) ) {
      // undo is not implemented
    } else if ( selectedAction.equals ( "copy" ) ) {
      textComponent.copy();
    } else if ( selectedAction.equals ( "cut" ) ) {
      textComponent.cut ();
    } else if ( selectedAction.equals ( "delete" ) ) {
      textComponent.replaceSelection( "" );
    } else if ( selectedAction.equals ( "paste" ) ) {
      textComponent.paste ();
    } else if ( selectedAction.equals ( "select_all" ) ) {
      textComponent.selectAll ();
    }
  }

  /**
   * <p>
   * Construct menu Items
   * </p>
   */
  public void buildMenu() {
    // Labels come from SwingUtil.labels keyed by the same strings as the action commands that
    // actionPerformed compares; paste's label is stored there under insert.
    undoItem = new JMenuItem ( (String) SwingUtil.labels.get ( "undo" ) );
    undoItem.setAccelerator ( KeyStroke.getKeyStroke( KeyEvent.VK_Z,
        InputEvent.CTRL_MASK ) );
    undoItem.setActionCommand ( "undo" );
    undoItem.addActionListener ( this );

    cutItem = new JMenuItem ( (String) SwingUtil.labels.get("cut") );
    cutItem.setAccelerator ( KeyStroke.getKeyStroke ( KeyEvent.VK_X,
        InputEvent.CTRL_MASK ) );
    cutItem.setActionCommand ( "cut" );
    cutItem.addActionListener ( this );

    copyItem = new JMenuItem ( (String) SwingUtil.labels.get ( "copy" ) );
    copyItem.setAccelerator ( KeyStroke.getKeyStroke ( KeyEvent.VK_C,
        InputEvent.CTRL_MASK ) );

    copyItem.setActionCommand ( "copy" );
    copyItem.addActionListener ( this );

    pasteItem = new JMenuItem ( (String) SwingUtil.labels.get ( SwingUtil.INSERT_KEY ) );
    pasteItem.setAccelerator ( KeyStroke.getKeyStroke( KeyEvent.VK_V,
        InputEvent.CTRL_MASK ) );
    pasteItem.setActionCommand ( "paste" );
    pasteItem.addActionListener ( this );

    deleteItem = new JMenuItem ( (String) SwingUtil.labels.get("delete") );
    deleteItem.setAccelerator ( KeyStroke.getKeyStroke ( KeyEvent.VK_DELETE, 0 ) );
    deleteItem.setActionCommand ( "delete" );
    deleteItem.addActionListener(this);
    
    selectAllItem = new JMenuItem ( (String) SwingUtil.labels.get( "select_all" ) );
    selectAllItem.setAccelerator ( KeyStroke.getKeyStroke ( KeyEvent.VK_A, InputEvent.CTRL_MASK ) );
    selectAllItem.setActionCommand ( "select_all" );
    selectAllItem.addActionListener(this);
    
    add(undoItem);
    addSeparator();
    add(cutItem);
    add(copyItem);
    add(pasteItem);
    add(deleteItem);
    addSeparator();
    add(selectAllItem);
    // The menu listens to itself so item states are refreshed each time it opens.
    addPopupMenuListener(this);
  }

  /**
   * <p>
   * Configures menu to show only available options
   * </p>
   */
  public void popupMenuWillBecomeVisible(PopupMenuEvent arg0) {
    // Copy, cut and delete need a selection; paste, select all and undo stay enabled either way.
    // This needs a text component and built items.
    if (textComponent.getSelectedText() == null) {
      copyItem.setEnabled(false);
      cutItem.setEnabled(false);
      deleteItem.setEnabled(false);
      pasteItem.setEnabled(true);
      selectAllItem.setEnabled(true);
      undoItem.setEnabled(true);
    } else {
      copyItem.setEnabled(true);
      cutItem.setEnabled(true);
      deleteItem.setEnabled(true);
      pasteItem.setEnabled(true);
      selectAllItem.setEnabled(true);
      undoItem.setEnabled(true);
    }      
  }

  /**
   * <p>
   * Unimplemented
   * </p>
   * 
   * @param arg0
   */
  public void popupMenuWillBecomeInvisible( PopupMenuEvent arg0 ) {
  }

  /**
   * <p>
   * Unimplemented
   * </p>
   * 
   * @param arg0
   */
  public void popupMenuCanceled( PopupMenuEvent arg0 ) {
  }

}
