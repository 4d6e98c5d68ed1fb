package telvozo;

import static com.solvato.NetTestSupport.onEdt;
import static com.solvato.NetTestSupport.waitOnEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.solvato.telvozo.main.SampleBank;
import com.solvato.telvozo.main.SampleBankSlot;
import com.solvato.telvozo.main.SampleSlotButton;
import com.solvato.telvozo.main.SampleSlotButtonUI;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * What the user sees while changing settings and slots: a settings page that fits its window, a
 * slot font and a corner size that show at once.
 */
public class SettingsAcceptanceTest {

	@Test
	public void anotherPageOfACardResizesTheSettingsWindow() throws Exception {
		final SetupDialog[] dialog = new SetupDialog[1];
		onEdt(() -> {
			dialog[0] = SetupDialog.getInstance(null);
			dialog[0].showFrame();
			dialog[0].audioButton.doClick();
		});
		try {
			assertTrue(waitOnEdt(() -> dialog[0].currentCard instanceof AudioPrefsPanel && dialog[0].currentCard.isBusy()));
			onEdt(() -> new EngineTabListener((AudioPrefsPanel) dialog[0].currentCard).actionPerformed(null));
			final Dimension[] sizes = new Dimension[2];
			onEdt(() -> {
				sizes[0] = dialog[0].getFrame().getSize();
				sizes[1] = dialog[0].getFrame().getPreferredSize();
			});
			assertTrue(sizes[0] + " holds " + sizes[1], sizes[0].width >= sizes[1].width && sizes[0].height >= sizes[1].height);
		} finally {
			onEdt(() -> dialog[0].revertCards(true));
		}
	}

	@Test
	public void slotShowsItsNewFontAndCornerSizeAtOnce() throws Exception {
		final SampleSlotButton[] button = new SampleSlotButton[1];
		final Font font = new Font(Font.SERIF, Font.ITALIC, 21);
		final int corner = SampleSlotButtonUI.SLOT_CORNER_SIZE;
		onEdt(() -> {
			SampleBank bank = new SampleBank(1, 1);
			SampleBankSlot slot = new SampleBankSlot(bank, 0);
			slot.setName("Snare");
			button[0] = new SampleSlotButton(slot);
			button[0].setSize(120, 80);
			button[0].doLayout();
		});
		try {
			onEdt(() -> {
				// as the appearance pane does: the slot first, then its button
				button[0].getSlot().setFont(font);
				button[0].setFont(font);
				assertEquals(font, nameLabel(button[0]).getFont());
			});
			final int[] cornerPixel = new int[2];
			onEdt(() -> {
				SampleSlotButtonUI.SLOT_CORNER_SIZE = 40;
				button[0].getSlotUI().updateGradients();
				cornerPixel[0] = paintCorner(button[0]);
				SampleSlotButtonUI.SLOT_CORNER_SIZE = 0;
				button[0].getSlotUI().updateGradients();
				cornerPixel[1] = paintCorner(button[0]);
			});
			assertNotEquals(cornerPixel[0], cornerPixel[1]);
		} finally {
			SampleSlotButtonUI.SLOT_CORNER_SIZE = corner;
		}
	}

	private static int paintCorner(SampleSlotButton button) {
		BufferedImage image = new BufferedImage(button.getWidth(), button.getHeight(), BufferedImage.TYPE_INT_ARGB);
		button.getSlotUI().paint(image.createGraphics(), button);
		return image.getRGB(3, 3);
	}

	private static WrappingTextLabel nameLabel(SampleSlotButton button) {
		for (Component c : button.getComponents()) {
			if (c instanceof WrappingTextLabel) {
				return (WrappingTextLabel) c;
			}
		}
		throw new AssertionError("no name label");
	}
}
