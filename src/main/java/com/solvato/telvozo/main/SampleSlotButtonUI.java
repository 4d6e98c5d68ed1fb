/*
 * Renders and drives a sample slot toggle button. It builds child labels for the slot number,
 * shortcut key, name, cover and playback time at install time, and paints a rounded gradient
 * background beneath them. installDefaults builds the children and then calls refresh, which
 * recolours the text, rebuilds the gradients, fills in the content and repaints. paint picks one
 * of four background images from the model's armed, pressed, selected and hover state, and draws
 * each one lazily into a cached image that is redrawn only after its dirty flag is set. Playback
 * updates pass through setPlaybackPosition, which sets the time text and the progress that paint
 * draws as an overlay.
 */
package com.solvato.telvozo.main;

import com.solvato.model.licensing.AudioEngine;
import com.solvato.telvozo.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.awt.AWTException;
import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Transparency;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.awt.image.VolatileImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.plaf.basic.BasicButtonListener;
import javax.swing.plaf.metal.MetalToggleButtonUI;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXLabel.TextAlignment;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.AbstractLayoutPainter.HorizontalAlignment;
import org.jdesktop.swingx.painter.AbstractLayoutPainter.VerticalAlignment;
import org.jdesktop.swingx.painter.ImagePainter.ScaleType;
import org.jdesktop.swingx.painter.RectanglePainter;
import org.jdesktop.swingx.painter.TextPainter;

import telvozo.AntialiasedLabel;
import telvozo.Config;
import telvozo.GraphicsUtils;
import telvozo.ImageUtils;
import telvozo.Stopwatch;
import telvozo.WrappingTextLabel;

/**
 * UI-Class that handles the graphical representation and the behaviour of a
 * {@link SampleSlotButton}.
 */
