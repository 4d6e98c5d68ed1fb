/*
 * Builds the appearance tab of the slot settings: a font row with a chooser button, and a color
 * grid with foreground, background and pressed swatches, default links and an automatic checkbox.
 * Each swatch gets its own listener that copies the swatch's color at once to every slot selected
 * in the sampler grid and to that slot's grid button. refresh pulls colors and font text back from
 * the selection, setSlots pushes the swatch colors into a given list, and chooseFont runs the font
 * dialog and applies the result.
 */
package telvozo;

import com.l2fprod.common.swing.JFontChooser;
import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBankManager;
import com.solvato.telvozo.main.SampleBankSlot;
import com.solvato.telvozo.main.SampleSlotButton;
import com.solvato.telvozo.main.SlotPanel;
import com.solvato.telvozo.main.Theme;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXHyperlink;
import org.jdesktop.swingx.JXPanel;

public class SlotAppearancePanel extends SlotPanel {
	private ArrayList slots;
	

	private MultiFireButton chooseFontButton;
	private SmallThemedCheckBox fontLabel;

	/**
	 * Package-private so the listener and action classes in this package can read and set the
	 * swatches; each swatch's color is taken from its background.
	 */
	ColorLabel foregroundColorButton;
	ColorLabel backgroundColorButton;
	ColorLabel pressedColorButton;

	private Config settings = Config.getInstance();

	/**
	 * Read by BackgroundColorListener to decide whether a new background also sets the pressed
	 * color.
	 */
	SkinnedCheckBox automaticCheckBox;

	/**
	 * Localized font label text, shown by fontDescription when neither the slot nor its button has
	 * a font.
	 */
	private String defaultFontText;

	/**
	 * buildLayout must run first, because addListeners dereferences the swatches and font button
	 * it creates.
	 */
	public SlotAppearancePanel() {
		buildLayout();
		addListeners();
	}

	private void addListeners() {
		foregroundColorButton.addPropertyChangeListener(new ForegroundColorListener(this));
		backgroundColorButton.addPropertyChangeListener(new BackgroundColorListener(this));
		pressedColorButton.addPropertyChangeListener(new PressedColorListener(this));
		
		chooseFontButton.addActionListener(new ChooseFontListener(this));
	}

	

	
	/**
	 * Seeds the font dialog with the first selected slot's font, or the bank's default font when
	 * that slot or its button has none, then applies the chosen font to every selected slot model
	 * and grid button and updates the label.
	 */
	final void chooseFont() {
		ArrayList samplerSlots = 
			MainWindow.getInstance().getSamplerGrid().getSelectedSlots();
		
		// With no list or an empty selection, no dialog opens.
		if(samplerSlots == null || samplerSlots.size() <= 0) {
			return;
		}
		SampleSlotButton button = null; 
		
		// Grid buttons are looked up by slot number as an index into the button list.
		if (samplerSlots.get(0) != null) {
			button = (SampleSlotButton)MainWindow.getInstance().getSamplerGrid().getSlotButtons().get (
					((SampleBankSlot)samplerSlots.get(0)).getSlotNr());
		}
		Font currentFont = SampleBankManager.getInstance().getDefaultFont(); 
		if (button != null && button.getSlot() != null && button.getSlot().getFont() != null) {
			currentFont = button.getSlot().getFont();
		}
		
		System.out.println("currentFont = " + currentFont);
		Font font = JFontChooser.showDialog(MainFrames.getMainFrame(), Config.getInstance().getString(
				"dialog[@id='slot_configuration']/appearance/jlabel[@id='slotbutton_fontchooser_title']/text"), 
				currentFont);
		// A null result leaves every slot and the label as they were.
		if(font != null) {
			Font newFont = font;
			for (Iterator iterator = samplerSlots.iterator(); iterator.hasNext();) {
				SampleBankSlot slot = (SampleBankSlot) iterator.next();
				slot.setFont(newFont);
				((SampleSlotButton)MainWindow.getInstance().getSamplerGrid().getSlotButtons()
						.get(slot.getSlotNr())).setFont(font);
				// Runs once per slot; with a non-null font the text is the same each pass, e.g. a
				// font of size 12 gives its name followed by ",12".
				fontLabel.setText(fontDescription(font, slot));
			}
		}

	}

