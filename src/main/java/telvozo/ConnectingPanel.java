/*
 * Card that shows a busy spinner with status text above a Cancel button, wrapped in a hint panel
 * and centered in the card. Status updates go through setStatusText, which also starts the spinner
 * and repaints the owner. Pressing Cancel asks the owner to hide this card, and whenever the card
 * is shown its Cancel button becomes the root pane's default button.
 */
package telvozo;

import com.solvato.util.HC_OS;

import java.awt.Color;

import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXBusyLabel;
import org.jdesktop.swingx.JXPanel;

public class ConnectingPanel extends StyledCardPanel {

    private JXBusyLabel busyLabel;
    MultiFireButton cancelButton;

    private JXPanel contentPanel;

    private Color foregroundColor = UIManager.getColor("Hint.foreground");

    public ConnectingPanel(LayeredPanel owner) {

        super(owner);

        // Falls back to a fixed amber when the look and feel defines no hint color.
        if (foregroundColor == null) {
            foregroundColor = new Color(0xecc148);
        }

        cancelButton = new MultiFireButton("Cancel");
        cancelButton.setOpaque(false);
        cancelButton.addActionListener(new CancelActionListener(this));


        contentPanel = new JXPanel();

        contentPanel.setOpaque(false);

        if (HC_OS.isMacOSX()) {
            // flowy stacks the label over the button, and hidemode 2 lets a hidden Cancel take
            // neither space nor gap; other platforms add a 25-pixel inset.
            contentPanel.setLayout(new MigLayout("hidemode 2,  flowy", "[center]", "[]0:10:[]"));
        } else {
            contentPanel.setLayout(new MigLayout("hidemode 2,  flowy, ins 25", "[center]", "[]0:10:[]"));
        }

        busyLabel = new JXBusyLabel();

        busyLabel.setText("Connecting...");
        busyLabel.setForeground(foregroundColor);

        busyLabel.setFont(busyLabel.getFont().deriveFont(18.0f));
        busyLabel.setIconTextGap(10);

        // The spinner stays still until setStatusText is first called.
        busyLabel.setBusy(false);
        busyLabel.getBusyPainter().setBaseColor(busyLabel.getForeground());

        // The highlight is the base at half brightness, e.g. the fallback (236,193,72) gives
        // (118,96,36).
        busyLabel.getBusyPainter().setHighlightColor(GraphicsUtils.scaleColor(busyLabel.getBusyPainter().getBaseColor(),
                0.50));


        contentPanel.add(busyLabel);
        contentPanel.add(cancelButton, "");



        HintCardPanel hintPanel = new HintCardPanel(owner, contentPanel);

        // Push gaps on both sides of the single cell center the hint panel in the card.
        setLayout(new MigLayout("fill", "push[]push", "push[]push"));

        add(hintPanel);

        addComponentListener(new ConnectingShownListener(this));
    }

    public void setStatusText(String text) {

        busyLabel.setText(text);
        busyLabel.setBusy(true);
        owner.repaint();

    }

    public JXBusyLabel getBusyLabel() {
        return busyLabel;
    }

    public void setCancelVisible(boolean visible) {
        cancelButton.setVisible(visible);
    }
}
