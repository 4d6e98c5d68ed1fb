/*
 * Skins a toggle button with images: the setters store a URL for each button state, and
 * installDefaults, run when the UI is installed on a button, loads each URL that is set through
 * ImageUtils and assigns the icons to that button. The URLs therefore have to be set before the UI
 * is installed. The non-pressed image fixes the button's size, and an optional offset then places
 * the button through ImageUtils.setScaledLocation. loadIcons reloads the SVG-backed icons later
 * and relies on the button kept from installDefaults.
 */
package telvozo;

import java.awt.Point;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.plaf.metal.MetalToggleButtonUI;

public class CustomToggleButtonUI extends MetalToggleButtonUI {

    private Logger logger = Logger.getLogger(getClass().getName());
    private URL nonPressedUrl;
    private URL pressedUrl;
    private URL disabledSelectedUrl;
    private URL selectedUrl;
    private URL rolloverUrl;
    private ImageIcon nonPressedIcon;
    private ImageIcon pressedIcon;
    private ImageIcon disabledSelectedIcon;
    private ImageIcon selectedIcon;
    private ImageIcon rolloverIcon;
    /**
     * Button from the last installDefaults call; if loadIcons runs before any install, it passes
     * null here to ImageUtils.
     */
    private AbstractButton button;
    /**
     * Position handed to ImageUtils.setScaledLocation at install; null skips the placement step.
     */
    private Point offset;

    public Point getOffset() {
        return offset;
    }

    public void setOffset(Point offset) {
        this.offset = offset;
    }

    @Override public void installDefaults(AbstractButton button) {
        this.button = button;
        super.installDefaults(button);
        // Turn off Metal's fill, opacity, border and focus painting so only the icon images show.
        button.setContentAreaFilled(false);
        button.setOpaque(false);
        button.setBorderPainted(false);
        button.setFocusPainted(false);
        logger.finer("Loading Images...");
        if (nonPressedUrl != null) {
            logger.finer("Loading Button Image nonpressed from " + nonPressedUrl);
            nonPressedIcon = ImageUtils.loadIconWithDefaults(button, nonPressedUrl);
            // The size comes from the non-pressed image; without that URL the button keeps its
            // current size, which is still frozen below.
            button.setSize(nonPressedIcon.getIconWidth(), nonPressedIcon.getIconHeight());
        }

        if (pressedUrl != null) {
            logger.finer("Loading Button Image pressed from " + pressedUrl);
            pressedIcon = ImageUtils.loadIconWithDefaults(button, pressedUrl);
        }

        if (selectedUrl != null) {
            logger.finer("loading Button Image selected from " + selectedUrl);
            selectedIcon = ImageUtils.loadIconWithDefaults(button, selectedUrl);
            button.setSelectedIcon(selectedIcon);
        }
        else {
            // Clearing the icon when no URL is set removes any selected icon the button already
            // carried; the two branches below do the same for their states.
            button.setSelectedIcon(null);
        }
        if (disabledSelectedUrl != null) {
            logger.finer("loading Button Image disabled selected from " + disabledSelectedUrl);
            disabledSelectedIcon = ImageUtils.loadIconWithDefaults(button, this.disabledSelectedUrl);
            button.setDisabledSelectedIcon(disabledSelectedIcon);
        }
        else {
            button.setDisabledSelectedIcon(null);
        }
        if (rolloverUrl != null) {
            logger.finer("loading Button Image focus from " + rolloverUrl);
            rolloverIcon = ImageUtils.loadIconWithDefaults(button, rolloverUrl);
            button.setRolloverIcon(rolloverIcon);
        }
        else {
            button.setRolloverIcon(null);
        }
        // Pin minimum, maximum and preferred size to the current size so layout managers neither
        // stretch nor shrink the image button.
        button.setMinimumSize(button.getSize());
        button.setMaximumSize(button.getSize());
        button.setPreferredSize(button.getSize());
        button.setIcon(nonPressedIcon);
        button.setPressedIcon(pressedIcon);
        button.setBorderPainted(false);

        if (offset != null) {
            ImageUtils.setScaledLocation(button, offset);
        }
    }

    public void setNonPressedUrl(URL nonPressedUrl) {
        this.nonPressedUrl = nonPressedUrl;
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

    public void setRolloverUrl(URL focusUrl) {
        this.rolloverUrl = focusUrl;
    }

    /**
     * Re-reads only the URLs that ImageUtils.isSvg accepts, through loadIconWithDefaultWidth, and
     * replaces the pressed, non-pressed and selected icon fields; other URLs keep the icons from
     * installDefaults.
     */
    public void loadIcons() {
        if (ImageUtils.isSvg(pressedUrl)) {
            pressedIcon = ImageUtils.loadIconWithDefaultWidth(button, pressedUrl);
        }
        if (ImageUtils.isSvg(nonPressedUrl)) {
            nonPressedIcon = ImageUtils.loadIconWithDefaultWidth(button, nonPressedUrl);
        }
        if (ImageUtils.isSvg(selectedUrl)) {
            selectedIcon = ImageUtils.loadIconWithDefaultWidth(button, selectedUrl);
        }
    }
}
