/*
 * Lays out a row of components with a small grey caption centered on a new line beneath them,
 * spanning all of them. The "grow" and "newline, spanx" constraints are MigLayout strings, so a
 * layout passed to the three-argument constructor must accept them. The two-argument form supplies
 * a MigLayout with no insets and no gap.
 */
package telvozo;

import java.awt.LayoutManager;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class LabeledPanel extends JPanel {
  private String title;
  private java.awt.Component[] components;
  private AntialiasedLabel titleLabel;

  public LabeledPanel(String title, LayoutManager layoutManager,
      java.awt.Component... components) {
    super();
    // With null components, the constructor returns before any setup, so there is no caption,
    // layout or opacity change.
    if (components == null) {
      return;
    }
    setOpaque(false);
    this.title = title;
    this.components = components;

    this.titleLabel = new AntialiasedLabel(title);
    titleLabel.setForeground(new java.awt.Color(0xDDDDDD));
    titleLabel.setFont(titleLabel.getFont().deriveFont
        (java.awt.Font.PLAIN,10));
    setLayout(layoutManager);
    for (java.awt.Component c : components) {
      // Combo boxes get "grow" so they stretch to the available space; other components use
      // default constraints.
      if (c instanceof JComboBox) {
        add(c, "grow");
      } else {
        add(c, "");
      }
    }
    add(titleLabel, String.format("newline, spanx %d, center", components.length));
  }

  public LabeledPanel(String title,
      java.awt.Component... components) {
    // The row constraint "[]5![]" puts a fixed 5 pixel gap between the component row and the
    // caption.
    this(title,new MigLayout("ins 0, flowx, gap 0","[]","[]5![]"), components);
  }

}
