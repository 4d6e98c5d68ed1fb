/*
 * Enumerates install types, each with a lowercase label. fromLabel maps a label back to its
 * constant, e.g. "zip-app" to TYPE_ZIP_APP, and returns TYPE_UNKNOWN for an unmatched, null or
 * differently cased label; parse expects the constant name instead.
 */
package com.solvato.jsparkle2;

public enum InstallType {

	TYPE_UNKNOWN("unknown"),
	TYPE_ZIP_INSTALLER("zip-installer"), TYPE_ZIP_APP("zip-app"), TYPE_INSTALLER(
			"installer"), TYPE_APP("app");

	public String label;
	
	
	 /** An array of all values. */
    public static InstallType[] all() {
        return (InstallType[]) values().clone();
    }

    /** Parse a string into an enum value. */
    public static InstallType parse(String s) {
        return (InstallType) Enum.valueOf(InstallType.class, s);
    }
    
    private InstallType(String x)
    {
    	label=x;
    }
    
	public static InstallType fromLabel(String l)
	{
		for(InstallType t:all())
		{
			if(t.label.equals(l))
			{
				return t;
			}
		}
		return TYPE_UNKNOWN;
	}

}
