/*
 * Converts a SampleBankSlot to and from XStream XML. Flags, numbers, colours and file paths become
 * attributes; the name, font and owning bank become child elements. unmarshal reads each attribute
 * back through XmlUtil and keeps the slot's default wherever an attribute is absent. The owning
 * bank is never rebuilt from the slot's own XML. Instead, it is taken from the unmarshalling
 * context, where BankConverter stores it before the sample list is read, so a slot read this way
 * points at the bank that contains it.
 */
package telvozo;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.solvato.telvozo.main.SampleBank;
import com.solvato.telvozo.main.SampleBankSlot;

import java.awt.Font;

public class SlotConverter implements Converter {

	/**
	 * Attribute and element names, shared by both directions. SAMPLE_BANK also serves as the
	 * context key that BankConverter uses when storing the bank being read.
	 */
	public static final String 
	 	USE_SILENCE_DETECTION = "useSilenceDetection",
		MODIFIED = "modified",
		LOOP = "loop",
		FADE_IN_ON_START = "fadeInOnStart", 
		FADE_OUT_ON_STOP = "fadeOutOnStop",
		PLAY_OVER = "playOver", 
		SHOW_REMAINING_TIME = "showRemainingTime",
		USE_FILENAME_AS_SAMPLE_NAME = "useFilenameAsSampleName",
		PLAY_MODE = "playMode",
		VOLUME = "volume",
		LENGTH = "length",
		FOREGROUND = "foreground",
		BACKGROUND = "background",
		BACKGROUND_PRESSED = "backgroundPressed",
		SLOT_NR = "slotNr",
		SPEED = "speed",
		SILENCE_BEGINNING = "silenceBeginning",
		SILENCE_END =	"silenceEnd",
		LAST_FILE_MODIFICATION = "lastFileModification",
		SILENCE_THRESHOLD = "silenceThreshold",
		NAME = "name",
		FONT = "font",
	 	SAMPLE_FILE = "sampleFile",
	 	SAMPLE_BANK = "sampleBank",
	 	SAMPLE_IMAGE = "sampleImage",
	 	STOP_ALL_SAMPLES_ON_PLAYBACK = "stopAllSamplesOnPlayback"
	;
	
