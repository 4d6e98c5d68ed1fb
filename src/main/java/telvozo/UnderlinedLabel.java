/*
 * Label that wraps its text in an underlined HTML span. Only the no-argument constructor installs
 * the hand-cursor listener.
 */
package telvozo;

public class UnderlinedLabel extends AntialiasedLabel {

	public UnderlinedLabel() {
		super();
		addMouseListener(new HandCursorListener(this));
	}
	
	public UnderlinedLabel(String str) {
		super("<html><span style='text-decoration:underline;'>" + str + "</span></html>");
	}
	
	public void setText(String s) {
		// Every setText adds the wrapper, so callers pass plain text. For example, "Help" becomes
		// an underlined "Help".
		super.setText("<html><span style='text-decoration:underline;'>" + s + "</span></html>");
	}
	
}
