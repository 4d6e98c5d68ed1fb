/*
 * Button look for one segment of a segmented control. The constructor records the segment's
 * position. installDefaults chooses the left, middle or right images, using the "on" image for
 * both the pressed and the selected state, then runs the inherited install.
 */
package telvozo;

import java.awt.Color;
import java.awt.Font;

import javax.swing.AbstractButton;
import javax.swing.UIManager;

public class SegmentButtonUI extends IconButtonUI {
    public static final int SEGMENT_LEFT = 0;
    public static final int SEGMENT_MIDDLE = 1;
    /**
     * These values are used only in the switch below; a position that matches none of them sets no
     * image URLs here.
     */
    public static final int SEGMENT_RIGHT = 3;
    private int position;
    private Font font;

    public SegmentButtonUI(int position) {
        super();

        this.position = position;
        this.font = UIManager.getFont("Button.font").deriveFont(Font.BOLD, 12.0f);
        // This sets a static field, so creating any segment button changes the gap used by every
        // BorderedImageRenderer.
        BorderedImageRenderer.gap = 0;
    }

    @Override
    public void installDefaults(AbstractButton b) {
        // Light text in a bold 12-point font, derived from the look and feel's button font in the
        // constructor.
        b.setForeground(new Color(0xEEEEEE));
        b.setFont(this.font);

        switch (position) {
            case SEGMENT_LEFT:
                setNormalUrl(getClass().getResource("/res/pics/b-segment-left-off.png"));
                setPressedUrl(getClass().getResource("/res/pics/b-segment-left-on.png"));
                setSelectedUrl(getClass().getResource("/res/pics/b-segment-left-on.png"));
                break;
            case SEGMENT_MIDDLE:
                setNormalUrl(getClass().getResource("/res/pics/b-segment-middle-off.png"));
                setPressedUrl(getClass().getResource("/res/pics/b-segment-middle-on.png"));
                setSelectedUrl(getClass().getResource("/res/pics/b-segment-middle-on.png"));
                break;
            case SEGMENT_RIGHT:
                setNormalUrl(getClass().getResource("/res/pics/b-segment-right-off.png"));
                setPressedUrl(getClass().getResource("/res/pics/b-segment-right-on.png"));
                setSelectedUrl(getClass().getResource("/res/pics/b-segment-right-on.png"));
                break;
        }

        // Runs last, so the inherited install sees the image URLs chosen above.
        super.installDefaults(b);
    }
}
