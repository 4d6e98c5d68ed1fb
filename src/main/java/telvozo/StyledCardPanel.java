/*
 * Card panel that takes its alpha from the look and feel. It adds a translucent rectangle
 * background only when its owner is already locked at construction.
 */
package telvozo;

import java.awt.Color;

import javax.swing.UIManager;

import org.jdesktop.swingx.painter.AlphaPainter;
import org.jdesktop.swingx.painter.Painter;
import org.jdesktop.swingx.painter.RectanglePainter;

/**
 * Card panel that has painter set and alpha property.
 */
public class StyledCardPanel extends CardPanel {
    private Color backgroundColor = UIManager.getColor("CardPanel.background");
    private float painterAlpha = 0.5f;
    private Float alpha = null;

    public StyledCardPanel(LayeredPanel targetPanel) {
        super(targetPanel);

        // Field initializers run before this body, so alpha is null here and is always looked up.
        // A Float stored under CardPanel.alpha is used, and any other value gives 0.65.
        if (alpha == null) {
            Object value = UIManager.get("CardPanel.alpha");
            if ((value != null) && (value instanceof Float))
                alpha = (Float) value;
            else
                alpha = 0.65f;
        }

        setAlpha(alpha);
        System.out.println("backgroundColor = " + backgroundColor);
        if (backgroundColor == null) {
            backgroundColor = new Color(0xCCCCCC);
        }
        // The background painter is installed only if the owner is locked when the card is
        // created, and it fills at half opacity.
        if (targetPanel.isLocked()) {
            AlphaPainter alphaPainter = new AlphaPainter();
            alphaPainter.setAlpha(painterAlpha);
            RectanglePainter bgPainter = new RectanglePainter();
            bgPainter.setFillPaint(backgroundColor);
            alphaPainter.setPainters(new Painter[]{bgPainter});
            setBackgroundPainter(alphaPainter);
        }
    }
}