	/**
	 * All attributes are written before the three child nodes, because XStream writers accept
	 * attributes only before children are started.
	 */
	public void marshal( Object value, HierarchicalStreamWriter writer, MarshallingContext context ) {
		SampleBankSlot slot = (SampleBankSlot) value;
		// Booleans and numbers go through String.valueOf, so they always appear, for example
		// loop="false" or volume="80".
		XmlUtil.addAttribute( writer, USE_SILENCE_DETECTION, String.valueOf( slot.isUseSilenceDetection() ) );
		XmlUtil.addAttribute( writer, MODIFIED, String.valueOf( slot.isModified() ) );
		XmlUtil.addAttribute( writer, LOOP, String.valueOf( slot.isLoop() ) );
		XmlUtil.addAttribute( writer, FADE_IN_ON_START, String.valueOf( slot.isFadeInOnStart() ) );
		XmlUtil.addAttribute( writer, FADE_OUT_ON_STOP, String.valueOf( slot.isFadeOutOnStop() ) ); 
		XmlUtil.addAttribute( writer, PLAY_OVER, String.valueOf( slot.isPlayOver() ) );
		XmlUtil.addAttribute( writer, SHOW_REMAINING_TIME, String.valueOf( slot.isShowRemainingTime() ) );
		XmlUtil.addAttribute( writer, USE_FILENAME_AS_SAMPLE_NAME, String.valueOf( slot.isUseFilenameAsSampleName() ) );
		XmlUtil.addAttribute( writer, PLAY_MODE, String.valueOf( slot.getPlayMode() ) );
		XmlUtil.addAttribute( writer, VOLUME, String.valueOf( slot.getVolume() ) );
		XmlUtil.addAttribute( writer, LENGTH, String.valueOf( slot.getLength() ) );
		// Colours are written only when non-null.
		XmlUtil.addAttribute( writer, FOREGROUND, slot.getForeground() );
		XmlUtil.addAttribute( writer, BACKGROUND, slot.getBackground() );
		// A missing pressed colour is left out, so reading keeps the default.
		XmlUtil.addAttribute( writer, BACKGROUND_PRESSED, slot.getBackgroundPressed() );
		XmlUtil.addAttribute( writer, SLOT_NR, String.valueOf( slot.getSlotNr() ) );
		XmlUtil.addAttribute( writer, SPEED, String.valueOf( slot.getSpeed() ) );
		XmlUtil.addAttribute( writer, SILENCE_BEGINNING, String.valueOf( slot.getSilenceBeginning() ) );
		XmlUtil.addAttribute( writer, SILENCE_END, String.valueOf( slot.getSilenceEnd() ) );
		XmlUtil.addAttribute( writer, LAST_FILE_MODIFICATION, String.valueOf( slot.getLastFileModification() ) );
		XmlUtil.addAttribute( writer, SILENCE_THRESHOLD, String.valueOf( slot.getSilenceThreshold() ) );
		XmlUtil.addAttribute( writer, STOP_ALL_SAMPLES_ON_PLAYBACK, String.valueOf( slot.isStopAllSamplesOnPlayback() ) );

		// The file and image paths are strings and are left out when null.
		XmlUtil.addAttribute( writer, SAMPLE_FILE, slot.getSampleFile() );
		XmlUtil.addAttribute( writer, SAMPLE_IMAGE, slot.getSampleImage() );
		XmlUtil.writeNode( writer, NAME, slot.getName() );
		// The font goes to FontConverter through the context. The bank is nested as an object
		// element, but only its presence is used on reading.
		XmlUtil.writeObjectNode( writer, context, FONT, slot.getFont() );
		XmlUtil.writeObjectNode( writer, context, SAMPLE_BANK, slot.getSampleBank() );

	}
	
