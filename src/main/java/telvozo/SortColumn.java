/*
 * Sortable columns, each carrying a column index, a display label and the Java type of its values.
 */
package telvozo;

public enum SortColumn {	
	NAME(0, "Name", String.class),
	DATE(1, "Date", Long.class);
	
	private int index;
	private String label;
	private Class type;
	
	public static SortColumn[] getAll() {
		return values().clone();
	}
	
	/**
	 * Matches constant names, not labels: "DATE" gives DATE, while "Date" throws
	 * IllegalArgumentException.
	 */
	public static SortColumn fromName(String name) {
		return valueOf(SortColumn.class, name);
	}

	private SortColumn(int index, String label, Class type) {
		this.index = index;
		this.label = label;
		this.type = type;
	}
	
	public Class getType() {
		return type;
	}
	
	public int getIndex() {
		return index;
	}
	
	public String getLabel() {
		return label;
	}
}
