package telvozo;

import java.net.URL;

/**
 * Image skin for a button: an off image, an on image shown when selected, and pressed and
 * rollover images.
 */
public class ButtonSkin extends BasicImageToggleButtonUI {

    public void setOffImage(URL url) {
        setNormalUrl(url);
    }

    public URL getOffImage() {
        return getNormalUrl();
    }

    public void setOnImage(URL url) {
        setSelectedUrl(url);
    }

    public void setPressedImage(URL url) {
        setPressedUrl(url);
    }

    public void setRolloverImage(URL url) {
        setRolloverUrl(url);
    }
}
