/*
 * Shows one component on a rounded, glowing hint background. The static block builds a single
 * painter once, and every instance shares it. The colors and border width it uses are therefore
 * those present when the class was loaded.
 */
package telvozo;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.painter.RectanglePainter;
import org.jdesktop.swingx.painter.effects.AreaEffect;
import org.jdesktop.swingx.painter.effects.GlowPathEffect;

/**
 * Card panel with a rounded, glowing hint background that shows the given component.
 */
public class HintCardPanel extends CardPanel {

    private static RectanglePainter painter;

    public static Color hintBackground = null;
    public static Color hintForeground = new Color(0xFFFFFF);
    public static int borderWidth = 2;

    public static Color glowColor = new Color(0x111111);

    static {
        // The look-and-feel value is used when set, and the dark grey only when the key is unset.
        hintBackground = UIManager.getColor("Hint.background");
        if (hintBackground == null)
            hintBackground = new Color(0x222222);

        GlowPathEffect effect;
        painter = new RectanglePainter(hintBackground, hintForeground);
        painter.setBorderWidth(borderWidth);
        painter.setRounded(true);
        painter.setRoundWidth(14);
        painter.setRoundHeight(14);
        painter.setInsets(new Insets(14, 14, 14, 14));
        effect = new GlowPathEffect();
        effect.setBrushColor(glowColor);
        effect.setEffectWidth(6);
        effect.setShouldFillShape(false);
        effect.setRenderInsideShape(false);
        effect.setBrushSteps(4);
        // The glow is drawn only outside the shape and unfilled, in four brush steps spread over
        // six pixels.
        effect.setShapeMasked(true);

        painter.setAreaEffects(new AreaEffect[]{effect});
    }


    public HintCardPanel(LayeredPanel targetPanel, JComponent contents) {
        super(targetPanel);

        // The panel is non-opaque so that what lies beneath shows around the rounded corners.
        setOpaque(false);

        setBackgroundPainter(painter);
        setLayout(new MigLayout("flowy", "[center]", "[]"));
        add(contents);
    }
}