public class SampleSlotButtonUI extends MetalToggleButtonUI implements
		ComponentListener, MouseListener {

	/**
	 * Inset in pixels on each side used by paintCover, so the cover is drawn 2 * 10 = 20 pixels
	 * narrower and shorter than the button.
	 */
	public final static int DEFAULT_INSET = 10;

	public static int STATE_DEFAULT = 0, STATE_ONE = 1, STATE_TWO = 2,
			STATE_THREE = 3, STATE_FOUR = 4, STATE_FIVE = 5, STATE_SIX = 6;

	public int state = STATE_DEFAULT;

	/**
	 * Read once when the class loads; updateGradients reapplies it to the background painter and
	 * cacheKey includes it, so assigning a new value takes effect on the next gradient update.
	 */
	public static int SLOT_CORNER_SIZE = SystemPreferences.getInstance()
			.gui_getSlotCornerSize();

	/**
	 * The localized message from Config wrapped in angle brackets, so a message "empty" becomes
	 * "<empty>".
	 */
	public static String EMPTY_SLOT_TEXT = String.format("<%s>", Config.getInstance().getString(
			"dialog[@id='slot_configuration']/message[@id='empty']"));

	public static String CLICK_TO_ADD_TEXT = String
			.format("<%s>", Config.getInstance()
					.getString("dialog[@id='slot_configuration']/message[@id='clickToAddSample']"));

	private Stopwatch slotOptions = new Stopwatch(true);

	private RoundedRectanglePainter backgroundPainter;
	private Color borderColor = new Color(0x222222);

	private TextPainter lowerTextPainter;

	private TextPainter upperTextPainter;

	// the button this UI works for
	SampleSlotButton slotButton;

	/**
	 * Each of the four dirty flags guards one cached background image: invalidateCaches sets them
	 * all, and the matching getter clears its flag after it redraws that image.
	 */
	private boolean dirtyNormal = true;

	private boolean dirtySelected = true;

	private boolean dirtyPressed = true;

	private boolean dirtyArmed = true;

	private JXLabel slotNumberLabel;

	private JXLabel keyLabel;

	WrappingTextLabel nameLabel;

	private AntialiasedLabel coverPanel;

	private ScaledImagePainter coverPainter;

	private AntialiasedLabel timeLabel;

	private GradientPaint normalGradient;

	private GradientPaint idleGradient;

	private GradientPaint selectedGradient;

	private GradientPaint pressedGradient;

	private GradientPaint fillGradient;

	/**
	 * Starts at 0x0 and is replaced on every hasSizeChanged call, so it always holds the size seen
	 * at the previous check.
	 */
	private Dimension lastSize = new Dimension(0, 0);

	private BufferedImage normalImage;

	private VolatileImage normalVolatileImage;

	private BufferedImage selectedImage;

	private VolatileImage selectedVolatileImage;

	private BufferedImage pressedImage;

	private VolatileImage pressedVolatileImage;

	private BufferedImage armedImage;

	private VolatileImage armedVolatileImage;

	private Logger logger = Logger.getLogger(this.getClass().getName());

	private SystemPreferences preferences = SystemPreferences.getInstance();

	/**
	 * The last image file loaded into the cover painter; null after the slot's embedded cover is
	 * used, which forces the next file path to be read.
	 */
	private File lastCoverFile;

	/**
	 * Shared by every instance and filled only by getNormalVolatileImage, so buttons with the same
	 * cacheKey reuse one painted image.
	 */
	private static HashMap volatileImageCache = null;

	private Timer timer;

	private JXPanel footerPanel;

	private JXPanel topPanel;

	private EditButtonLayerUI slotRepaintNotifier;

	private RoundedRectanglePainter outlinePainter;

	private GradientPaint pressedFillGradient;

	private static boolean useVolatileImages = false;

	static {
		// The cache is static, so every slot button shares it and entries are keyed by cacheKey.
		volatileImageCache = new HashMap();
		// Decided once for the whole class; paint uses it to choose between the VolatileImage and
		// BufferedImage getters.
		useVolatileImages = ImageUtils.isVolatileSupported();
		Logger.getLogger(SampleSlotButtonUI.class.getName()).info(
				"Using VolatileImages: " + useVolatileImages);

	}

	@Override
	public void componentResized(ComponentEvent e) {
	}

	@Override
	public void componentMoved(ComponentEvent e) {
	}

	@Override
	public void componentShown(ComponentEvent e) {
	}

	@Override
	public void componentHidden(ComponentEvent e) {
	}

	/**
	 * A right click outside edit mode opens the slot's configuration dialog at the mouse.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		// The UI check ignores clicks from a button whose UI is no longer this instance, so a
		// replaced UI does not open a second dialog.
		if (SwingUtilities.isRightMouseButton(e) && MainWindow.getInstance().getMode() != AppMode.MODE_EDIT
				&& e.getSource() instanceof SampleSlotButton && ((SampleSlotButton) e.getSource()).getUI() == this) {
			SlotConfigDialog.getInstance().showAt(e.getLocationOnScreen(), true, (SampleSlotButton) e.getSource());
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {

		// Rollover is set only while the left button is not held, so dragging a press across the
		// button does not light it up.
		AbstractButton button = (AbstractButton) e.getSource();
		ButtonModel model = button.getModel();

		if (button.isRolloverEnabled()) {
			if (!SwingUtilities.isLeftMouseButton(e)) {
				model.setRollover(true);
			}
		}

		// When the pointer re-enters with the button still pressed, re-arming it lets a release
		// inside still trigger the button.
		if (model.isPressed()) {
			model.setArmed(true);
		}
	}

	@Override
	public void mouseExited(MouseEvent e) {

		AbstractButton b = (AbstractButton) e.getSource();
		ButtonModel model = b.getModel();
		if (b.isRolloverEnabled()) {
			model.setRollover(false);
		}
		// Disarming on exit means a release outside the button does not fire it, even if the press
		// is still held.
		model.setArmed(false);
	}

	/**
	 * Has a side effect: it stores the current size, so a second call in the same paint returns
	 * false. On the first paint idleGradient is null, so this is skipped and lastSize stays 0x0;
	 * the next paint therefore reports a change and rebuilds the gradients again.
	 */
	private boolean hasSizeChanged() {

		Dimension newSize = slotButton.getSize();
		boolean hasChanged = (newSize.width != lastSize.width || newSize.height != lastSize.height);
		lastSize = newSize;

		return hasChanged;
	}

	private int getProgressWidth() {

		// Progress is a percentage, so progress 50 on a 200 pixel wide button gives 50 * 200 / 100
		// = 100 pixels.
		return (int) (slotButton.getProgress() * slotButton.getWidth() / 100);
	}

	@Override
	public void installDefaults(AbstractButton b) {

		slotButton = (SampleSlotButton) b;

		// The font is captured before super.installDefaults, which may install the look and feel
		// font, and is restored at the end; the slot's own font takes precedence over the
		// button's.
		Font newFont = slotButton.getFont();
		if (slotButton.getSlot() != null && slotButton.getSlot().getFont() != null) {
			newFont = slotButton.getSlot().getFont();
		}

		super.installDefaults(b);

		// create outline painter
		outlinePainter = new RoundedRectanglePainter();

		outlinePainter.setBorderWidth(0);
		outlinePainter.setRounded(true);
		outlinePainter.setRoundWidth(SLOT_CORNER_SIZE);
		outlinePainter.setRoundHeight(SLOT_CORNER_SIZE);
		outlinePainter.setBorderPaint(borderColor);
		outlinePainter.setFillPaint(fillGradient);
		outlinePainter.setBorderPaint(null);
		outlinePainter.setCacheable(true);

		// create painter which fills rectangle
		backgroundPainter = new RoundedRectanglePainter();
		backgroundPainter.setRounded(true);
		backgroundPainter.setBorderWidth(2);
		backgroundPainter.setBorderPaint(borderColor);
		backgroundPainter.setRoundWidth(SLOT_CORNER_SIZE);
		backgroundPainter.setRoundHeight(SLOT_CORNER_SIZE);

		// The child labels and panels are built only when a slot is present, so the methods that
		// use them without null checks (updateTextColors, setPartsVisible, updateGradients)
		// require a slot at install time.
		SampleBankSlot slot = slotButton.getSlot();
		if (slot != null) {

			// create label for slot number
			slotNumberLabel = new JXLabel();
			slotNumberLabel.setFont(Theme.getInstance().smallFont);
			// Slot numbers are zero-based, so slot 0 shows "1".
			slotNumberLabel.setText((slot.getSlotNr() + 1) + "");
			slotNumberLabel.setHorizontalAlignment(SwingConstants.CENTER);
			slotNumberLabel.setOpaque(false);

			slotNumberLabel.setBorder(BorderFactory.createEmptyBorder(4, 0, 3, 0));

			// Width is fixed at 24 pixels and the height comes from the label's own minimum, which
			// includes the 4 and 3 pixel empty border; keyLabel reuses the same size.
			Dimension size = new Dimension(24, slotNumberLabel.getMinimumSize().height);
			slotNumberLabel.setMinimumSize(size);
			slotNumberLabel.setMaximumSize(size);

			RectanglePainter painter = new RoundedRectanglePainter();
			painter.setFillPaint(new Color(0, 0, 0, 20));
			if (HC_OS.isMacOSX()) {
				painter.setBorderPaint(new Color(0, 0, 0, 40));
			} else {
				painter.setBorderPaint(new Color(0, 0, 0, 120));
			}
			painter.setRounded(true);
			painter.setRoundWidth(6);
			painter.setRoundHeight(6);
			painter.setCacheable(true);
			painter.setAntialiasing(true);
			painter.setBorderWidth(0f);

			slotNumberLabel.setBackgroundPainter(painter);

			// create label for shortcut key
			keyLabel = new JXLabel();
			keyLabel.setFont(Theme.getInstance().smallFont);
			keyLabel.setHorizontalAlignment(SwingConstants.CENTER);
			keyLabel.setOpaque(false);
			// The key label shares the slot number label's painter instance, so both get the same
			// translucent rounded backdrop.
			keyLabel.setBackgroundPainter(painter);

			keyLabel.setMinimumSize(size);
			keyLabel.setMaximumSize(size);

			// create label which displays file name
			nameLabel = new WrappingTextLabel();

			nameLabel.setLineWrap(true);
			nameLabel.setAutoResize(true);
			nameLabel.setTextAlignment(TextAlignment.LEFT);
			nameLabel.setText(slot.getName());
			nameLabel.setOpaque(false);
			nameLabel.setFont(newFont);
			nameLabel.addComponentListener(new ComponentResizeListener(this));

			// create label for slot cover
			coverPanel = new AntialiasedLabel();
			coverPanel.setOpaque(false);

			coverPainter = new ScaledImagePainter();
			coverPainter.setHorizontalAlignment(HorizontalAlignment.CENTER);
			coverPainter.setVerticalAlignment(VerticalAlignment.CENTER);
			coverPainter.setScaleEnabled(true);
			coverPainter.setScaleType(ScaleType.InsideFit);
			BufferedImage cover = (BufferedImage) slot.getCover();
			coverPainter.setImage(cover);

			// create label which displays time information
			timeLabel = new AntialiasedLabel("00:00:00");
			// Must run after timeLabel exists, because setPlaybackPosition returns early while
			// timeLabel is null.
			refreshTime();

			// create footer panel and add label
			footerPanel = new JXPanel();
			MigLayout layout = new MigLayout("ins 0", "", "");
			footerPanel.setLayout(layout);
			footerPanel.setVisible(preferences.gui_isShowButtonFooter());
			footerPanel.setOpaque(false);
			footerPanel.add(timeLabel, "wmin 0 , hmin 0");

			// create top panel
			topPanel = new JXPanel();
			topPanel.setOpaque(false);
			MigLayout topPanelLayout = new MigLayout("ins 0, hidemode 2",
					"[left]push[right]", "[center]");
			topPanel.setLayout(topPanelLayout);
			topPanel.add(slotNumberLabel, "cell 0 0 , grow 0");
			topPanel.add(keyLabel, "cell 1 0, grow");

			// apply background colors
			slotButton.setBackground(slot.getBackgroundColor());
			slotButton.setPressedBackground(slot.getBackgroundPressedColor());

			// apply text color
			slotButton.setForeground(slot.getForegroundColor());

			// Cell constraints stack the top panel, cover, name and footer in rows 0 to 3 of a
			// single column on the button.
			slotButton.add(topPanel, "cell 0 0, center, hmin 0, grow ");
			slotButton.add(coverPanel, "cell 0 1, center");
			slotButton.add(nameLabel, "cell 0 2, center, hmin 0 ,wmin 0");
			slotButton.add(footerPanel, "cell 0 3, center");
		}

		// Removing before adding keeps this UI registered only once when installDefaults runs
		// again on the same button.
		slotButton.removeComponentListener(this);
		slotButton.addComponentListener(this);

		slotButton.setMargin(new Insets(0, 0, 0, 0));
		if (newFont != null) {
			slotButton.setFont(newFont);
		}

		// refresh relies on the labels built above, so it is only called when a slot exists.
		if (slot != null) {
			refresh();
		}
	}

	private void adjustNameFont() {

		if (slotButton == null || slotButton.getSlot() == null) {
			return;
		}

		SampleBankSlot slot = slotButton.getSlot();

		if (slot == null || slot.getFont() == null) {
			return;
		}

		if (!nameLabel.isVisible()) {
			return;
		}

		// adjust name font based on label size
		Font f = nameLabel.getFont();
		final float defaultSize = f.getSize();
		float size = defaultSize;

		int width = nameLabel.getFontMetrics(f).stringWidth(
				nameLabel.getText());

		// The ratio compares twice the label width with the text width plus 80. For a 100 pixel
		// label and 300 pixel text it is 200 / 380, about 0.53, so the font shrinks to 0.53 times
		// its size, capped at the slot font's size. Ratios from 1.0 to 1.5 leave the size
		// unchanged.
		float ratio = (float) (nameLabel.getWidth() * 2) / (float) (width + 80);

		if (ratio < 1.0 || ratio > 1.5) {
			float newSize = f.getSize() * ratio;
			size = Math.min(slot.getFont().getSize(), newSize);
		}

		// A derived size of 1 or less is ignored, so the label keeps its current font.
		if (size > 1) {
			nameLabel.setFont(f.deriveFont(size));
		}
	}

	/**
	 * Entry point for the name label's resize listener; it rescales every label font for the
	 * current button width.
	 */
	final void handleResize() {

		scaleFontsForWidth();
	}

	private void scaleFontsForWidth() {

		if (slotButton == null || slotButton.getSlot() == null) {
			return;
		}

		SampleBankSlot slot = slotButton.getSlot();

		if (slot == null || slot.getFont() == null) {
			return;
		}

		if (nameLabel == null || !nameLabel.isVisible()) {
			return;
		}

		Font baseFont = slot.getFont();
		int baseSize = baseFont.getSize();
		double optimumWidth = 300;
		// Scales linearly around an optimum width of 300 pixels, with 200 pixels as the span. With
		// base size 16 and a 400 pixel button: offset 100, so 16 + 6 * 100 / 200 = 19. With a 100
		// pixel button the result is 10, which is clamped up to 11.
		double offset = slotButton.getWidth() - optimumWidth;

		int lowerBound = 100;
		int bound = (int) (optimumWidth - lowerBound);

		float newSize = (float) (baseSize + (baseSize - 10)
				* (offset / bound));

		float max = 30;
		float min = 11;
		newSize = Math.max(Math.min(newSize, max), min);
		Font f = baseFont.deriveFont(newSize);

		nameLabel.setFont(f);

		// Secondary labels get three quarters of the name size truncated to int, with at least 11:
		// a name size of 19 gives 14.
		timeLabel.setFont(baseFont.deriveFont(Font.PLAIN, (int) Math.max(
				newSize * 0.75f, 11)));
		slotNumberLabel.setFont(baseFont.deriveFont(Font.PLAIN, (int) Math
				.max(newSize * 0.75f, 11)));
		keyLabel.setFont(slotNumberLabel.getFont());
	}

	private void shrinkNameToFit() {

		if (slotButton == null || slotButton.getSlot() == null) {
			return;
		}

		SampleBankSlot slot = slotButton.getSlot();

		if (slot == null || slot.getFont() == null) {
			return;
		}

		if (nameLabel == null || !nameLabel.isVisible()) {
			return;
		}

		Font base = slot.getFont();

		Font f = base;
		// adjust name font based on label size
		JXLabel tester = new JXLabel(nameLabel.getText());
		int defaultSize = base.getSize();
		// The target is twice the label width minus 30, matching a name that may wrap onto about
		// two lines.
		int width = nameLabel.getWidth() * 2 - 30;

		Font optimumFont = new Font(base.getName(), base.getStyle(),
				defaultSize);

		// Tries sizes from the slot font size downwards and stops at the first one whose text is
		// narrower than the target. If none fits, the loop ends at size 1.
		for (int i = defaultSize; i > 0; i -= 1) {
			optimumFont = optimumFont.deriveFont((float) i);
			tester.setFont(optimumFont);
			int stringWidth = tester
					.getFontMetrics(optimumFont)
					.stringWidth(tester.getText());
			if (stringWidth < width) {
				break;
			}
		}

		nameLabel.setFont(optimumFont);
	}

	public void refreshTime() {

		// Reads the current position for this slot's number from the audio engine; requires a
		// button with a slot.
		setPlaybackPosition(AudioEngine.getSamplePosition(slotButton
				.getSlot().getSlotNr()));
	}

	public void setPlaybackPosition(int ms) {

		if (timeLabel == null) {
			return;
		}

		// A missing or zero-length sample file resets the display to zero and leaves the progress
		// unchanged.
		if (slotButton == null || slotButton.getSlot() == null
				|| slotButton.getSlot().getSampleFile() == null
				|| slotButton.getSlot().getSampleFile().length() == 0) {
			timeLabel.setText("00:00:00");
			return;
		}

		if (timeLabel.isVisible()) {
			String timeString;
			if (SystemPreferences.getInstance().isShowRemainingTime()) {
				long remaining = slotButton.getSlot().getLength() - ms;
				if (remaining < 0) {
					remaining = 0;
				}
				// Formats minutes, seconds and hundredths. For ms = 83456 this gives 1, 23 and
				// 8345 % 100 = 45, so "01:23:45". With a length of 90000 the remaining time is
				// 6544, shown as "-00:06:54"; a negative remainder is clamped to zero.
				timeString = String.format("-%02d:%02d:%02d", remaining / 1000 / 60,
						remaining / 1000 % 60, (remaining / 10) % 100);
				timeLabel.setText(timeString);
			} else {
				timeString = String.format("%02d:%02d:%02d", ms / 1000 / 60, ms / 1000 % 60,
						(ms / 10) % 100);
				timeLabel.setText(timeString);
			}
		}

		double playbackProgress = 0;
		try {
			// Progress as a percentage of the slot's end time: 83456 ms with an end time of 100000
			// gives 83.456.
			playbackProgress = 100.0 * ms / (double) slotButton.getSlot().getEndTime();
		} catch (ArithmeticException aex) {
			logger.log(Level.WARNING, "", aex);
		}

		slotButton.setProgress(playbackProgress);

		// In edit mode every position update forces the selected and armed background images to be
		// redrawn on the next paint.
		if (MainWindow.getInstance().getMode().equals(AppMode.MODE_EDIT)) {
			dirtySelected = true;
			dirtyArmed = true;
		}

	}

	/**
	 * Updates all visual aspects of this slot button's UI.
	 */
	public void refresh() {

		// Order matters: gradients must exist before content changes and the repaint, and
		// updateGradients also invalidates the cached images.
		updateTextColors();

		updateGradients();

		updateContent();

		slotButton.repaint();
	}

	/**
	 * updates all content components
	 */
	public void updateContent() {

		updateSlotNumber();

		updateKeyText();

		updateSlotStatus();

		updateCover();
	}

	/**
	 * updates all values concerning slot number
	 */
	public void updateSlotNumber() {

		if (slotNumberLabel == null) {
			return;
		}

		String newValue = (slotButton.getSlot().getSlotNr() + 1) + "";

		slotNumberLabel.setText(newValue);
	}

	/**
	 * updates the shortcut key
	 */
	public void updateKeyText() {

		if (slotButton == null || slotButton.getSlot() == null) {
			return;
		}

		SampleBankSlot slot = slotButton.getSlot();

		if (slot.getSampleBank() == null) {
			logger.warning("error: samplebank null: " + slot);
			return;
		}

		// A missing key map is replaced by an empty one, so the lookup finds no shortcut and the
		// key label keeps its previous text.
		HashMap keyMap = slot.getSampleBank().getKeyMap();

		if (keyMap == null) {
			keyMap = new HashMap();
		}

		// Finds the shortcut string whose mapped value is the play action key followed by this
		// slot's number.
		String shortcutKey = SlotConfigDialog.keyForValue(keyMap,
				SlotAction.ACTION_PLAY_SAMPLE.key + slot.getSlotNr());

		if (shortcutKey != null) {
			KeyStroke newKeyStroke = KeyStroke.getKeyStroke(shortcutKey);

			if (newKeyStroke != null) {
				int type = newKeyStroke.getKeyEventType();

				String replace = keyEventTypeName(type);
				// Strips the event-type word from the KeyStroke string, so "pressed F1" parses to
				// a KEY_PRESSED stroke and is shown as "#F1".
				shortcutKey = shortcutKey.replace(replace, "");

				keyLabel.setText("#" + shortcutKey.trim());
			}
		}

	}

	/**
	 * Maps a key event type to the lowercase word KeyStroke's string syntax uses for it, or an
	 * empty string for any other type.
	 */
	private String keyEventTypeName(int type) {

		switch (type) {
		case KeyEvent.KEY_TYPED:
			return "typed";
		case KeyEvent.KEY_PRESSED:
			return "pressed";
		case KeyEvent.KEY_RELEASED:
			return "released";
		default:
			return "";
		}
	}

	public void updateSlotStatus() {

		SampleBankSlot slot = slotButton.getSlot();
		if (nameLabel != null && slot != null) {
			return;
		}
	}

	@Override
	protected void installListeners(AbstractButton b) {

		// Only the motion, focus, property and change parts of the basic listener are attached;
		// mouse events go to this UI instead, whose press and release handlers do nothing.
		BasicButtonListener listener = createButtonListener(b);
		if (listener != null) {
			b.addMouseMotionListener(listener);
			b.addFocusListener(listener);
			b.addPropertyChangeListener(listener);
			b.addChangeListener(listener);

			b.addMouseListener(this);

			// The extra property listener receives this UI so that slot property changes can drive
			// updates here.
			b.addPropertyChangeListener(new SampleBankPropertyListener(this));
		}
	}

	public void updateCover() {

		if (coverPanel == null || coverPainter == null) {
			return;
		}

		// update sample cover
		updateSampleImage(slotButton.getSlot());

		// update panel
		if (coverPainter.getImage() != null) {
			coverPanel.setBackgroundPainter(coverPainter);
		} else {
			coverPanel.setBackgroundPainter(null);
		}

		// Runs after the cover image is settled, because the layout decision depends on whether an
		// image exists.
		applyLayoutMode(SystemPreferences.getInstance().getSampleButtonLayout());
	}

	/**
	 * Updates the image displayed by the button for the given slot
	 * 
	 * @param slot
	 */
	private void updateSampleImage(SampleBankSlot slot) {

		if (slot == null) {
			return;
		}

		BufferedImage image = null;
		String imageFilePath = slot.getSampleImage();

		// The dialog's no-image message acts as a sentinel that clears the cover, as does a null
		// path.
		if (imageFilePath != null && !imageFilePath.equals(SlotConfigDialog.noImageFileMessage)) {
			// "<cover>" selects the slot's embedded cover. If the slot has no cover, the string
			// falls through and is treated as a file path.
			if (imageFilePath.equals("<cover>") && slot.getCover() != null) {
				coverPainter.setImage((BufferedImage) slot.getCover());
				lastCoverFile = null;
			} else {
				File f = new File(imageFilePath);

				try {
					// A file is read only when nothing has been loaded yet or when the path
					// changed to an existing file, so the same path is not re-read on every
					// update. An unreadable or missing file leaves the current image in place.
					if (lastCoverFile == null || (!f.equals(lastCoverFile) && f.exists())) {
						image = ImageIO.read(f);
						coverPainter.setImage(image);
						lastCoverFile = f;
					}
				} catch (IOException ex) {
					// unreadable image files are ignored
				}
			}

		} else {
			coverPainter.setImage((BufferedImage) null);
		}
	}

	/**
	 * Updates the text colors of the labels.
	 */
	public void updateTextColors() {

		if (slotButton == null) {
			return;
		}

		// Secondary labels use the foreground colour scaled by 0.7 through
		// GraphicsUtils.scaleColor, while the name keeps the full colour.
		Color textColor = slotButton.getSlot().getForegroundColor();

		Color textColor2 = GraphicsUtils.scaleColor(textColor, 0.7);

		slotNumberLabel.setForeground(textColor2);

		nameLabel.setForeground(textColor);

		timeLabel.setForeground(textColor2);

		keyLabel.setForeground(textColor2);
	}

	/**
	 * Updates this button's gradients.
	 */
	public void updateGradients() {

		// Before layout the height is 0, so nothing is built; paint calls this again once the
		// button has a size.
		if (slotButton.getHeight() < 1) {
			return;
		}

		// change corner size if needed
		backgroundPainter.setRoundWidth(SLOT_CORNER_SIZE);
		backgroundPainter.setRoundHeight(SLOT_CORNER_SIZE);

		// update gradients
		normalGradient = new GradientPaint(new Point2D.Double(0, 0), slotButton
				.getBackground().brighter(), new Point2D.Double(0,
				slotButton.getHeight()), slotButton.getDarkBackground().brighter());
		idleGradient = new GradientPaint(new Point2D.Double(0, 0),
				slotButton.getBackground(), new Point2D.Double(0,
						slotButton.getHeight()), slotButton.getDarkBackground());
		pressedGradient = new GradientPaint(new Point2D.Double(0, 0),
				slotButton.getPressedBackground().brighter(), new Point2D.Double(0,
						slotButton.getHeight()), slotButton.getDarkPressedBackground()
						.brighter());
		selectedGradient = new GradientPaint(new Point2D.Double(0, 0),
				slotButton.getPressedBackground(), new Point2D.Double(0,
						slotButton.getHeight()), slotButton.getDarkPressedBackground());
		// The progress fills are darker versions of the selected and pressed gradients, so the
		// played portion stands out against the background.
		fillGradient = new GradientPaint(new Point2D.Double(0, 0),
				selectedGradient.getColor1().darker(), new Point2D.Double(0,
						slotButton.getHeight()), selectedGradient.getColor2().darker());

		pressedFillGradient = new GradientPaint(new Point2D.Double(0, 0),
				pressedGradient.getColor1().darker(), new Point2D
						.Double(
						0, slotButton.getHeight()), pressedGradient.getColor2()
						.darker());

		outlinePainter.setFillPaint(fillGradient);

		// hide the number and key labels on small slots
		double calculatedHeight = slotButton.getHeight()
				- nameLabel.getMinimumSize().getHeight()
				- topPanel.getPreferredSize().getHeight() - 30;
		boolean setVisible = (calculatedHeight > 0);
		slotNumberLabel.setVisible(setVisible);
		keyLabel.setVisible(setVisible);

		// Invalidating here ties every cached image to the current gradients and size, because
		// paint calls this whenever the size changes.
		invalidateCaches();

	}

	private void invalidateCaches() {

		dirtyPressed = true;
		dirtyNormal = true;
		dirtySelected = true;
		dirtyArmed = true;
	}

	public void refreshFont() {

		if (nameLabel != null) {
			// Resets the name to the slot's unscaled font, then rebuilds the gradients and
			// invalidates the cached images.
			nameLabel.setFont(slotButton.getSlot().getFont());
		}

		updateGradients();
	}

	public void applyLayoutMode(SlotLayout layout) {

		// Picture layouts without an image fall back to showing the name and hiding the cover, so
		// the button is not left blank; number visibility still follows the layout.
		if (layout.equals(SlotLayout.LAYOUT_PIC)
				|| layout.equals(SlotLayout.LAYOUT_NUMBER_PIC)) {

			// check if image exists
			if (coverPainter != null && coverPainter.getImage() == null) {
				setPartsVisible(layout.isNumberVisible(), true, false);
			} else {
				setPartsVisible(layout.isNumberVisible(), layout.isNameVisible(), layout.isCoverVisible());
			}
		} else {
			setPartsVisible(layout.isNumberVisible(), layout.isNameVisible(), layout.isCoverVisible());
		}
	}

	private void setPartsVisible(boolean numberVisible, boolean nameVisible, boolean coverVisible) {

		topPanel.setVisible(numberVisible);
		nameLabel.setVisible(nameVisible);
		coverPanel.setVisible(coverVisible);
	}

	final void repaintButton() {

		slotButton.repaint();
	}

	public void markSlotDirty() {

		// The early return already guarantees a layer UI, so the cached lookup below always gets a
		// value.
		if (slotButton == null || slotButton.getLayerUI() == null) {
			return;
		}

		// look up the layer UI only once, then use the cached one
		if (slotRepaintNotifier == null) {
			slotRepaintNotifier = slotButton.getLayerUI();
		}

		if (slotRepaintNotifier != null) {
			slotRepaintNotifier.setDirty(true);
		}
	}

	@Override
	public void paint(Graphics gg, JComponent c) {

		// The pressed, focus, icon and text hooks are overridden to paint nothing, so the
		// inherited paint adds no button content. The child labels are painted later by Swing, on
		// top of the background drawn here.
		super.paint(gg, c);

		Graphics2D g = (Graphics2D) gg;

		SampleSlotButton button = this.slotButton;

		// A zero-sized button has nothing to paint and would make image creation fail.
		if (button.getWidth() < 1 || button.getHeight() < 1) {
			return;
		}

		// check if background graphics need to be updated
		if (idleGradient == null || hasSizeChanged()) {
			updateGradients();
		}

		// redraw the normal image if there is none yet
		if (normalImage == null) {
			dirtyNormal = true;
		}

		// paint appropriate background
		BufferedImage finalImage = null;
		VolatileImage finalVolatileImage = null;

		// Armed-and-pressed or selected uses the armed image when hovered and the selected image
		// otherwise. Any other state uses the pressed image, painted with the normal gradient,
		// when hovered, and the idle normal image otherwise.
		if ((button.getModel().isArmed() && button.getModel().isPressed())
				|| button.getModel().isSelected()) {
			if (button.isHovered()) {
				if (useVolatileImages) {
					finalVolatileImage = getArmedVolatileImage(button);
				} else {
					finalImage = getArmedImage(button);
				}
			} else {
				if (useVolatileImages) {
					finalVolatileImage = getSelectedVolatileImage(button);
				} else {
					finalImage = getSelectedImage(button);
				}
			}
		} else {
			if (button.isHovered()) {
				if (useVolatileImages) {
					finalVolatileImage = getPressedVolatileImage(button);
				} else {
					finalImage = getPressedImage(button);
				}
			} else {
				if (useVolatileImages) {
					finalVolatileImage = getNormalVolatileImage(button);
				} else {
					finalImage = getNormalImage(button);
				}
			}
		}

		// paint the resulting image
		if (finalImage != null) {
			g.drawImage(finalImage, null, null);
		} else if (finalVolatileImage != null) {
			g.drawImage(finalVolatileImage, null, null);
		}

		if (slotButton.getSlot().getSampleImage() == null) {
		}

		// paint visual progress indicator, if any
		if (slotButton.getProgress() > 0 && preferences.gui_isShowVisualProgress()) {
			paintVisualProgress(g, button.isHovered());
		}
		g.dispose();
	}

	private BufferedImage getArmedImage(SampleSlotButton button) {

		BufferedImage image = null;

		// Redrawn at the current button size only when dirty; otherwise the same image is returned
		// on each paint.
		if (dirtyArmed) {
			armedImage = createImage(button.getWidth(), button.getHeight());
			Graphics2D graphics2d = armedImage.createGraphics();
			paintPressed(graphics2d, button);
			graphics2d.dispose();
			dirtyArmed = false;
		}

		image = armedImage;

		return image;
	}

	private VolatileImage getArmedVolatileImage(SampleSlotButton button) {

		if (dirtyArmed) {
			if (useVolatileImages) {
				armedVolatileImage = createVolatileImage(button.getWidth(), button
						.getHeight());
			} else {
				armedImage = createImage(button.getWidth(), button.getHeight());
			}

			Graphics2D graphics2d = armedVolatileImage.createGraphics();
			paintPressed(graphics2d, button);
			graphics2d.dispose();
			dirtyArmed = false;
		}

		return armedVolatileImage;
	}

	private VolatileImage createVolatileImage(int width, int height) {

		try {
			VolatileImage image = ImageUtils.createVolatileImage(width, height,
					Transparency.TRANSLUCENT);

			Graphics2D gg = image.createGraphics();
			// VolatileImage contents are undefined after creation, so DstOut with an opaque fill
			// clears every pixel to transparent before painting. Returns null if the image cannot
			// be created.
			gg.setComposite(AlphaComposite.DstOut);
			gg.fillRect(0, 0, image.getWidth(), image.getHeight());
			gg.dispose();

			return image;
		} catch (AWTException ex) {
			logger.log(Level.WARNING, "", ex);
		}

		return null;
	}

	/**
	 * returns an image compatible to the display in
	 * Transparency.TRANSLUCENT mode
	 */
	private BufferedImage createImage(int width, int height) {

		return ImageUtils.createCompatibleImage(width, height, Transparency.TRANSLUCENT);
	}

	protected void paintPressed(Graphics2D g, SampleSlotButton button) {

		// The shared background painter's fill is set just before each paint, so the last call
		// decides which gradient it holds.
		backgroundPainter.setFillPaint(pressedGradient);
		backgroundPainter.paint(g, button, button.getWidth(), button.getHeight());

	}

	private BufferedImage getSelectedImage(SampleSlotButton button) {

		if (dirtySelected) {
			selectedImage = createImage(button.getWidth(), button.getHeight());
			Graphics2D graphics2d = selectedImage.createGraphics();
			paintSelected(graphics2d, button);
			graphics2d.dispose();
			dirtySelected = false;
		}

		return selectedImage;
	}

	private VolatileImage getSelectedVolatileImage(SampleSlotButton button) {

		if (dirtySelected) {
			if (useVolatileImages) {
				selectedVolatileImage = createVolatileImage(button.getWidth(), button
						.getHeight());
			} else {
				selectedImage = createImage(button.getWidth(), button.getHeight());
			}

			Graphics2D graphics2d = selectedVolatileImage.createGraphics();
			paintSelected(graphics2d, button);
			graphics2d.dispose();
			dirtySelected = false;
		}

		return selectedVolatileImage;
	}

	protected void paintSelected(Graphics2D g, SampleSlotButton button) {

		backgroundPainter.setFillPaint(selectedGradient);
		backgroundPainter.paint(g, button, button.getWidth(), button.getHeight());
	}

	private BufferedImage getPressedImage(SampleSlotButton button) {

		if (dirtyPressed) {
			pressedImage = createImage(button.getWidth(), button.getHeight());
			Graphics2D graphics2d = pressedImage.createGraphics();
			paintNormal(graphics2d, button);
			graphics2d.dispose();
			dirtyPressed = false;
		}

		return pressedImage;
	}

	private VolatileImage getPressedVolatileImage(SampleSlotButton button) {

		if (dirtyPressed) {
			if (useVolatileImages) {
				pressedVolatileImage = createVolatileImage(button.getWidth(), button
						.getHeight());
			} else {
				pressedImage = createImage(button.getWidth(), button.getHeight());
			}

			Graphics2D graphics2d = pressedVolatileImage.createGraphics();
			paintNormal(graphics2d, button);
			graphics2d.dispose();
			dirtyPressed = false;
		}

		return pressedVolatileImage;
	}

	private void paintNormal(Graphics2D g, SampleSlotButton button) {

		backgroundPainter.setFillPaint(normalGradient);
		backgroundPainter.paint(g, button, button.getWidth(), button.getHeight());

	}

	/**
	 * Returns an image to be used as the normal image for the given button, or
	 * null if it can't be created.
	 * 
	 * @param button
	 * @return
	 */
	private BufferedImage getNormalImage(SampleSlotButton button) {

		if (dirtyNormal) {
			normalImage = createImage(button.getWidth(), button.getHeight());
			Graphics2D graphics2d = normalImage.createGraphics();
			paintIdle(graphics2d, button);
			graphics2d.dispose();
			dirtyNormal = false;
		}

		return normalImage;
	}

	/**
	 * Return normal image.
	 * 
	 * @param button
	 * @return
	 */
	private VolatileImage getNormalVolatileImage(SampleSlotButton button) {

		if (dirtyNormal) {
			// When dirty, the shared cache is checked first; only the first button with a given
			// key paints the image, and later buttons reuse it.
			String key = cacheKey(button);
			normalVolatileImage = (VolatileImage) volatileImageCache
					.get(key);

			if (normalVolatileImage == null) {
				if (useVolatileImages) {
					normalVolatileImage = createVolatileImage(button.getWidth(), button
							.getHeight());
				} else {
					normalImage = createImage(button.getWidth(), button.getHeight());
				}

				Graphics2D graphics2d = normalVolatileImage.createGraphics();
				paintIdle(graphics2d, button);
				graphics2d.dispose();

				volatileImageCache.put(key, normalVolatileImage);
			}

			dirtyNormal = false;
		}

		return normalVolatileImage;
	}

	/**
	 * produces a cache key for the given slot button, used for caching purposes
	 * 
	 * @param slotButton
	 * @return
	 */
	private String cacheKey(SampleSlotButton slotButton) {

		// The corner size is part of the key, so a changed corner size paints a new image.
		return slotButton.getWidth() + "x" + slotButton.getHeight() + ":" + slotButton.getSlot()
				.getBackgroundColor().getRGB() + ":" + SLOT_CORNER_SIZE;
	}

	private void paintIdle(Graphics2D g, SampleSlotButton button) {

		backgroundPainter.setFillPaint(idleGradient);
		backgroundPainter.paint(g, button, button.getWidth(), button.getHeight());
	}

	/**
	 * Paints the image which is associated with this slot
	 * 
	 * @param g
	 * @param button
	 */
	protected void paintCover(Graphics2D g, SampleSlotButton button) {

		int padding = DEFAULT_INSET * 2;
		// correct for inset
		g.translate(DEFAULT_INSET, DEFAULT_INSET);
		// Stretches the cover to the button size minus 20 pixels in each direction without keeping
		// its aspect ratio; the translate back restores the origin for later drawing.
		g.drawImage(coverPainter.getImage(), 0, 0, button.getWidth() - padding, button
				.getHeight() - padding, null);
		g.translate(-DEFAULT_INSET, -DEFAULT_INSET);
	}

	private void paintVisualProgress(Graphics2D g, boolean button) {

		// Progress 25 on a 200 pixel button gives 50 pixels. The rectangle is then drawn 48 pixels
		// wide and 2 pixels shorter than the button.
		int w = (int) (slotButton.getProgress() * slotButton.getWidth() / 100);
		// The flag carries the hover state: hovered buttons use the pressed fill, others the
		// selected fill.
		if (button) {
			outlinePainter.setFillPaint(pressedFillGradient);
		} else {
			outlinePainter.setFillPaint(fillGradient);
		}

		// correct for border width
		g.translate(1, 1);
		outlinePainter.paintRect(g, slotButton, w - 2, slotButton.getHeight() - 2);
		g.translate(-1, -1);
	}

	/**
	 * Left empty so the inherited paint draws no pressed background; paint supplies its own
	 * images.
	 */
	@Override
	protected void paintButtonPressed(Graphics g, AbstractButton b) {
	}

	@Override
	protected void paintFocus(Graphics g, AbstractButton b, Rectangle viewRect,
			Rectangle textIconBounds, Rectangle iconRect) {
	}

	@Override
	protected void paintIcon(Graphics g, AbstractButton b, Rectangle iconRect) {

	}

	protected void paintTextPainters(Graphics2D g, SampleSlotButton button) {

		if (button.isShowSlotNumber2()) {
			// Upper text is raised and lower text lowered by 15% of the height, 15 pixels for a
			// 100 pixel button, and each shift is undone right after painting.
			g.translate(0, -button.getHeight() * 0.15);
			upperTextPainter.paint(g, button, button.getWidth(), button.getHeight());
			g.translate(0, button.getHeight() * 0.15);
		}

		if (button.isShowSampleName2()) {
			g.translate(0, button.getHeight() * 0.15);
			lowerTextPainter.paint(g, button, button.getWidth(), button.getHeight());
			g.translate(0, -button.getHeight() * 0.15);
		}
	}

	@Override
	protected void paintText(Graphics g, AbstractButton b, Rectangle textRect, String text) {
	}

	public void applyTextColor() {

		if (slotButton == null) {
			return;
		}

		// Unlike updateTextColors, every label gets the full foreground colour with no dimming.
		Color textColor = slotButton.getSlot().getForegroundColor();

		slotNumberLabel.setForeground(textColor);
		nameLabel.setForeground(textColor);
		timeLabel.setForeground(textColor);
		keyLabel.setForeground(textColor);
	}

	public void setFooterVisible(boolean b) {

		if (footerPanel != null) {

			footerPanel.setVisible(b);

			// Also toggles each component registered in the footer's MigLayout constraint map,
			// currently the time label, so it is hidden along with the panel.
			if (footerPanel.getLayout() instanceof MigLayout) {
				MigLayout layout = (MigLayout) footerPanel.getLayout();
				if (layout != null) {
					for (Iterator iter = layout.getConstraintMap().keySet()
							.iterator(); iter.hasNext();) {
						Component element = (Component) iter.next();
						element.setVisible(b);
					}
				}
			}
		}

	}

	@Override
	protected void uninstallDefaults(AbstractButton b) {

		if (slotButton == null) {
			return;
		}
		// Removes the four containers added by installDefaults so a later install does not add
		// them to the button a second time.
		if (topPanel != null) {
			slotButton.remove(topPanel);
		}
		if (nameLabel != null) {
			slotButton.remove(nameLabel);
		}
		if (coverPanel != null) {
			slotButton.remove(coverPanel);
		}
		if (footerPanel != null) {
			slotButton.remove(footerPanel);
		}
		super.uninstallDefaults(b);
	}

	@Override
	public void update(Graphics g, JComponent c) {

		super.update(g, c);
	}

	/**
	 * Null when the button had no slot at install time.
	 */
	public AntialiasedLabel getTimeLabel() {

		return timeLabel;
	}

}
