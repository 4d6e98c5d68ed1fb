/*
 * Deprecated pair of a label and its extensions. SwingFileChooser.setFilters turns each one into a
 * FileNameExtensionFilter, PlatformFileChooser forwards it, and AwtFileChooser ignores it.
 */
package telvozo;

@Deprecated
public class ExtensionFilterSpec {

    private String label;

    private String[] extensions;

    public ExtensionFilterSpec(String label, String... extensions) {
        this.label = label;
        this.extensions = extensions;
    }

    public ExtensionFilterSpec() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String[] getExtensions() {
        return extensions;
    }

    public void setExtensions(String... extensions) {
        this.extensions = extensions;
    }
}
