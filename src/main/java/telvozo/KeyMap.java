/*
 * Maps MIDI key strings to method names, with the map tied to a ".km" file under res/keymaps.
 */
package telvozo;

import java.io.File;
import java.util.HashMap;

public class KeyMap {

	private String name;
	private File file;
	private String keymapDirectory = "res/keymaps/";
	private HashMap map;
	
	public KeyMap( String name ) {
		this.name = name;
		// The path is relative to the working directory; for example, the name "universal" gives
		// res/keymaps/universal.km. A missing file leads to a new empty map followed by save().
		file = new File( keymapDirectory + name + ".km" ); 
		
		if ( file.exists() ) {
			load();
		} else {
			createMap();
			save();
			
		} 
	}
	
	public void load() {
	}
	
	private void createMap() {
		map = new HashMap();
		
	}
	
	/**
	 * Entries are keyed by MidiKey.getKeyString(), so getByName finds the same entry when it is
	 * given that string directly.
	 */
	public void put( MidiKey key, String method ) {
		map.put( key.getKeyString(), method );
	}
	
	public void save() {
		
	}
	
	public String getByKey( MidiKey key ) {
		return (String) map.get( key.getKeyString() );
	}
	
	public int size() {
		return map.size();
	}
	
	public HashMap getMap() {
		return map;
	}
	
	public Object[] keys() {
		return map.keySet().toArray();
	}
	
	public String getByName( String name ) {
		return (String) map.get( name );		
	}
	
}
