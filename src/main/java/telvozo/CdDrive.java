package telvozo;

/**
 * A drive in the CD drive list: its path and a label.
 */
public class CdDrive {

    private final String path;

    private final String label;

    public CdDrive(String path, String label) {
        this.path = path;
        this.label = label;
    }

    @Override
    public String toString() {
        return label == null || label.isEmpty() ? path : label;
    }
}
