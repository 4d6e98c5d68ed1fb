package telvozo;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

/**
 * Abstract base class for dialogs that may be displayed as sheets.
 * 
 */
public abstract class BaseSheetDialog extends JDialog {

  public static final String EXECUTE_COMMAND = "execute";

  public static final String CLOSE_COMMAND = "close";

  protected Logger logger = Logger.getLogger(getClass().getName());

  /**
   * Static, so the setting is shared by all sheet dialogs.
   */
  private static boolean sheetMode = false, savedSheetSetting = false;

  /**
   * Constructor
   * 
   * @param dj parent
   */
  public BaseSheetDialog(Dialog dj) {
    super(dj);
  }

  /**
   * Constructor
   * 
   * @param jf parent
   */
  public BaseSheetDialog(Frame jf) {
    super(jf);
  }

  /**
   * Constructor
   * 
   * @param jf parent
   * @param title default title
   */
  public BaseSheetDialog(Frame jf, String title) {
    super(jf);
    setTitle(title);
  }

  /**
   * Constructor
   * 
   * @param parent parent
   * 
   */
  public BaseSheetDialog(Window parent) {
    super(parent);
    logger.info("Not yet implmeneted rifht!");
  }

  /**
   * Constructor using the main frame as parent
   * 
   */
  public BaseSheetDialog() {
    // MainFrames.getMainFrame must be ready before this constructor runs.
    super(MainFrames.getMainFrame());
  }

  /**
   * Bind keys to dialog
   * 
   */
  private void bindKeys() {
    getRootPane().getActionMap().put(EXECUTE_COMMAND, new OkSheetAction(this));

    getRootPane().getActionMap().put(CLOSE_COMMAND,
        new CancelSheetAction(this));

    // link the esc keystroke to the cancel action
    getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
        KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), CLOSE_COMMAND);
  }

  /**
   * Called when the user cancels the dialog, e.g. by hitting escape
   * 
   */
  public abstract void cancel();

  /**
   * Called when the user confirms the dialog
   * 
   */
  public abstract void ok();

  /**
   * Packs the vertical height.
   */
  public void packHeight() {
    int w = getWidth();
    pack();
    setSize(w, getHeight());
  }

  /**
   * Changes a global UIManager key, so every later dialog sees it; the previous value goes into
   * savedSheetSetting, and sheetMode records the new mode.
   */
  public static void setSheetMode(boolean mode) {
    savedSheetSetting = UIManager.getBoolean("Sheet.showAsSheet");
    sheetMode = mode;
    UIManager.put("Sheet.showAsSheet", mode);
  }

  /**
   * Shows or hides the dialog.
   * 
   */
  public void showDialog(boolean show) {
    this.setVisible(show);
  }

  /**
   * Returns whether dialogs are shown as sheets.
   * 
   */
  public static boolean isSheetMode() {
    // Reports the static field, not the UIManager key written by setSheetMode.
    return sheetMode;
  }

  /**
   * Modality must be false before show, otherwise show blocks until the dialog closes.
   */
  public void showAsNonModal() {
    setModal(false);
    BaseSheetDialog.super.show();

    if (!isModal()) {
    }

    BaseSheetDialog.super.show();
    setModal(false);
  }
}
