/*
 * Icon button look that uses the same black image for both the normal and the pressed state.
 */
package telvozo;

public class IconBlackButtonUI extends IconButtonUI {
    public IconBlackButtonUI() {
        super();

        setNormalUrl(getClass().getResource("/res/pics/b-black-off.png"));
        setPressedUrl(getClass().getResource("/res/pics/b-black-off.png"));
    }
}