	/**
	 * Creates every component before any listener is attached; on macOS the two titled borders use
	 * the teal theme color, elsewhere dark text.
	 */
	private void buildLayout() {
		// set up appearance and layout
		setLayout(new MigLayout("", "[fill,grow]", "[]"));
		setOpaque(false);
		JXPanel colorPanel = new JXPanel();
		colorPanel.setOpaque(false);
		if (!HC_OS.isMacOSX()) { 
			colorPanel.setBorder(BorderUtils.createTitledBorder(Config.getInstance().getString(
					"dialog[@id='slot_configuration']/appearance/message[@id='colors']"),
					colorPanel,Theme.darkText));
		} else {
			colorPanel.setBorder(BorderUtils.createTitledBorder(Config.getInstance().getString(
					"dialog[@id='slot_configuration']/appearance/message[@id='colors']"),
					colorPanel,Theme.tealColor));
		}
		
		JXPanel fontPanel = new JXPanel();
		fontPanel.setOpaque(false);
		if (!HC_OS.isMacOSX()) { 
			fontPanel.setBorder(BorderUtils.createTitledBorder(Config.getInstance().getString(
					"dialog[@id='slot_configuration']/appearance/jlabel[@id='slotbutton_font']/text"), 
					fontPanel,Theme.darkText));
		} else {
			fontPanel.setBorder(BorderUtils.createTitledBorder(Config.getInstance().getString(
					"dialog[@id='slot_configuration']/appearance/jlabel[@id='slotbutton_font']/text"), 
					fontPanel, Theme.tealColor));
		}
		
		defaultFontText = Config.getInstance().getString("dialog[@id='slot_configuration']/appearance/jlabel[@id='slotbutton_font']/text");
		
		
		fontLabel = new SmallThemedCheckBox(defaultFontText);
		fontLabel.setHorizontalAlignment(SwingConstants.CENTER);
		chooseFontButton =  new SmallRoundButton();
		settings.localize(chooseFontButton, "dialog[@id='slot_configuration']/appearance/jbutton[@id='slotbutton_choose_font']");
		
		fontPanel.setLayout(new MigLayout("insets 0 ", "[pref][grow]", "[]"));
		fontPanel.add(fontLabel,"wmin 0");
		fontPanel.add(chooseFontButton, "align right , w pref!");
		
		
		SmallThemedCheckBox foregroundLabel = createLabel(Config.getInstance().getString(
				"dialog[@id='slot_configuration']/appearance/jlabel[@id='foreground']/text"));
		foregroundColorButton = new ColorLabel();
		SmallThemedCheckBox backgroundLabel = createLabel(Config.getInstance().getString(
				"dialog[@id='slot_configuration']/appearance/jlabel[@id='background_color']/text"));
		backgroundColorButton = new ColorLabel();
		SmallThemedCheckBox pressedLabel = createLabel(Config.getInstance().getString(
				"dialog[@id='slot_configuration']/appearance/jlabel[@id='background_pressed_color']/text"));
		pressedColorButton = new ColorLabel();

		
		// Selected before its item listener is attached, so this initial selection runs no
		// AutomaticItemListener pass.
		automaticCheckBox = new SmallThemedLabel("automatic");
		automaticCheckBox.setSelected(true);
		settings.localize(automaticCheckBox, "dialog[@id='slot_configuration']/appearance/jcheckbox[@id='automatic']");
		automaticCheckBox.setWrappedText(automaticCheckBox.getText());
		automaticCheckBox.addItemListener(new AutomaticItemListener(this));

		// Each "(default)" link runs an action that sets its swatch to a fixed color; the links
		// get a light grey unclicked color and a 10-point font.
		JXHyperlink backgroundColorDefaultButton = new JXHyperlink(new DefaultBackgroundAction(this));
		backgroundColorDefaultButton.setText("(default)");
		backgroundColorDefaultButton.setUnclickedColor(new Color(0xcccccc));
		backgroundColorDefaultButton.setFont(backgroundColorDefaultButton.getFont().deriveFont(10.0f));

		JXHyperlink pressedColorDefaultButton = new JXHyperlink(new DefaultPressedColorAction(this));
		pressedColorDefaultButton.setText("(default)");
		pressedColorDefaultButton.setUnclickedColor(new Color(0xcccccc));
		pressedColorDefaultButton.setFont(pressedColorDefaultButton.getFont().deriveFont(10.0f));

		// set up panel layout

		colorPanel.setLayout(new MigLayout(" insets 0,fill", "[grow][pref!][pref!]","[]"));
		colorPanel.add(foregroundLabel, "grow, wmin 0");
		colorPanel.add(foregroundColorButton, "grow,width 40!");
		colorPanel.add(backgroundLabel, "newline, grow, wmin 0");
		colorPanel.add(backgroundColorButton, "grow, width 40!");
		colorPanel.add(backgroundColorDefaultButton, "");
		colorPanel.add(pressedLabel, "newline, grow, wmin 0");
		colorPanel.add(pressedColorButton, "grow, width 40!");
		colorPanel.add(pressedColorDefaultButton, "");
		colorPanel.add(automaticCheckBox, "newline , spanx 3 , wmin 0, aligny top");

		add(fontPanel, "grow");

		add(colorPanel, "grow , newline");

	}

	
	@Override
	public void setSlots(ArrayList samplerSlots2) {
		if(samplerSlots2 == null) {
			return;
		}
		for (Iterator iterator = samplerSlots2.iterator(); iterator.hasNext();) {
			SampleBankSlot slot = (SampleBankSlot) iterator.next();
			slot.setBackgroundColor(backgroundColorButton.getBackground());
			slot.setBackgroundPressedColor(pressedColorButton.getBackground());
			slot.setForegroundColor(foregroundColorButton.getBackground());
		}
	}
	
