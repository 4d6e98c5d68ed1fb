package telvozo;

import com.solvato.util.ObjectPersistence;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.Collections;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * ComboBox that loads and persists a vector. Used with recent files.
 * 
 */
public class RecentFilesComboBox extends StyledComboBox {

	private File file;

	VectorComboBoxModel model;

	private Logger logger = Logger
			.getLogger(getClass().getName());

	private KeyAdapter deleteKeyListener;

	/**
	 * Constructor
	 * 
	 * @param file
	 *            File to load and save the data from
	 * @param model
	 *            The recent files model
	 */
	public RecentFilesComboBox(File file, VectorComboBoxModel model) {
		super();

		this.file = file;
		this.model = model;

		setModel(model);
		setEditable(true);

		initialize();
	}

	@Override
	public void updateUI() {
		super.updateUI();

		// A new UI replaces the editor component, so the delete key listener is attached again
		// each time.
		attachKeyListener(); // must do again as editable combo boxes are wiped
		// clean
	}

    private void attachKeyListener() {
        if (deleteKeyListener == null) {
            deleteKeyListener = new ComboDeleteKeyAdapter(this);
        }
        boolean b = false;
        KeyListener kls[] = getEditor().getEditorComponent().getKeyListeners();

		// Checks the listener is not already there, since updateUI may keep the same editor.
		for (KeyListener kl : kls) {
			if (kl.equals(deleteKeyListener)) {
				b = true;
			}
		}

		if (!b) {
			getEditor().getEditorComponent().addKeyListener(deleteKeyListener);
		}
	}

	/**
	 * Initializes the editing components
	 */
	private void initialize() {
		attachKeyListener();
		addModelListener();
	}

	/**
	 * Refresh the combo box when the model changes
	 * 
	 */
	private void addModelListener() {
		model.addListDataListener(new ComboDataListener(this));
	}

	/**
	 * Saves recent files settings.
	 * 
	 */
	public boolean save() {
		boolean wasSaved = false;

		// Sorts the stored Vector in place, which also reorders the items shown; the items must be
		// mutually Comparable.
		Collections.sort(model.getItems());

		model.getItems().trimToSize();

		ObjectPersistence pers = new ComboRefreshTask(this);

		pers.writeXmlToFile(model.getItems(), file);

		// Always false, whether or not the save succeeds.
		return wasSaved;
	}

	/**
	 * Loads recent files settings.
	 * 
	 */
	@SuppressWarnings("unchecked")
	public void load() {
		ObjectPersistence pers = new ComboRefreshTaskAlt(this);

		try {
			// A missing file leaves the current model unchanged.
			if ((file == null) || (!file.exists())) {
				return;
			}

			// The listener is added to the new model here because setModel does not move it from
			// the old one.
			model = new VectorComboBoxModel((Vector) pers.readXmlFileClosing(file));
			setModel(model);
			addModelListener();
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		}
	}
}
