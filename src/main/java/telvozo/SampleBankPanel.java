/*
 * Panel listing sample banks in a scrollable list between a title header and a footer of add and
 * menu buttons. The add button opens the shared add menu, while the menu button and a right-click
 * on the list open this panel's own bank menu. Selection helpers read and set the list's selected
 * banks, and refresh reloads the list.
 */
package telvozo;

import com.solvato.telvozo.main.SampleBank;
import com.solvato.telvozo.main.Theme;

import java.awt.Font;
import java.io.IOException;
import java.util.Arrays;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.ImagePainter;
import org.jdesktop.swingx.util.GraphicsUtilities;

public class SampleBankPanel extends JXPanel {

	private SampleBankList bankList;
	SampleBankPopupMenu popupMenu;
	private AntialiasedLabel titleLabel;
	private JPanel headerPanel;

	public SampleBankList getBankList() {
		return bankList;
	}

	public AntialiasedLabel getTitleLabel() {
		return titleLabel;
	}

	public SampleBankPanel() {

		setBackgroundPainter(new LogoPainter());
		popupMenu = new SampleBankPopupMenu(this);

		// Vertical flow: header, list and footer each fill the width, only the middle row grows,
		// and hidemode 2 lets a hidden header take no space.
		setLayout(new MigLayout("flowy, ins 0,hidemode 2", "[fill,grow]", "0[]0![fill,grow]0![]0!"));

		headerPanel = buildHeader();
		JXPanel logoPanel = buildFooter();

		bankList = new SampleBankList();
		// The list and the menu button share this one popup menu.
		bankList.setComponentPopupMenu(popupMenu);
		ScrollPanel scroller = new ScrollPanel(bankList);
		scroller.getViewport().setBorder(null);
		scroller.setBorder(null);
		scroller.setOpaque(false);
		scroller.getViewport().setOpaque(false);

		add(headerPanel, "growx");
		add(scroller, "grow");
    add(logoPanel, "growx");
	}

	private JPanel buildHeader() {
		titleLabel = new AntialiasedLabel("SampleBanks");
		Config.getInstance().apply(titleLabel, "headerPanel/jlabel[@id='samplebank']");
		titleLabel.setForeground(Theme.pureWhite);
		titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 16f));
		JPanel panel = new HeaderPanel(new MigLayout("ins 0, h 35::", "[grow,fill]", "push[]push"));
		panel.add(titleLabel, "w pref!, center");
		return panel;
	}

	public void refresh() {
		bankList.reload();
	}

	private JXPanel buildFooter() {
		MultiFireButton addButton = new AddButton(this);
		addButton.setRolloverEnabled(true);
		addButton.setIsSkinnedButton();
		addButton.addActionListener(new AddPopupListener(this));

		MultiFireButton menuButton = new MenuButton(this);
		menuButton.addActionListener(new MenuPopupListener(this));

		MultiFireButton refreshButton = new MultiFireButton(new RefreshAction(this, "Refresh"));
		JXPanel buttonPanel = new JXPanel(new MigLayout("ins 0, gap 0, h 24!", "[]-1[]push[]", "[24!]"));
		// If the footer image fails to load, the stack trace is printed and the bar keeps no
		// painted background.
		try {
			ImagePainter painter = new ImagePainter(GraphicsUtilities.loadCompatibleImage(
					getClass().getResource("/res/pics/widgetchooser_footer.png")));
			painter.setHorizontalRepeat(true);
			painter.setVerticalRepeat(false);
			painter.setFillVertical(true);
			buttonPanel.setBackgroundPainter(painter);

		} catch (IOException e) {
			e.printStackTrace();
		}
		buttonPanel.add(addButton);
		buttonPanel.add(menuButton);
		return buttonPanel;
	}

	public SampleBank getSelectedBank() {
		// Returns null when nothing is selected; a selected value that is not a SampleBank throws
		// ClassCastException.
		return (SampleBank)bankList.getSelectedValue();
	}

	public SampleBank[] getSelectedBanks() {
		Object[] valueObjects = bankList.getSelectedValues();
		// An empty selection yields an empty array; any non-bank element throws
		// ArrayStoreException.
		return Arrays.copyOf(valueObjects, valueObjects.length, SampleBank[].class);
	}

	public void setHeaderVisible(boolean b) {
		headerPanel.setVisible(b);
	}

	/**
	 * Selects a newly saved bank once the reloaded list holds it.
	 */
	public void addSampleBank(SampleBank samplebank) {
		setSelectedBank(samplebank);
	}

	public void setSelectedBank(SampleBank samplebank) {
		// Null clears the selection; otherwise the list selects the bank and scrolls it into view.
		if (samplebank == null) {
			bankList.clearSelection();
		} else {
			bankList.setSelectedValue(samplebank, true);
		}

	}
}
