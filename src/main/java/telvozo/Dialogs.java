/*
 * Static helpers around JOptionPane for message, confirm, option and input dialogs, mostly by
 * delegating to JOptionPane's static methods. The wrapped variants embed the message in an HTML
 * div of fixed pixel width, 500 by default, so Swing wraps long text. Three methods build a
 * Dialogs pane themselves so they can hand out the JDialog or keep it on top, then map the chosen
 * value to an index. On macOS, confirm and showInputDialog use Quaqua sheets and report the
 * outcome through a listener callback instead of a return value.
 */
package telvozo;

import ch.randelshofer.quaqua.JSheet;

import com.solvato.util.HC_OS;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class Dialogs extends JOptionPane {
	/**
	 * Pixel width used by the wrapped methods that take no width of their own.
	 */
	private static int messageWidth = 500;
	private static Logger logger = Logger.getLogger(Dialogs.class.getName());
	
	/**
	* Limits message lines to 100 characters.
	*/
	@Override
	public int getMaxCharactersPerLineCount() {
			// JOptionPane breaks plain string messages after this many characters; it applies only
			// to panes created as Dialogs, since the static JOptionPane calls used elsewhere build
			// plain JOptionPane instances.
			return 100;
	}
		
	public Dialogs() {
		super();
	}
	
	public Dialogs(Object message) {
		super(message);
	}
	
	public Dialogs(Object message, int messageType) {
		super(message, messageType);
	}
	
	public Dialogs(Object message, int messageType, int optionType) {
		super(message, messageType, optionType);
	}
	
	public Dialogs(Object message, int messageType, int optionType, Icon icon) {
		super(message, messageType, optionType, icon);
	}
	
	public Dialogs(Object message, int messageType, int optionType, Icon icon, Object[] options) {
		super(message, messageType, optionType, icon, options);
	}
	
	public Dialogs(Object message, int messageType, int optionType, Icon icon, Object[] options, Object initialValue) {
		super(message, messageType, optionType, icon, options, initialValue);
	}
	
	public static int showDialog(Container dialogContainer, String message, String title, int messageType) {
		// The int named messageType lands in showOptionDialog's option-type slot and
		// QUESTION_MESSAGE fills the message-type slot; the result is the pressed button's
		// constant, or CLOSED_OPTION (-1) when the window is closed.
		return showOptionDialog(dialogContainer, message, title, messageType, QUESTION_MESSAGE, null, null, null);
	}
	
	public static int showQuestion(Container dialogContainer, String message, String title, int messageType) {
		// Same argument mapping as showDialog, but shown through showAlwaysOnTopOption so the
		// dialog stays above other windows.
		return showAlwaysOnTopOption(dialogContainer, message, title, messageType, QUESTION_MESSAGE, null, null, null);
	}
	
	/**
	* Shows this dialog of the specified message type.
	* One of the following values is possible for messageType:
	* <br>
	* <code>JOptionPane.DEFAULT_OPTION</code>
	* <br>YES_NO_OPTION
	* <br>YES_NO_CANCEL_OPTION
	* <br>OK_CANCEL_OPTION
	*/
	public static int showDialogOfType(Container dialogContainer, String message, String title, int messageType, int optionMsgType) {
		// messageType carries the option constant listed above and optionMsgType the message type,
		// matching showOptionDialog's order of option type, then message type.
		return showOptionDialog(dialogContainer, message, title, messageType, optionMsgType, null, null, null);
	}
	
	/**
	* Shows an option dialog of the given messageType
	* and stores the created dialog in the first element of <code>dialogs</code>.
	*/
	public static int showDialogTracked(Container dialogContainer, JDialog[] dialogs, String message, String title, int messageType, int optionMsgType) {
		// Same argument order as showDialogOfType; the caller's array receives the JDialog before
		// it is shown.
		return showOptionDialogTracked(dialogContainer, dialogs, message, title, messageType, optionMsgType, null, null, null);
	}
	
	public static int showMessage(Container dialogContainer, String message) {
		// The title comes from the look-and-feel default OptionPane.messageDialogTitle.
		return showOptionDialog(dialogContainer, message, UIManager.getString("OptionPane.messageDialogTitle"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, null, null);
	}
	
	public static int showWrappedMessage(Container dialogContainer, String message, String title) {
		// Uses messageWidth; showWrappedDialog and showWrappedDialogOfType pass their own pixel
		// width instead.
		return showHtmlOptionDialog(messageWidth, dialogContainer, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, null, null);
	}
	
	/**
	* @see JOptionPane#showOptionDialog(java.awt.Component,Object,String,int,int,Icon,Object[],Object)
	* @param maxCharWidth desired width in pixels
	*/
	public static int showWrappedDialog(Container dialogContainer, int maxCharWidth, String message, String title) {
		return showHtmlOptionDialog(maxCharWidth, dialogContainer, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, null, null);
	}
	
	/**
	* @see JOptionPane#showOptionDialog(java.awt.Component,Object,String,int,int,Icon,Object[],Object)
	* @param maxCharWidth desired width in pixels
	*/
	public static int showWrappedDialogOfType(Container dialogContainer, int maxCharWidth, String message, String title, int messageType) {
		return showHtmlOptionDialog(maxCharWidth, dialogContainer, message, title, JOptionPane.DEFAULT_OPTION, messageType, null, null, null);
	}
	
	/**
	* @see JOptionPane#showOptionDialog(java.awt.Component,Object,String,int,int,Icon,Object[],Object)
	*/
	public static int showPlainDialog(Container dialogContainer, String message, String title) {
		return showOptionDialog(dialogContainer, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, null, null);
	}
	
	/**
	* @see JOptionPane#showOptionDialog(java.awt.Component,Object,String,int,int,Icon,Object[],Object)
	*/
	public static int showPlainDialogOfType(Container dialogContainer, String message, String title, int optionMsgType, int messageType) {
		return showOptionDialog(dialogContainer, message, title, optionMsgType, messageType, null, null, null);
	}
	
	public static int showHtmlOptionDialog(int maxCharLineWidthHint, Component parent, String message, String title, int optionType, int messageType, Icon icon, Object[] options, Object initialValue) {
		// Example: width 300 and message Hello give <html><div
		// style="width:300px;">Hello</div></html>, which Swing renders as HTML wrapped at that
		// width.
		String htmlMessage = "<html><div style=\"width:" + maxCharLineWidthHint + "px;\">";
		// String.concat throws NullPointerException for a null message, whereas the + in the
		// wrapped methods below turns null into the text null.
		htmlMessage = htmlMessage.concat(message).concat("</div></html>");
		return JOptionPane.showOptionDialog(parent, htmlMessage, title, optionType, messageType, icon, options, initialValue);
	}
	
	public static int showWrappedOptionDialog(Component parent, Object message, String title, int optionType, int messageType, Icon icon, Object[] options, Object initialValue) {
		String htmlMessage = "<html><div style=\"width:" + messageWidth + "px;\">";
		htmlMessage += (message + "</div></html>");
		return JOptionPane.showOptionDialog(parent, htmlMessage, title,
			optionType, messageType, icon, options, initialValue);
	}
		
	public static void showWrappedInfo(Component parent, Object message, String title, int messageType) {
		String htmlMessage = "<html><div style=\"width:" + messageWidth + "px;\">";
		htmlMessage += (message + "</div></html>");
		JOptionPane.showMessageDialog(parent, htmlMessage, title, messageType);
	}
	
	public static int showWrappedConfirm(Component parent, Object message, String title, int optionType) {
		String htmlMessage = "<html><div style=\"width:" + messageWidth + "px;\">";
		htmlMessage += (message + "</div></html>");
		return JOptionPane.showConfirmDialog(parent, htmlMessage, title, optionType);
	}
	
	/**
	* @param runOnYes invoked when the yes option is selected
	* @param optionType the option type of the confirmation
	*/
	public static void confirm(Runnable runOnYes, Component parent, Object message, String title, int optionType) {
		// On macOS the outcome goes to ConfirmSheetListener, which runs runOnYes only for
		// YES_OPTION; title is not passed to the sheet.
		if(HC_OS.isMacOSX()) {
			JSheet.showConfirmSheet(parent, message, optionType, new ConfirmSheetListener(runOnYes));
		}
		else {
			// The modal dialog blocks here; any answer other than YES_OPTION, including closing
			// the window, skips the action.
			if (JOptionPane.showConfirmDialog(parent, message, title, optionType) != JOptionPane.YES_OPTION)
				return;
			if(runOnYes != null)
				runOnYes.run();
		}
	}
	
	/**
	* Shows a modal option dialog.
	* @return the index of the selected option or -1 if none was picked
	*/
	private static int createOptionResult(Component parent, Object message, String title, int optionType, int messageType, Icon icon, Object[] options, Object initialValue) {
		// Building a Dialogs instead of a JOptionPane applies the 100-character line limit.
		JOptionPane pane = new Dialogs(message, messageType, optionType, icon, options, initialValue);
		pane.setInitialValue(initialValue);
		// With no parent, orientation follows JOptionPane's root frame.
		pane.setComponentOrientation(((parent == null) ? getRootFrame() : parent).getComponentOrientation());
		
		JDialog dialog = pane.createDialog(parent, title);
		
		// Called once the pane sits inside the dialog, so the initial option gets focus when it
		// opens.
		pane.selectInitialValue();
		
		// createDialog yields a modal dialog, so show blocks until the user answers; dispose then
		// frees the window.
		dialog.show();
		dialog.dispose();
		
		Object selectedValue = pane.getValue();
		// Closing the window leaves a null value, reported as -1.
		if(selectedValue == null)
			return -1;
		// Without custom options the value is the pressed button's Integer constant, for example
		// YES_OPTION (0); any other value gives -1.
		if(options == null) {
			if(selectedValue instanceof Integer)
				return ((Integer)selectedValue).intValue();
			return -1;
		}
		// With custom options the value is the chosen object itself, found by equals: options
		// {"Save", "Discard"} and a Discard click return 1.
		for(int i=0, len=options.length; i<len; i++) {
			if(options[i].equals(selectedValue))
				return i;
		}
		return -1;
	}
	
	/**
	* Creates an Option Dialog and hands it out before it is shown.
	* @param dialogs receives the created dialog at index 0
	* @return the index of the selected option or -1 if none was picked
	*/
	public static int showOptionDialogTracked(Component parent, JDialog[] dialogs, Object message, String title, int optionType, int messageType, Icon icon, Object[] options, Object initialValue) {	
		JOptionPane pane = new Dialogs(message, messageType, optionType, icon, options, initialValue);
		pane.setInitialValue(initialValue);
		pane.setComponentOrientation(((parent == null) ? getRootFrame() : parent).getComponentOrientation());
		
		JDialog dialog = pane.createDialog(parent, title);
		
		pane.selectInitialValue();

		// Stored before show, because show blocks until the dialog closes; dialogs must be
		// non-null with at least one slot.
		dialogs[0] = dialog;
		dialog.show();
		dialog.dispose();
		
		Object selectedValue = pane.getValue();
		// Result mapping matches createOptionResult.
		if(selectedValue == null)
			return -1;
		if(options == null) {
			if(selectedValue instanceof Integer)
				return ((Integer)selectedValue).intValue();
			return -1;
		}
		for(int i=0, len=options.length; i<len; i++) {
			if(options[i].equals(selectedValue))
				return i;
		}
		return -1;
	}
	
	/**
	* Shows an option dialog that stays on top of other windows.
	*/
	public static int showAlwaysOnTopOption(Component parent, Object message, String title, int optionType, int messageType, Icon icon, Object[] options, Object initialValue) {
		JOptionPane pane = new Dialogs(message, messageType, optionType, icon, options, initialValue);
		pane.setInitialValue(initialValue);
		pane.setComponentOrientation(((parent == null) ? getRootFrame() : parent).getComponentOrientation());
		
		JDialog dialog = pane.createDialog(parent, title);
		
		pane.selectInitialValue();

		// Set before the blocking show, so it applies from the moment the dialog appears.
		dialog.setAlwaysOnTop(true);
		dialog.show();
		dialog.dispose();
		
		Object selectedValue = pane.getValue();
		if(selectedValue == null)
			return -1;
		if(options == null) {
			if(selectedValue instanceof Integer)
				return ((Integer)selectedValue).intValue();
			return -1;
		}
		for(int i=0, len=options.length; i<len; i++) {
			if(options[i].equals(selectedValue))
				return i;
		}
		return -1;
	}
	
	/**
	* @param optionType 0,1,2 for yes no cancel etc options
	*/
	public static int showErrorDialog(String message, String title, int optionType) {
		// getActiveFrame's frame becomes the parent; the int travels through showDialog into the
		// option-type slot, with QUESTION_MESSAGE as the message type.
		return showDialog(getActiveFrame(), message, title, optionType);
	}
	
	/**
	* @param infoType the JOptionPane message type
	*/
	public static void showInfoDialog(String text, String title, int infoType) {
		showMessageDialog(getActiveFrame(), text, title, infoType);
	}
	
	/**
	* Gets the first indexed frame of <code>JFrame.getFrames()</code>.
	* @return the first object in this array
	*/
	public static Frame getActiveFrame() {
		// getFrames lists every frame the application created, visible or not, so entry 0 need not
		// be the focused one; with no frame at all, index 0 throws ArrayIndexOutOfBoundsException.
		return JFrame.getFrames()[0];
	}
	
	/**
	* If the platform is OSX, shows a sheet with the specified text.
	*/
	public static void showInputDialog(final com.solvato.util.ObjectTask cb, Component parent, final String message, String title, int messageType, Icon icon, final Object[] choices, final String initialChoice) {
		if(HC_OS.isMacOSX()) {
			// On macOS the choice reaches cb through InputSheetListener; title is not passed to
			// the sheet.
			JSheet.showInputSheet(parent, message, messageType, icon, choices, initialChoice, new InputSheetListener(cb));
		}
		else {
			// JOptionPane.showInputDialog returns null when the user cancels, so the callback then
			// receives null.
			Object choice = JOptionPane.showInputDialog(parent, message, title, messageType, icon, choices, initialChoice);
			if(cb != null) {
				cb.setValue(choice);
				cb.run();
			}
		}
	}
}
