package telvozo;

/**
 * Despite its name, this is a text field built on SearchField2.
 */
public class ToggleablePanel extends SearchField2 {
    /**
     * Creates a new TextField instance with the specified strings.
     * 
     * @param text
     * @param prompt
     */
    public ToggleablePanel(String text, String prompt) {
        super(text, prompt);
    }

	/**
     * Creates a new TextField instance with the clear button enabled
     */
    public ToggleablePanel() {
        // Unlike the other constructors, this one turns on the clear button.
        setClearButtonEnabled(true);
    }

	/**
     * Creates a new TextField instance with the specified text
     * 
     * @param text
     */
    public ToggleablePanel(String text) {
        super(text);
    }
    
    @Override
    public void updateUI() {
    	super.updateUI();
	}
}
