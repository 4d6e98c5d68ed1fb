/*
 * Popup window showing a sample bank panel without its header, closed on cancel, ok or focus loss.
 * Its size lives in static fields that SizeTrackingListener rewrites on each resize, so each new
 * dialog opens at the last size any dialog had.
 */
package telvozo;

import java.awt.Color;
import java.awt.Paint;
import java.awt.Window;

public class ChooserDialog extends ChooserPopup {

    private SampleBankPanel bankPanel;
    static int width = 300;
    static int height = 400;

    private Paint background2 = new Color(0x3b3b3b);

    public ChooserDialog() {
      this(MainFrames.getMainFrame());
    }

    public ChooserDialog(Window window) {
        super(window);
        bankPanel = new SampleBankPanel();
        bankPanel.setHeaderVisible(false);

        setTitle("Chooser");
        setContent(bankPanel);
        addFocusListener(new FocusCloseListener(this));

        setSize(width, height);
        addComponentListener(new SizeTrackingListener(this));
        bankPanel.getBankList().getSelectionModel().addListSelectionListener(new SwitcherSelectionListener(this));
    }

    @Override
    public void cancel() {
        this.dispose();
    }

    @Override
    public void ok() {
        this.dispose();
    }

}
