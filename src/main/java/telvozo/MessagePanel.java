/*
 * Card that shows a wrapped, read-only message above a row of buttons, wrapped in a hint panel and
 * centered. By default the row holds an OK button whose press calls showCard, and that button
 * becomes the root pane's default whenever the card is shown. Callers can swap in other buttons
 * with setButtons or a custom panel with setCustomPanel.
 */
package telvozo;

import com.solvato.util.HC_OS;

import javax.swing.JButton;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class MessagePanel extends StyledCardPanel {

    private StyledTextArea textArea = new StyledTextArea("");
    MultiFireButton okButton = new MultiFireButton("OK");

    private JXPanel contentPanel;

    private JButton[] buttons;

    private JPanel customPanel;

    public MessagePanel(LayeredPanel owner) {

        super(owner);

        okButton.setOpaque(false);
        okButton.addActionListener(new OkActionListener(this));

         contentPanel = new JXPanel();

        contentPanel.setOpaque(false);

        if (HC_OS.isMacOSX()) {
            contentPanel.setLayout(new MigLayout("hidemode 2, flowy", "[center]", "[]10:[]"));
        } else {
            contentPanel.setLayout(new MigLayout("hidemode 2, flowy, ins 25", "[center]", "[]10:[]"));
        }

        contentPanel.add(textArea);
        // Buttons and custom panels all go into cell 0 1, below the message.
        contentPanel.add(okButton, "cell 0 1");

        // Tracks what the next setButtons call must remove; it starts with just the OK button.
        buttons = new JButton[]{okButton};

        HintCardPanel hintPanel = new HintCardPanel(owner, contentPanel);

        setLayout(new MigLayout("fill", "push[]push", "push[]push"));

        add(hintPanel);

        addComponentListener(new DefaultButtonShownListener(this));

    }

    public void setMessage(String message) {

        textArea.setText(message);
    }

    public void setOkVisible(boolean visible) {
        okButton.setVisible(visible);
    }

    public void setButtons(JButton... buttons) {

        // A null array leaves the current buttons in place.
        if (buttons == null) {
            return;
        }

        if (this.buttons != null) {
            for (JButton button : this.buttons) {
                contentPanel.remove(button);
            }
            contentPanel.doLayout();
        }

        for (JButton button : buttons) {
            contentPanel.add(button, "cell 0 1");
        }
        this.buttons = buttons;
    }

    public void setCustomPanel(JPanel panel) {

        if (panel == null) {
            return;
        }

        // The OK button is removed here every time, but buttons added by setButtons stay next to
        // the custom panel.
        contentPanel.remove(okButton);

        if (customPanel != null) {
            contentPanel.remove(customPanel);
            contentPanel.doLayout();
        }

        contentPanel.add(panel, "cell 0 1");
        customPanel = panel;
    }
}
