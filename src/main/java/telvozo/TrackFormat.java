/*
 * Lists track-number notations, each with a numeric code, a display name and a pattern in which
 * $track and $totaltracks are placeholders; fromCode and fromName find a constant and toString
 * returns the display name.
 */
package telvozo;

/**
 * Patterns for different track number notations (with and without total number of tracks)
 *
 */
public enum TrackFormat {

	TRACKFORMAT_1OF20_OPTIONALLY(0,"1(/20)","$track(/$totaltracks)"),
	TRACKFORMAT_1(1,"1","$track"),
	TRACKFORMAT_1OF20(2,"1/20","$track/$totaltracks"),
	/**
	 * Has code 99 and the same pattern as the first constant.
	 */
	TRACKFORMAT_CUSTOM(99,"custom","$track(/$totaltracks)"),
	;


	public int code;
	
	// for display
	public String displayName;
	
	public String pattern;
	
		

	public static TrackFormat[] cloneValues() {
		return (TrackFormat[]) values().clone();
	}

	public static TrackFormat fromName(String name) {
		return TrackFormat.valueOf(TrackFormat.class, name);
	}
	
	TrackFormat(int aCode,String displayName, String pattern) {
		this.code = aCode;		
		this.displayName = displayName;
		this.pattern = pattern;
	}

	/**
	 * @return {@link #displayName}
	 */
	public String toString() {
		return this.displayName;
	}

	public static TrackFormat fromCode(int code) {		
		for (TrackFormat item : TrackFormat.cloneValues()) {
			if (item.code == code) {
				return item;
			}
		}
		// An unknown code, such as 3, gives null.
		return null;
	}

}
