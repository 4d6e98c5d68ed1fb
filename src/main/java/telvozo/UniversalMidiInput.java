/*
 * MIDI receiver labelled "Universal MIDI" that wires a MidiManager and a "universal" key map into
 * the inherited MidiMappingReceiver state.
 */
package telvozo;

import java.util.logging.Logger;

import javax.swing.ActionMap;

import com.solvato.telvozo.midi.MidiManager;
import com.solvato.telvozo.midi.MidiMappingReceiver;

public class UniversalMidiInput extends MidiMappingReceiver {

    public static final String LABEL = "Universal MIDI";

    private boolean active = false;
    private KeyMap keyMap;
  
    public UniversalMidiInput(MidiManager device) {
	super();
	// These assignments fill the logger and controller fields inherited from MidiMappingReceiver.
	logger = Logger.getLogger( "um" );
	controller = device;
	// Reads or creates res/keymaps/universal.km through KeyMap.
	keyMap = new KeyMap( "universal" );
    }

    
    @Override
    public ActionMap getActionMap() {
	if ( actionMap == null ) {
	}
	// Returns the inherited actionMap unchanged, which may be null.
	return actionMap;
    }
    
    

    
    public KeyMap getKeyMap() { return keyMap; }


    @Override
    public void close() {}



}
