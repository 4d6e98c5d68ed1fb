/*
 * Converts a SampleBank to and from XStream's hierarchical XML. marshal writes the layout numbers
 * as attributes, then writes the name, description, sample list, key and MIDI maps and preview
 * image as child elements. unmarshal reads these back into a new SampleBank. While reading, it
 * puts the bank into the unmarshalling context so that SlotConverter can attach each slot it
 * rebuilds to this same bank. A null value is left out when writing, and an absent value keeps the
 * bank's default when reading.
 */
package telvozo;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.solvato.telvozo.main.SampleBank;

import java.util.ArrayList;
import java.util.HashMap;

public class BankConverter implements Converter {


	/**
	 * Element and attribute names shared by marshal and unmarshal. Renaming one changes the stored
	 * format, so files written with the old name will no longer match on reading.
	 */
	public static final String 
	 NAME = "name",
	 DESCRIPTION = "description",
	 SAMPLES = "samples",
	 COLS = "cols",
	 ROWS = "rows",
	 SLOT_SPACE = "slotSpace",
	 LABEL_FONT_SIZE = "labelFontSize",
	 NR_FONT_SIZE = "nrFontSize",
	 KEY_MAP = "keyMap",
     MIDI_MAP = "midiMap",
     MIDI_OUT_MAP = "midiOutMap",
     PREVIEW_IMAGE = "previewImage",
		 VERSION = "version"

	;
	

	/**
	 * Every attribute is added before any child node, because XStream writers accept attributes
	 * only before children are started. A null name, description, map or preview image produces no
	 * element, since XmlUtil skips nulls.
	 */
	public void marshal( Object value, HierarchicalStreamWriter writer, MarshallingContext context ) {
		SampleBank obj = (SampleBank) value;
		XmlUtil.addAttribute( writer, COLS, String.valueOf( obj.getCols() ) );
		XmlUtil.addAttribute( writer, ROWS, String.valueOf( obj.getRows() ) );
		XmlUtil.addAttribute( writer, SLOT_SPACE, String.valueOf( obj.getSlotSpace() ) );
		XmlUtil.addAttribute( writer, LABEL_FONT_SIZE, String.valueOf( obj.getLabelFontSize() ) );
		XmlUtil.addAttribute( writer, NR_FONT_SIZE, String.valueOf( obj.getNrFontSize() ) );
		XmlUtil.addAttribute( writer, VERSION, String.valueOf( obj.getVersion() ) ); 
		XmlUtil.writeNode( writer, NAME, obj.getName() );
		XmlUtil.writeNode( writer, DESCRIPTION, obj.getDescription() );
		// The list and maps are handed to the context, which picks the registered converter for
		// each value; this is how each slot in the list reaches SlotConverter.
		XmlUtil.writeObjectNode( writer, context, SAMPLES, obj.getSamples() );
		XmlUtil.writeObjectNode( writer, context, KEY_MAP, obj.getKeyMap() );
		XmlUtil.writeObjectNode( writer, context, MIDI_MAP, obj.getMidiMap() );
		XmlUtil.writeObjectNode( writer, context, MIDI_OUT_MAP, obj.getMidiOutMap() );
		XmlUtil.writeNode(writer, PREVIEW_IMAGE, obj.getPreviewImage() );
	}
	

	public Object unmarshal( HierarchicalStreamReader reader, UnmarshallingContext context ) {
		
		// The bank is created and stored before any child is read, so every slot parsed below gets
		// this same, still-filling instance. The key "sampleBank" must equal
		// SlotConverter.SAMPLE_BANK.
		SampleBank sampleBank = new SampleBank();
		// slots read below pick the owning bank up from the context
		context.put( "sampleBank", sampleBank );

		Integer i;
		
		// An absent attribute, or an integer that does not parse, gives null from parseInteger, so
		// the bank keeps its default; for example cols="abc" leaves cols unchanged.
		i = XmlUtil.parseInteger( reader.getAttribute( COLS ) );
		if ( i != null ) {
			sampleBank.setCols( i );
		} 

		i = XmlUtil.parseInteger( reader.getAttribute( ROWS ) );
		if ( i != null ) {
			sampleBank.setRows( i );
		} 

		i = XmlUtil.parseInteger( reader.getAttribute( SLOT_SPACE ) );
		if ( i != null ) {
			sampleBank.setSlotSpace( i );
		} 


		i = XmlUtil.parseInteger( reader.getAttribute( VERSION ) );
		if ( i != null ) {
			sampleBank.setVersion( i );
		} 

		// Font sizes are floats. parseFloat has no catch, so a malformed value throws
		// NumberFormatException instead of being skipped like the integer attributes.
		Float f = XmlUtil.parseFloat( reader.getAttribute( LABEL_FONT_SIZE ) );
		if ( f != null ) {
			sampleBank.setLabelFontSize( f );
		} 

		f = XmlUtil.parseFloat( reader.getAttribute( NR_FONT_SIZE ) );
		if ( f != null ) {
			sampleBank.setNrFontSize( f );
		} 
		
		// Children may come in any order. An element with an unknown name is passed over, because
		// moveUp follows every moveDown whether or not a branch matched.
		while ( reader.hasMoreChildren() ) {
			reader.moveDown();
			String nodeName = reader.getNodeName();
			if ( SAMPLES.equals( nodeName ) ) {
				ArrayList slots = (ArrayList) context.convertAnother( SAMPLES, ArrayList.class );
				sampleBank.setSamples( slots );
			} else if ( NAME.equals( nodeName ) ) {
				sampleBank.setName( (String) context.convertAnother( NAME, String.class ) );
			} else if ( DESCRIPTION.equals( nodeName ) ) {
				sampleBank.setDescription( (String) context.convertAnother( DESCRIPTION, String.class ) );
			}  else if ( KEY_MAP.equals( nodeName ) ) {
				sampleBank.setKeyMap( (HashMap) context.convertAnother( KEY_MAP, HashMap.class ) );
			} else if ( MIDI_MAP.equals( nodeName ) ) {
				sampleBank.setMidiMap( ( HashMap) context.convertAnother( MIDI_MAP, HashMap.class ) );	
			} else if ( MIDI_OUT_MAP.equals( nodeName ) ) {
				sampleBank.setMidiOutMap( ( HashMap) context.convertAnother( MIDI_OUT_MAP, HashMap.class ) );	
			} else if (PREVIEW_IMAGE.equals( nodeName ) ) {
				sampleBank.setPreviewImage( (String) context.convertAnother( PREVIEW_IMAGE, String.class ) );

			}
			reader.moveUp();
		}
		return sampleBank;
	}





	/**
	 * Uses an exact class match, so a subclass of SampleBank is not claimed by this converter.
	 */
	public boolean canConvert( Class type ) {
		return type.equals( SampleBank.class );
	}

	
  
}
