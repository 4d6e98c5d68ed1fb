/*
 * A panel hosted in a sheet attached to a frame, holding a sample-bank settings form with Create
 * and Cancel buttons. Create checks the typed name against the banks registered with the manager.
 * On a clash it shows a message; otherwise it builds a new bank, saves it through the manager with
 * a callback that adds the bank to the main window, and disposes the sheet. saveChanges instead
 * rewrites the manager's current bank to the form's name and grid size, grows or shrinks its slot
 * list, and reloads it into the main window. The sheet only appears through showSheet.
 */
package telvozo;

import ch.randelshofer.quaqua.JSheet;

import com.solvato.telvozo.main.MainWindow;
import com.solvato.telvozo.main.SampleBank;
import com.solvato.telvozo.main.SampleBankManager;
import com.solvato.telvozo.main.SlotConfigDialog;
import com.solvato.telvozo.main.Theme;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class SampleBankDialog extends JXPanel
{
    public final static int ACTION_CREATE = 0;
    public final static int ACTION_CANCEL = 1;

    private SampleBank bank;

    private MultiFireButton cancelButton;

    private int selectedIndex = ACTION_CREATE;


    private MultiFireButton extraButton;

    private static boolean shown = false;
    private Logger logger = Logger.getLogger(getClass().getName());
    private Config messages;
    private ArrayList existingBanks;
    private SampleBankSettingsPanel form;
    private JSheet sheet;
    

    public SampleBankDialog(Frame owner, SampleBank bank)
    {
        this.bank = bank;
        messages = Config.getInstance();
        
        
        // The panel is placed in the sheet's content pane, and the UI is built before pack so the
        // sheet sizes itself to the form and buttons.
        sheet = new JSheet(owner);
        sheet.getContentPane().add(this);

        buildUi();

        sheet.pack();

    }

    

    private void makeDefault(JButton component)
    {
        this.sheet.getRootPane().setDefaultButton(component);
    }

    private void setMode(int mode)
    {
        selectedIndex = mode;
    }

    private void setBank(SampleBank bank)
    {
        this.bank = bank;

    }

    /**
     * Disposing closes the whole sheet, so every close path in this class goes through here.
     */
    public void dispose()
    {
        sheet.dispose();
    }

    public void saveAndClose()
    {
        saveChanges();
        SlotConfigDialog.setDialogShown(true);
        dispose();

    }

    /**
     * Builds and does the layout of the elements in the sheet.
     * 
     */
    private void buildUi()
    {

        // One filling column, with the button row fixed at its preferred height.
        setLayout(new MigLayout("", "[fill,grow]", "[][pref!]"));

        JPanel buttonPanel = new JPanel();
        buttonPanel.setOpaque(false);
        MultiFireButton okButton = new MultiFireButton();
        messages.localize(okButton, "samplebank/jbutton[@id='create']");

        okButton.addActionListener(new SampleBankCreateListener(this));
        buttonPanel.add(okButton);
        // The Create button becomes the root pane's default button, so pressing Enter starts the
        // name check.
        makeDefault(okButton);

        cancelButton = new MultiFireButton();
        messages.localize(cancelButton, "samplebank/jbutton[@id='cancel']");
        cancelButton.addActionListener(new SampleBankCancelListener(this));
        buttonPanel.add(cancelButton);

        form = new SampleBankSettingsPanel(false);
        

        // Gives the form a preferred width of 300 pixels.
        add(form, "cell 0 0, w :300:");
        add(buttonPanel, "cell 0 1");

    }

    private void saveChanges()
    {

        SampleBankManager sbankman = SampleBankManager.getInstance();

        // Works on the manager's current bank, not on the bank passed to the constructor.
        SampleBank bank = sbankman.getCurrentBank();

        // The counts are parsed from the spinners' text fields, so a non-integer entry throws
        // NumberFormatException before the bank is changed.
        int rows = Integer.valueOf(form.getRowsSpinner().getTextField().getText());

        int cols = Integer.valueOf(form.getColsSpinner().getTextField().getText());

        int newslots = rows * cols;

        int oldslots = bank.getSamples().size();

        bank.setName(form.getNameField().getText());

        bank.setRows(rows);
        bank.setCols(cols);

        // grow or shrink the slot list to the new grid size
        if (newslots > oldslots)
        {
            // Growing appends slots by index. For example, going from 12 slots to a 4x4 grid adds
            // slots 12, 13, 14 and 15.
            for (int i = oldslots; i < newslots; i++)
            {
                bank.addSampleBankSlot(i);
            }
        }

        if (newslots < oldslots)
        {
            // Shrinking removes from the end so lower indices stay valid. Going from 20 slots to
            // 16 removes indices 19, 18, 17 and 16 in that order.
            for (int i = oldslots; (i > newslots); i--)
            {
                bank.removeSampleBankSlot(i - 1);
            }

        }

        // The bank is saved before it is reloaded into the main window and the grid is repainted.
        SampleBankManager.getInstance().saveCurrentBank();

        MainWindow.getInstance().loadSampleBank(bank);
        SlotConfigDialog.setDialogShown(true);

        MainWindow.getInstance().getSamplerGrid().repaint();
        dispose();

    }

    private void onOpen()
    {
    }



    final void validateName()
    {
        Config messages = Config.getInstance();

        String title = messages.getString("samplebank/dialog[@id='samplebank_exist']/title");
        String message = messages.getString("samplebank/dialog[@id='samplebank_exist']/message");

        String name = form.getNameField().getText();
        boolean exists = false;

        // The typed name is inserted into the message's format string; with a null name the
        // message stays unformatted.
        if (name != null)
            message = String.format(message, name);

        existingBanks = com.solvato.telvozo.main.SampleBankManager.getInstance().getRegisteredSlots();

        // The name comparison is exact and case-sensitive, and a match with any registered bank
        // blocks creation.
        for (SampleBank bank : (ArrayList<SampleBank>) existingBanks)
        {
            if (bank.getName().equals(name))
            {
                exists = true;
            }

        }

        if (exists)
        {

            // On a clash only the message is shown, and the sheet stays open so the name can be
            // edited.
            int result = Dialogs.showPlainDialog(sheet, message, title);

            if (result == 0)
            {
            }

        }

        else
        {
            createBank();
        }

    }

    private void createBank()
    {

        SampleBank bank = null;

        // The SampleBank constructor takes columns first, then rows.
        bank = new SampleBank(form.getColsSpinner().getNumber().intValue(), form.getRowsSpinner().getNumber().intValue());
        bank.setName(form.getNameField().getText());
        bank.setFilenameFromSampleBankName();

        try
        {
            // The default key map is sized from the new bank's slot count.
            bank.setKeyMap(SampleBank.getDefaultKeyMap(bank.getNumSlots()));
            // The callback carries the new bank so that, when run, the bank is added to the main
            // window's secondary panel.
            Runnable runnable = new BankReadyRunnable(this, bank);
            SampleBankManager.getInstance().saveBank(bank, bank.getFile(), runnable);
        }
        catch (Exception e)
        {

            // Any exception from key map setup or saving is logged, and the sheet still closes
            // below.
            logger.log(Level.WARNING, "", e);
        }
        dispose();
    }

    private void loadFields()
    {
        if (bank != null)
        {
            form.getNameField().setText(bank.getName());
            form.getColsSpinner().setValue(bank.getCols());
            form.getRowsSpinner().setValue(bank.getRows());
        }

    }

    public static void main(String[] args)
    {

        Theme.getInstance().applyLookAndFeel();
        // Standalone launch that applies the look and feel, then shows the sheet over an empty
        // frame for a default bank.
        new SampleBankDialog(new JFrame(""), SampleBankManager.getInstance().createDefaultBank()).showSheet(true);

    }


    public void showSheet(boolean show)
    {
          if (show)
              sheet.show();
          else
              sheet.hide();
    }

}
