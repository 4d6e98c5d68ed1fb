/*
 * Metal toggle-button delegate whose state icons are loaded from URLs. installDefaults stores the
 * button and strips background, opacity, border and focus painting. update paints through the
 * Metal code and then, whenever the component size differs from the last one seen, calls
 * loadImages. loadImages loads each configured URL through ImageUtils.loadSvgIconForComponent for
 * the button and assigns the icons, then optionally places the button through
 * ImageUtils.setScaledLocation. The URL setters only store values, which take effect at the next
 * reload.
 */
package telvozo;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.plaf.metal.MetalToggleButtonUI;

/**
 * A sub-class of MetalToggleButtonUI that implements an
 * Image button whose icons are loaded from URLs.
 */
public class MetalImageToggleButtonUI extends MetalToggleButtonUI {

    private Logger logger;
    private URL normalUrl;
    private URL pressedUrl;
    private URL disabledSelectedUrl;
    private URL selectedUrl;
    private URL rolloverUrl;
    private ImageIcon normalIcon;
    private ImageIcon pressedIcon;
    private ImageIcon disabledSelectedIcon;
    private ImageIcon selectedIcon;
    private ImageIcon rolloverIcon;
    /**
     * Set in installDefaults; loadImages needs it, so the UI must be installed before images are
     * loaded.
     */
    private AbstractButton button;
    /**
     * Starts at 0x0, so the first update with any other size loads the images.
     */
    private Dimension lastSize = new Dimension(0, 0);
    /**
     * Optional; when set, it is applied after every image load.
     */
    private Point iconPosition;

    public Point getIconPosition() {
        return iconPosition;
    }

    public void setIconPosition(Point iconPosition) {
        this.iconPosition = iconPosition;
    }

    /** Creates a new instance of MetalImageToggleButtonUI */
    public MetalImageToggleButtonUI() {
        super();
        logger = Logger.getLogger(getClass().getName());
    }

    @Override
    public void installDefaults(AbstractButton button) {
        // Kept for loadImages, which is called later from update.
        this.button = button;

        super.installDefaults(button);

        button.setContentAreaFilled(false);
        button.setOpaque(false);
        button.setBorderPainted(false);
        button.setFocusPainted(false);
        button.setBorderPainted(false);
    }

    @Override
    public void update(Graphics g, JComponent c) {
        // The Metal paint runs first with the current icons; icons reloaded below are set on the
        // button and show on a later paint.
        super.update(g, c);
        Dimension size = c.getSize();
        // Example: going from 40x40 to 60x60 reloads the icons; repeated updates at 60x60 do
        // nothing.
        if (!(size.equals(lastSize))) {
            loadImages();
        }

        lastSize = size;
    }

    /**
     * Takes effect at the next loadImages, which update triggers only on a size change.
     */
    public void setNormalUrl(URL normalUrl) {
        this.normalUrl = normalUrl;
    }

    public void setPressedUrl(URL pressedUrl) {
        this.pressedUrl = pressedUrl;
    }

    public void setDisabledSelectedUrl(URL disabledSelectedUrl) {
        this.disabledSelectedUrl = disabledSelectedUrl;
    }

    public void setSelectedUrl(URL selectedUrl) {
        this.selectedUrl = selectedUrl;
    }

    public void setRolloverUrl(URL rolloverUrl) {
        this.rolloverUrl = rolloverUrl;
    }

    public void loadImages() {
        logger.finer("Loading button Images...");
        // Normal and pressed icons keep their previous value when the URL is null, while selected,
        // disabled-selected and rollover are cleared on the button below.
        if (normalUrl != null) {
            logger.finer("Loading Button Image nonpressed from " + normalUrl);
            this.normalIcon = ImageUtils.loadSvgIconForComponent(button, normalUrl);
        }
        if (pressedUrl != null) {
            logger.finer("Loading Button Image pressed from " + pressedUrl);
            this.pressedIcon = ImageUtils.loadSvgIconForComponent(button, pressedUrl);
        }
        if (selectedUrl != null) {
            logger.finer("loading Button Image selected from " + selectedUrl);
            this.selectedIcon = ImageUtils.loadSvgIconForComponent(button, selectedUrl);
            button.setSelectedIcon(selectedIcon);
        } else {
            button.setSelectedIcon(null);
        }
        if (disabledSelectedUrl != null) {
            logger.finer("loading Button Image disabled selected from " + disabledSelectedUrl);
            this.disabledSelectedIcon = ImageUtils.loadSvgIconForComponent(button, disabledSelectedUrl);
            button.setDisabledSelectedIcon(disabledSelectedIcon);
        } else {
            button.setDisabledSelectedIcon(null);
        }
        if (rolloverUrl != null) {
            logger.finer("loading Button Image focus from " + rolloverUrl);
            this.rolloverIcon = ImageUtils.loadSvgIconForComponent(button, rolloverUrl);
            button.setRolloverIcon(rolloverIcon);
        } else {
            button.setRolloverIcon(null);
        }
        // Always assigned, even as null when the URL was never set.
        button.setIcon(normalIcon);
        button.setPressedIcon(pressedIcon);

        // Runs after the icons are set, on every reload.
        if (iconPosition != null) {
            ImageUtils.setScaledLocation(button, iconPosition);
        }
    }
}