	/**
	 * Each attribute is applied only when its parser returns non-null, so a missing attribute
	 * keeps the SampleBankSlot default.
	 */
	public Object unmarshal( HierarchicalStreamReader reader, UnmarshallingContext context ) {
		SampleBankSlot slot = new SampleBankSlot();

		Boolean b;
		// parseBoolean yields true only for "true" in any case; any other present value, such as
		// "yes", becomes false.
		b = XmlUtil.parseBoolean( reader.getAttribute( USE_SILENCE_DETECTION ) );
		if ( b != null ) {
			slot.setUseSilenceDetection( b );
		}

		b = XmlUtil.parseBoolean( reader.getAttribute( MODIFIED ) );
		if ( b != null ) {
			slot.setModified( b );
		}
		
		b = XmlUtil.parseBoolean( reader.getAttribute( LOOP ) );
		if ( b != null ) {
			slot.setLoop( b );
		}

		b = XmlUtil.parseBoolean( reader.getAttribute( FADE_IN_ON_START ) );
		if ( b != null ) {
			slot.setFadeInOnStart( b );
		}

		b = XmlUtil.parseBoolean( reader.getAttribute( FADE_OUT_ON_STOP ) );
		if ( b != null ) {
			slot.setFadeOutOnStop( b );
		}

		b = XmlUtil.parseBoolean( reader.getAttribute( PLAY_OVER ) );
		if ( b != null ) {
			slot.setPlayOver( b );
		}

		b = XmlUtil.parseBoolean( reader.getAttribute( SHOW_REMAINING_TIME ) );
		if ( b != null ) {
			slot.setShowRemainingTime( b );
		}

		b = XmlUtil.parseBoolean( reader.getAttribute( USE_FILENAME_AS_SAMPLE_NAME ) );
		if ( b != null ) {
			slot.setUseFilenameAsSampleName( b );
		}

		Integer i;
		// A malformed integer is caught inside parseInteger and treated as absent; for example,
		// volume="x" keeps the default volume.
		i = XmlUtil.parseInteger( reader.getAttribute( PLAY_MODE ) );
		if ( i != null ) {
			slot.setPlayMode( i );
		}

		i = XmlUtil.parseInteger( reader.getAttribute( VOLUME ) );
		if ( i != null ) {
			slot.setVolume( i ); 
		}

		Long l;
		// parseLong has no catch, so a malformed length throws NumberFormatException out of
		// unmarshal instead of falling back to the default.
		l = XmlUtil.parseLong( reader.getAttribute( LENGTH ) );
		if ( l != null ) {
			slot.setLength( l );
		} 

    	String s;
		// asString returns its argument as is, so the null check alone decides whether a colour is
		// set.
		s = XmlUtil.asString( reader.getAttribute( FOREGROUND ) );
		if ( s != null ) {
			slot.setForeground( s);
		}

		s = XmlUtil.asString( reader.getAttribute( BACKGROUND ) );
		if ( s != null ) {
			slot.setBackground( s);
		}

		s = XmlUtil.asString( reader.getAttribute( BACKGROUND_PRESSED ) );
		if ( s != null ) {
			slot.setBackgroundPressed( s);
		}

		i = XmlUtil.parseInteger( reader.getAttribute( SLOT_NR ) );
		if ( i != null ) {
			slot.setSlotNr( i );
		} 

		i = XmlUtil.parseInteger( reader.getAttribute( SPEED ) );
		if ( i != null ) {
			slot.setSpeed( i );
		} 

		i = XmlUtil.parseInteger( reader.getAttribute( SILENCE_BEGINNING ) );
		if ( i != null ) {
			slot.setSilenceBeginning( i );
		} 

		i = XmlUtil.parseInteger( reader.getAttribute( SILENCE_END ) );
		if ( i != null ) {
			slot.setSilenceEnd( i );
		} 

		l = XmlUtil.parseLong( reader.getAttribute( LAST_FILE_MODIFICATION ) );
		if ( l != null ) {
			slot.setLastFileModification( l );
		} 


		Double d;
		// As with the long values, a malformed threshold makes parseDouble throw instead of
		// returning null.
		d = XmlUtil.parseDouble( reader.getAttribute( SILENCE_THRESHOLD ) );
		if ( d != null ) {
			slot.setSilenceThreshold( d );
		} 

		
    	s = XmlUtil.asString( reader.getAttribute( SAMPLE_FILE ) );
		if ( s != null ) {
			slot.setSampleFile( s);
		}

		s = XmlUtil.asString( reader.getAttribute( SAMPLE_IMAGE ) );
		if ( s != null ) {
			slot.setSampleImage( s);
		}

		b = XmlUtil.parseBoolean( reader.getAttribute( STOP_ALL_SAMPLES_ON_PLAYBACK ) );
		if ( b != null ) {
			slot.setStopAllSamplesOnPlayback( b );
		}


		// Children may come in any order, and names that are not known are passed over by the
		// moveUp after each moveDown.
		while ( reader.hasMoreChildren() ) {
			reader.moveDown();
			String nodeName = reader.getNodeName();
			if ( FONT.equals( nodeName ) ) {
				// FontConverter returns null when the font's attributes cannot be rebuilt, so the
				// slot may receive a null font.
				slot.setFont( (Font) context.convertAnother( slot, Font.class ) );
			} else if ( NAME.equals( nodeName ) ) {
				// The name element's text is converted by XStream's standard string handling.
				slot.setName( (String) context.convertAnother( slot, String.class ) );
			} else if ( SAMPLE_BANK.equals( nodeName ) ) {
				// the owning bank was stored in the context by BankConverter
				slot.setSampleBank( ((SampleBank)context.get( SAMPLE_BANK )));
			}
			reader.moveUp();
		}
		return slot;
	}
	








	/**
	 * Uses an exact class match, so subclasses of SampleBankSlot are not claimed.
	 */
	public boolean canConvert( Class type ) {
		return type.equals( SampleBankSlot.class );
	}
  
}
