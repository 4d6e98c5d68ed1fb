package telvozo;

/**
 * Label whose text wraps onto several lines; with auto resize on, the wrapped lines follow the
 * label's current width.
 */
public class WrappingTextLabel extends AntialiasedLabel {

	private boolean autoResize = false;

	public WrappingTextLabel() {
		super();
	}

	public void setAutoResize(boolean autoResize) {
		this.autoResize = autoResize;
	}

	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		if (autoResize && width > 0 && width != getMaxLineSpan()) {
			setMaxLineSpan(width);
		}
	}
}
