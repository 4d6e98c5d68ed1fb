/*
 * Renders each sample bank row as a panel with a preview icon on the left and, beside it, the bank
 * name above a line giving the modification date, slot count and grid size. One instance is reused
 * for every row, so most of its labels, colors and border are set again on each render call. The
 * constructor also stores three PaintBorder objects under UIManager keys and reads them back to
 * build the row borders.
 */
package telvozo;

import com.solvato.telvozo.main.SampleBank;
import com.solvato.telvozo.main.Theme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Paint;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;

public class SampleBankCellRenderer extends JXPanel implements ListCellRenderer {
  /**
   * A DateFormat is not thread-safe, and this one is shared by every renderer instance.
   */
  private static DateFormat dateFormat = SimpleDateFormat.getDateTimeInstance();
  private JXLabel nameLabel;
  private AntialiasedLabel infoLabel;
  private JLabel iconLabel;
  private Border selectedBorder;
  private Border plainBorder;
  private CompoundBorder hoverBorder;
  private LabelShadowPainter backgroundPainter;

  public SampleBankCellRenderer() {
    Color color1 = Theme.transparent;
    color1 = GraphicsUtils.scaleColor(color1, .95);
    Color lightColor1 = GraphicsUtils.brightenColor(color1, 0.95);

    // Two fixed RGB colors form the top and bottom of the selection gradient, which runs
    // vertically over 40 pixels.
    Color blueDark = new Color(7054813);
    Color blueLight = new Color(1665978);

    Paint fgpr = new GradientPaint(0.0F, 0.0F, blueDark, 0.0F, 40.0F, blueLight);

    Paint bgpr1 = new GradientPaint(0.0F, 0.0F, color1, 0.0F, 40.0F, lightColor1);
    lightColor1 = GraphicsUtils.scaleColor(lightColor1, 1.0);
    Paint bgpr2 = new GradientPaint(0.0F, 0.0F, color1, 0.0F, 40.0F, lightColor1);

    setBackground(Theme.transparent);


    // These are global UIManager entries, so each new renderer replaces them for the whole
    // application.
    UIManager.put("List.sourceListSelectionBackgroundPainter", new PaintBorder(fgpr));
    UIManager.put("List.sourceListBackgroundPainter1", new PaintBorder(bgpr1));
    UIManager.put("List.sourceListBackgroundPainter2", new PaintBorder(bgpr2));

    // Each border puts a 1-pixel empty inset at the bottom, outside a gradient painter, which
    // leaves a one-pixel strip under the row unpainted.
    this.selectedBorder = BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 0, 1, 0),
        (Border) UIManager.get("List.sourceListSelectionBackgroundPainter"));
    this.plainBorder = BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 0, 1, 0),
        (Border) UIManager.get("List.sourceListBackgroundPainter1"));
    this.hoverBorder = BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 0, 1, 0),
        (Border) UIManager.get("List.sourceListBackgroundPainter2"));

    this.plainBorder = new BottomLineBorder();


    this.nameLabel = new JXLabel();
    this.backgroundPainter = new LabelShadowPainter(this.nameLabel);
    this.nameLabel.setForegroundPainter(this.backgroundPainter);

    Font font = this.nameLabel.getFont();
    font = font.deriveFont(Font.BOLD, 13.0F);
    this.nameLabel.setFont(font);

    this.nameLabel.setForeground(Theme.nearBlack);

    this.infoLabel = new AntialiasedLabel();
    font = this.infoLabel.getFont();
    font = font.deriveFont(Font.PLAIN, 10.0F);
    this.infoLabel.setFont(font);

    this.infoLabel.setForeground(Theme.midGray);

    this.iconLabel = new JLabel();
    this.iconLabel.setHorizontalAlignment(JLabel.CENTER);

    // Rows are a fixed 50 pixels high. The icon column is a fixed 50 pixels wide after a 5-pixel
    // gap, with 10 pixels before the text column, and the push gaps center the two text rows
    // vertically.
    setLayout(new MigLayout("ins 0, h 50!, wmin 10", "5[50!]10[]5:push", "5:push[]0[]5:push"));
    add(this.nameLabel, "cell 1 0, wmin 10, h min!");
    add(this.infoLabel, "cell 1 1, wmin 10, h min!");
    add(this.iconLabel, "cell 0 0, spany 2," + "growy");
  }

  @Override
  public Component getListCellRendererComponent(JList source, Object value, int index,
      boolean isSelected, boolean cellHasFocus) {
    // Read-only placeholder items get the renderer back as it was last configured, with its labels
    // unchanged.
    if (value instanceof ReadOnlyItem) {
      return this;
    }

    SampleBank bank = (SampleBank) value;
    if (bank == null) {
      return this;
    }

    // A null name leaves the previous row's text in the shared label.
    if (bank.getName() != null) {
      this.nameLabel.setText(bank.getName());
    }

    // For example, a bank with 16 slots, 4 columns and 4 rows gives the formatted date followed by
    // "- 16 Slots (4 x 4)".
    String info =
        String.format("%s - %d Slots (%d x %d)",
            dateFormat.format(new Date(bank.getFile().lastModified())), bank.getNumSlots(),
            bank.getCols(), bank.getRows());

    this.infoLabel.setText(info);
    this.iconLabel.setIcon(createPreviewIcon(bank));

    // Both branches set the name color, the shadow color and the info color, because the shared
    // component still carries the previous row's state.
    if (isSelected) {
      setBorder(this.selectedBorder);
      this.nameLabel.setForeground(Theme.paleGray);
      this.backgroundPainter.setShadowColor(new Color(0, 0, 0, 40));
      this.infoLabel.setForeground(Theme.selectedText);
    } else {
      setOpaque(false);
      this.nameLabel.setForeground(Theme.treeForeground);
      this.backgroundPainter.setShadowColor(new Color(255, 255, 255, 130));
      this.infoLabel.setForeground(Theme.midGray);

      // The row directly above the selected one gets no border. With row 3 selected, row 2 has no
      // bottom line and the other unselected rows get one.
      if (index + 1 != source.getSelectedIndex()) {
        setBorder(this.plainBorder);
      } else {
        setBorder(null);
      }
    }

    return this;
  }

  /**
   * Returns null, meaning no icon, when the bank or its preview image is missing.
   */
  private Icon createPreviewIcon(SampleBank sb) {
    if (sb == null) {
      return null;
    }

    ImageIcon icon = null;
    if (sb.getPreviewImageObj() != null) {
      icon = new ImageIcon(sb.getPreviewImageObj());
    }

    return icon;
  }
}
