/*
 * Transparent, read-only text area for messages, in a 14-point label font and light gray, wrapping
 * at word boundaries.
 */
package telvozo;

import java.awt.Color;

import javax.swing.JTextArea;
import javax.swing.UIManager;

public class StyledTextArea extends JTextArea {

    public StyledTextArea(String text) {

        setOpaque(false);

        setFont(UIManager.getFont("Label.font").deriveFont(14f));
        setWrapStyleWord(true);
        setLineWrap(true);

        setText(text);

        setForeground(new Color(0xeeeeee));

        setEditable(false);

        // Fifteen columns set the preferred width that the wrapping works to.
        setColumns(15);
    }
}
