/*
 * An undecorated dialog with a fully transparent background. It holds a bold white title strip
 * above one content component, inside a panel drawn with a ShadowBorder. setContent swaps the
 * component below the title and hands it to the border. A resize listener on the title strip
 * passes the strip's height to the border. ok and cancel take no action, and main shows a sample
 * popup with a text area.
 */
package telvozo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Paint;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class ChooserPopup extends BaseDialog {

    JXPanel container;
    private AntialiasedLabel titleLabel;
    private Paint background = null;
    private Color textColor = new Color(0xffffff);
    ShadowBorder border;
    private JComponent content;

    /**
     * Sets only the label text drawn in the title strip, not the title of the window frame.
     */
    @Override
    public void setTitle(String title) {
        titleLabel.setText(title);
    }

    /**
     * Removing the previous component keeps a single content component in the second, growing row
     * of the container.
     */
    public void setContent(JComponent component) {
        if (content != null) {
            container.remove(content);
        }

        container.add(component, "grow");

        container.revalidate();

        // The border has to be told about each new component, because at construction it only
        // received a null content.
        border.installBorder(component);
        content = component;
    }

    public ChooserPopup(Window owner) {
        super(owner);

        setUndecorated(true);

        // An alpha of 0 leaves the window's background transparent, so nothing shows outside what
        // the container and its border paint.
        setBackground(new Color(0, 0, 0, 0));

        titleLabel = new AntialiasedLabel();


        titleLabel.setForeground(textColor);
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 14.f));

        JXPanel titlePanel = new JXPanel(new MigLayout("ins 5 10 5 10", "[grow,fill]", "[]"));

        titlePanel.setOpaque(false);

        // The listener reads this popup's border and container fields, so it must be attached
        // after the title panel exists and before any resize happens.
        titlePanel.addComponentListener(new ResizeListener3(this, titlePanel));

        titlePanel.add(titleLabel, "center, w pref!");

        container = new JXPanel(new MigLayout("ins 0, flowy", "[fill,grow]", "[][fill,grow]"));

        container.add(titlePanel, "growx");

        // content is still null at this point; setContent later installs the real component on the
        // border.
        border = new ShadowBorder(container, content);

        container.setBorder(border);


        getContentPane().add(container);

    }

    @Override
    public void cancel() {
    }

    @Override
    public void ok() {
    }

    /**
     * Demonstrates the popup with no owner window, a white panel holding a transparent text area,
     * at 300 by 400 pixels.
     */
    public static void main(final String[] args) {


        JPanel panel = new JPanel(new MigLayout("ins 0", "[fill,grow]", "[fill,grow]"));
        panel.setBackground(Color.white);
        JTextArea area = new JTextArea();
        area.setOpaque(false);
        panel.add(area, "wmin 10");
        final ChooserPopup popup = new ChooserPopup(null);
        popup.setTitle("Chooser");


        popup.setContent(panel);
        popup.setSize(300, 400);
        popup.setLocationRelativeTo(null);

        popup.setVisible(true);

    }
}
