/*
 * Collects the string keys used to read and write custom and standard tag fields, including
 * freeform MP4 atom names built from a namespace and a key.
 */
package telvozo;

/**
 * constants for meta items
 *
 */
public class MetaKeys {
	// player - specific
	public final static String METER_KEY="solvato_meter";
	/**
	 * Custom keys share the "solvato_" prefix so they stay apart from standard tag fields.
	 */
	public final static String DANCESTYLE_KEY="solvato_dancestyle";
	public final static String LAST_PLAYED_KEY="solvato_last_played";
	public final static String PLAYCOUNTER_KEY="solvato_playcounter";
	/**
	 * ReplayGain values are kept under the usual lowercase replaygain field names.
	 */
	public final static String REPLAYGAIN_TRACK_GAIN_KEY="replaygain_track_gain";
	public final static String REPLAYGAIN_TRACK_PEAK_KEY="replaygain_track_peak";
	
	/**
	 * TBPM is the ID3v2 frame for beats per minute and tmpo the MP4 atom for tempo.
	 */
	public final static String BPM_KEY="TBPM";
	public final static String TEMPO_KEY="tmpo";
	/**
	 * Freeform MP4 atoms follow the "----:namespace:name" form.
	 */
	public final static String ITUNES_REPLAYGAIN_ATOM="----:com.apple.iTunes:replaygain_track_gain";
	public final static String SOLVATO_REPLAYGAIN_ATOM="----:com.solvato:replaygain_track_gain";
	
	public final static String COVER_KEY="covr";
	public final static String ITUNES_RATING_ATOM="----:com.apple.iTunes:RATING WMP";
	public final static String RATING_WMP_KEY="RATING WMP";
	public final static String ITUNES_NAMESPACE="com.apple.iTunes";
	/**
	 * Gives "----:com.apple.iTunes:solvato_meter".
	 */
	public final static String ITUNES_METER_ATOM="----:"+ITUNES_NAMESPACE+":"+METER_KEY;
	/**
	 * Unlike the meter atom, these atoms use the bare key with no namespace prefix.
	 */
	public final static String DANCESTYLE_ATOM=DANCESTYLE_KEY;
	public final static String LAST_PLAYED_ATOM=LAST_PLAYED_KEY;

}