	@Override
	public void setActive (final boolean active) {
		
	}

	/**
	 * Loads swatch colors from the selection only when exactly one slot is selected, so a
	 * multi-selection keeps whatever colors the swatches showed; the font label always follows the
	 * first selected slot.
	 */
	@Override
	public void refresh() {
		ArrayList slots = MainWindow.getInstance().getSamplerGrid().getSelectedSlots();
		if (slots.size() < 1) {
			return;
		}
		SampleBankSlot currentSlot = (SampleBankSlot)slots.get(0);
		if (currentSlot != null && slots.size() == 1) {
			foregroundColorButton.setBackground(currentSlot.getForegroundColor());
			backgroundColorButton.setBackground(currentSlot.getBackgroundColor());
			pressedColorButton.setBackground(currentSlot.getBackgroundPressedColor());
		}
		fontLabel.setText(fontDescription(currentSlot.getFont(), currentSlot));
	}

	private SmallThemedCheckBox createLabel(String labelText) {
		SmallThemedCheckBox label = new SmallThemedCheckBox(labelText);
		return label;
	}

	// Falls back to the slot button's font, then to the default label text
	private String fontDescription (Font font, SampleBankSlot slot) {
		// Formats as font name, a comma and the size; a font of size 12 gives its name followed by
		// ",12".
		if (font == null) {
			
				Font lostFont = MainWindow.getInstance().getSamplerGrid().getSlotButton(slot.getSlotNr()).getFont();
				if (lostFont != null) {
					// Stores the button's font in the slot, so later calls for this slot take the
					// non-null branch.
					slot.setFont(lostFont);
					return lostFont.getFontName() + ',' + lostFont.getSize();
				} else {
					// Falls back to "Font" if the localized text came back null.
					if (defaultFontText == null) {
						defaultFontText = "Font";
					}
					return defaultFontText;
				}
			}
		else {
			return font.getFontName() + ',' + font.getSize();
		}
	}


	/**
	 * Shows the panel alone in a packed frame that exits the program on close; the look and feel
	 * is applied before the panel is built so its components use it, and args is not read.
	 */
	public static void launchDemo(String[] args) {

		// init look and feel
		Theme.getInstance().applyLookAndFeel();

		// create and show frame
		JFrame frame = new JFrame();
		frame.add(new SlotAppearancePanel());
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setLocation(650, 300);
		frame.pack();
		frame.setVisible(true);
	}

	
}
