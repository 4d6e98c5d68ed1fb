package telvozo;

import com.solvato.telvozo.main.RecordingController;
import com.solvato.telvozo.main.SampleBank;
import com.solvato.telvozo.main.SampleBankManager;
import com.solvato.telvozo.main.SampleBankSlot;
import com.solvato.telvozo.main.SlotEvent;
import com.solvato.telvozo.main.SlotEventDispatcher;
import com.solvato.telvozo.main.SlotEventListener;
import com.solvato.telvozo.main.WaveformView;

import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.Timer;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * The record panel of record mode: records the mix, shows the elapsed time and the levels, and
 * takes the recording into the slot chosen here.
 */
public class ChooserOwner extends JXPanel implements SlotEventListener {

    HudToggleButton recordButton;
    Recorder recorder;
    WaveformView waveform;
    private AntialiasedLabel timeLabel;
    private JComboBox slotChooser;
    private Timer ticker;

    public ChooserOwner() {
        super(new MigLayout("ins 5", "[][][][grow]", "[]"));
        setOpaque(false);
        recordButton = new HudToggleButton(this, "");
        Config.getInstance().configure(recordButton, "dialog[@id='slot_configuration']/general/jbutton[@id='record']");
        recordButton.addItemListener(new SelectionToggleListener(this));
        timeLabel = new AntialiasedLabel("00:00");
        waveform = new WaveformView();
        slotChooser = new JComboBox();
        slotChooser.addItemListener(new StopItemListener(this));
        ticker = new Timer(55, new CaptureActionListener(this));
        add(recordButton);
        add(timeLabel);
        add(slotChooser);
        add(waveform, "growx");
        SlotEventDispatcher.getInstance().addListener(this);
    }

    /**
     * A bank loaded while the panel shows (record mode restored at start-up) relists the slots.
     */
    public void onSlotEvent(SlotEvent slotEvent) {
        if (slotEvent.getType() == 8 && isVisible()) {
            setVisible(true);
        }
    }

    public void initialize() {
        recorder = Recorder.create();
    }

    /**
     * Lists the slots of the current bank each time the panel is shown; the first entry is none.
     */
    @Override
    public void setVisible(boolean flag) {
        if (flag) {
            DefaultComboBoxModel model = new DefaultComboBoxModel();
            model.addElement("-");
            SampleBank bank = SampleBankManager.getInstance().getCurrentBank();
            if (bank != null) {
                for (Object o : bank.getSamples()) {
                    SampleBankSlot slot = (SampleBankSlot) o;
                    model.addElement((slot.getSlotNr() + 1) + " " + (slot.getName() == null ? "" : slot.getName()));
                }
            }
            slotChooser.setModel(model);
        }
        super.setVisible(flag);
    }

    void startRecording() {
        RecordingController.getInstance().setDisplay(timeLabel);
        RecordingController.getInstance().setListener(waveform);
        recorder.start();
        ticker.start();
    }

    void stopRecording() {
        ticker.stop();
        recorder.stop();
        waveform.clear();
    }

    /**
     * Points the recording at the slot chosen now, or at none.
     */
    void resetRecording() {
        int index = slotChooser.getSelectedIndex();
        SampleBank bank = SampleBankManager.getInstance().getCurrentBank();
        ArrayList slots = bank == null ? null : bank.getSamples();
        RecordingController.getInstance().setTargetSlot(
            index <= 0 || slots == null ? null : (SampleBankSlot) slots.get(index - 1));
    }
}
