/*
 * Lists the fixed root groups of the file archive tree, each with a string id and a display label.
 * Labels are looked up from Config while the enum is initialised, so Config must be usable before
 * this type is first touched.
 */
package telvozo;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Groups of file archive tree root elements
 */
public enum SystemGroup {

	ROOT("root","root"),	
	UNSORTED("0","unsorted"),
	SEARCH_RESULTS("1","searchresults"),
	PLAY_HISTORY("2","playhistory"),
	
	STRUCTURED("3","structured"),
	RECORDINGS("4","records"),
	YOUTUBE("5","youtube"),
	IOS("6","ios"),
	STANDARD("7","standard"),
	;


	private String id;
	
	// for display
	private String label;


	public static SystemGroup[] cloneValues() {
		return (SystemGroup[]) values().clone();
	}

	public static SystemGroup fromName(String name) {
		return SystemGroup.valueOf(SystemGroup.class, name);
	}
	
	public String getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}
	
	SystemGroup(String id,String labelId) {
		this.id = id;		
		// The label id is placed in the lookup path; for example "unsorted" gives
		// filearchive/tree/systemgroups/jlabel[@id='unsorted']/text.
		this.label = Config.getInstance().getText(String.format("filearchive/tree/systemgroups/jlabel[@id='%s']/text",labelId));
	}

	public static boolean isValidId(String id) {		
		for (SystemGroup item : SystemGroup.cloneValues()) {
			// A null id throws NullPointerException.
			if (id.equals(item.getId())) {
				return true;
			}
		}
		return false;
	}
	
	public static String quotedIdList() {
		
		String result=" ";
		Iterator i=Arrays.asList(SystemGroup.cloneValues()).iterator();		
		while (i.hasNext()) {
			SystemGroup sg=(SystemGroup)i.next();
			// ROOT is left out; because it comes first, the comma test below leaves no trailing
			// comma, and the result is " '0','1','2','3','4','5','6','7'" with a leading space.
			if (sg.equals(SystemGroup.ROOT)) {
				continue;
			}
			result = result + String.format("'%s'", sg.getId());
			if (i.hasNext()) {
				result=result+",";
			}
		}
		
		return result;
	}
	
}
