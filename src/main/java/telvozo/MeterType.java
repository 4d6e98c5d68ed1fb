/*
 * Lists time signatures, each with a numeric code, an odd or even group, a label, a display name
 * and a beat count. Lookups find a constant by code, by label or by enum name, and toString
 * returns the display name.
 */
package telvozo;

/**
 * Predefined Bar Score Types.
 */
public enum MeterType {

    /**
     * Arguments are code, group, display name, label and beat count; the default has an empty
     * display name, a single-space label and beat count -1.
     */
    METER_DEFAULT(0,0,""," ",-1),
	METER_ODD_4_4(1,0,"4/4","4/4",4),
    METER_EVEN_3_4(2,0,"3/4","3/4",3),
    METER_ODD_6_8(3,0,"6/8","6/8",6),
    METER_ODD_2_4(4,0,"2/4","2/4",2),
    METER_ODD_6_4(5,0,"6/4","6/4",6),
    METER_EVEN_3_8(6,1,"3/8","3/8",3),
    METER_EVEN_5_4(7,1,"5/4","5/4",5),
    METER_EVEN_5_8(8,1,"5/8","5/8",5),
	METER_EVEN_7_8(9,1,"7/8","7/8",7);
	


	public int code;

	// for time signature
	public String label;

    public int beatCount;
	
	// for user display
	public String displayName;
		
	public int group;

	public final static int GROUP_ODD=0;

	public final static int GROUP_EVEN=1;	

    public static MeterType[] cloneValues() {
		// Returns a copy, so callers can change the array without affecting values().
		return (MeterType[]) values().clone();
	}

	public static MeterType fromName(String name) {
		// An unknown name throws IllegalArgumentException from valueOf.
		return MeterType.valueOf(MeterType.class, name);
	}
	
    MeterType(int aCode,int group, String displayName, String label,int beatCount) {
		this.code = aCode;
		this.group = group;
        this.displayName = displayName;
        this.label = label;
        this.beatCount = beatCount;
    }

    /**
     * @return {@link #displayName}
     */
    public String toString() {
    	return this.displayName;
    }

	public static MeterType fromCode(int code) {
		for (MeterType item : MeterType.cloneValues()) {
			if (item.code == code) {
				return item;
			}
		}
		// No constant has the code, for example any code above 9.
		return null;
	}
	
	/**
	 * @param label
	 * @return null if label is null, NO_METER if label is invalid
	 */
	public static MeterType fromLabel(String label) {
		if (label==null) {
			return null;
		}
		for (MeterType item : MeterType.cloneValues()) {
			if (item.label.equals(label)) {
				return item;
			}
		}
		// A non-null label that matches none, such as "9/8", gives the TrackInfo default rather
		// than null, while " " matches METER_DEFAULT.
		return TrackInfo.NO_METER;
	}
	

}
