/*
 * Toggle-button look-and-feel delegate that shows images as the button's state icons. Callers set
 * the URL properties first. installDefaults then loads each one through ImageCacheUtil into an
 * ImageIcon and hands the icons to the button's normal, pressed, selected, rollover and disabled
 * slots. It also sizes the button to the normal icon and turns off filling, opacity, border and
 * margin. Painting is left to the inherited Basic code, which picks the icon matching the button
 * model's state.
 */
package telvozo;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicToggleButtonUI;

/**
 * A BasicToggleButtonUI subclass that sets the button's icons for each state
 * (normal, pressed, selected, rollover, disabled) from images loaded from URLs.
 */
public class BasicImageToggleButtonUI extends BasicToggleButtonUI {

    protected static Rectangle iconRect = new Rectangle();
    protected static Rectangle textRect = new Rectangle();
    protected static Rectangle viewRect = new Rectangle();
    /** logger instance for this class */
    protected Logger logger = Logger.getLogger(getClass().getName());
    /**
     * In this class the URL fields are read only by installDefaults, so set them before the UI is
     * installed; later changes need a reinstall to show.
     */
    protected URL rolloverSelectedUrl;
    protected URL normalUrl;
    protected URL pressedUrl;
    protected URL pressedSelectedUrl;
    protected URL selectedUrl;
    protected URL rolloverUrl;
    /**
     * Icons loaded from the URL of the same state, then assigned to the button by installDefaults.
     */
    protected ImageIcon rolloverSelectedIcon;
    protected ImageIcon normalIcon;
    protected ImageIcon pressedIcon;
    protected ImageIcon pressedSelectedIcon;
    protected ImageIcon selectedIcon;
    protected ImageIcon rolloverIcon;
    protected URL disabledSelectedUrl;
    protected URL disabledUrl;
    protected ImageIcon disabledSelectedIcon;
    protected ImageIcon disabledIcon;

    public URL getDisabledUrl() {
        return disabledUrl;
    }

    /**
     * Like the other URL setters, this only stores the value; the icon changes at the next
     * installDefaults.
     */
    public void setDisabledUrl(URL disabledUrl) {
        this.disabledUrl = disabledUrl;
    }

    public URL getDisabledSelectedUrl() {
        return disabledSelectedUrl;
    }

    public void setDisabledSelectedUrl(URL disabledSelectedUrl) {
        this.disabledSelectedUrl = disabledSelectedUrl;
    }

    public ImageIcon getNormalIcon() {
        return normalIcon;
    }

    public URL getPressedSelectedUrl() {
        return pressedSelectedUrl;
    }

    public void setPressedSelectedUrl(URL pressedSelectedUrl) {
        this.pressedSelectedUrl = pressedSelectedUrl;
    }

    public URL getNormalUrl() {
        return normalUrl;
    }

    public void setNormalUrl(URL normalUrl) {
        this.normalUrl = normalUrl;
    }

    public URL getRolloverUrl() {
        return rolloverUrl;
    }

    public void setRolloverUrl(URL rolloverUrl) {
        this.rolloverUrl = rolloverUrl;
    }

    public URL getPressedUrl() {
        return pressedUrl;
    }

    public void setPressedUrl(URL pressedUrl) {
        this.pressedUrl = pressedUrl;
    }

    public URL getRolloverSelectedUrl() {
        return rolloverSelectedUrl;
    }

    public void setRolloverSelectedUrl(URL rolloverSelectedUrl) {
        this.rolloverSelectedUrl = rolloverSelectedUrl;
    }

    public URL getSelectedUrl() {
        return selectedUrl;
    }

    public void setSelectedUrl(URL selectedUrl) {
        this.selectedUrl = selectedUrl;
    }

    @Override
    public void installDefaults(AbstractButton button) {
        // Loads one icon per state from its URL; what a null URL yields is left to ImageCacheUtil.
        normalIcon = ImageCacheUtil.loadImageIcon(normalUrl);
        pressedIcon = ImageCacheUtil.loadImageIcon(pressedUrl);
        selectedIcon = ImageCacheUtil.loadImageIcon(selectedUrl);
        disabledSelectedIcon = ImageCacheUtil.loadImageIcon(disabledSelectedUrl);
        disabledIcon = ImageCacheUtil.loadImageIcon(disabledUrl);
        rolloverIcon = ImageCacheUtil.loadImageIcon(rolloverUrl);
        rolloverSelectedIcon = ImageCacheUtil.loadImageIcon(rolloverSelectedUrl);

        button.setIcon(normalIcon);
        button.setPressedIcon(pressedIcon);
        button.setSelectedIcon(selectedIcon);
        button.setRolloverIcon(rolloverIcon);
        button.setRolloverSelectedIcon(rolloverSelectedIcon);
        button.setDisabledIcon(disabledIcon);
        button.setDisabledSelectedIcon(disabledSelectedIcon);

        // With no normal icon the size is left as it is. Example: a 48x24 normal icon makes size,
        // minimum, maximum and preferred size all 48x24, so layouts that honour these keep the
        // button exactly the image size.
        if (normalIcon != null) {
            button.setSize(normalIcon.getIconWidth(), normalIcon.getIconHeight());
            button.setMinimumSize(button.getSize());
            button.setMaximumSize(button.getSize());
            button.setPreferredSize(button.getSize());
        }

        // Reads the icon back from the button rather than the field, so rollover is on exactly
        // when a rollover icon was set just above.
        if (button.getRolloverIcon() == null) {
            button.setRolloverEnabled(false);
        } else {
            button.setRolloverEnabled(true);
        }

        // Drops the look-and-feel background, border and margin so only the icon is drawn and
        // nothing pads it.
        button.setContentAreaFilled(false);
        button.setOpaque(false);
        button.setBorderPainted(false);
        button.setMargin(new Insets(0, 0, 0, 0));
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        // Delegates fully to the Basic painter, which draws the icon matching the model's pressed,
        // selected, rollover and enabled state.
        super.paint(g, c);
    }

    @Override
    protected void paintFocus(Graphics g, AbstractButton b, Rectangle viewRect, Rectangle textRect, Rectangle iconRect) {
        // Replaces focus painting: no focus indicator is drawn, only a line written to standard
        // output.
        System.out.println("paintFocus!");

    }
}
