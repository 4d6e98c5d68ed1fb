/*
 * Panel of radio buttons, one for each MIDI transmitter device that MidiManager lists, grouped so
 * that one is selected at a time. Each button's RadioSelectionListener records its device in
 * selectedDevice.
 */
package telvozo;

import java.awt.GridLayout;
import java.util.ArrayList;

import javax.sound.midi.MidiDevice;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import com.solvato.telvozo.midi.MidiManager;

public class MidiDeviceRadioPanel extends JPanel
{
    private GridLayout layout;
    private ButtonGroup group;
    /**
     * Set by RadioSelectionListener when a button becomes selected.
     */
    MidiDevice selectedDevice;
    private MidiManager midiManager;

    public MidiDeviceRadioPanel(MidiManager midiManager)
    {
        this.midiManager = midiManager;

        // Five rows; a column count of 0 lets GridLayout add columns as more devices appear.
        layout=new GridLayout(5,0);
        setLayout(layout);


        buildButtons();
    }

    private void buildButtons()
    {

        ArrayList<MidiDevice> receivers = midiManager.listTransmitterDevices();

        group = new ButtonGroup();
        Object lastDevice=null;
        for (MidiDevice md : receivers)
        {
            JRadioButton b = createRadioButton(md);
            group.add(b);
            add(b);
            if(md.equals(md))b.setSelected(true);
        }

    }



    /**
     * Labels the button with the device's name and ties it to that device through its listener.
     */
    private JRadioButton createRadioButton(MidiDevice md)
    {
        JRadioButton b=new JRadioButton();
        b.addChangeListener( new RadioSelectionListener(this, b, md));
        b.setText(md.getDeviceInfo().getName());
        return b;
    }



}
