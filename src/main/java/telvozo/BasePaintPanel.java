package telvozo;

import java.net.URL;
import java.util.logging.Logger;

import javax.swing.JPanel;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * Base of the panel UIs that paint images: the panel the UI is installed on, the normal and
 * overlay image URLs, and whether the overlay is drawn and with which alpha.
 */
public abstract class BasePaintPanel extends BasicPanelUI {
    protected Logger logger;
    protected JPanel panel;
    protected URL normalUrl;
    protected URL overlayUrl;
    protected boolean overlayEnabled = false;
    protected boolean alphaEnabled = false;
    protected float alpha = 1.0f;
}
