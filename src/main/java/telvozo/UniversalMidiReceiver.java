/*
 * MIDI receiver that keeps its own device, "universal" key map, action map and logger instead of
 * the inherited ones.
 */
package telvozo;

import java.util.logging.Logger;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.ShortMessage;
import javax.swing.ActionMap;

import com.solvato.telvozo.midi.MidiManager;
import com.solvato.telvozo.midi.MidiMappingReceiver;

public class UniversalMidiReceiver extends MidiMappingReceiver {

    private MidiManager device;
    private KeyMap keyMap;
    private boolean active = false;

    private ActionMap actionMap2;
    private Logger logger3;

    /**
     * Only the device is kept; the options panel passed in is not stored.
     */
    public UniversalMidiReceiver(MidiOptionsPanel conf, MidiManager device) {
	super();
	this.device = device;
	logger3 = Logger.getLogger(getClass().getName());
	keyMap = new KeyMap( "universal" );
    }


    @Override
    public ActionMap getActionMap() {
        // Returns its own actionMap2 rather than the inherited field, so the result may be null.
        if ( actionMap2 == null ) {
        }

        return actionMap2;
    }

    /**
     * Callers must pass only ShortMessage instances, since the cast is unchecked; any other
     * MidiMessage subclass makes it throw ClassCastException.
     */
    @Override
    public void send( MidiMessage message, long lastTimeStamp ) {
	ShortMessage m = (ShortMessage) message;
	new MidiKey( m );
    }

    @Override
    public void close() {
    }

    
}
