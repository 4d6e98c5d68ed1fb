package telvozo;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.swingx.JXPanel;

/**
 * A settings card whose controls are built on first use. execute() locks the card behind a busy
 * layer, loads the content (toolbar and pages) once the busy state has been painted, and then runs
 * the given tasks. start() reverts the controls to the stored settings, stop() loads them from
 * the settings, reload() refreshes a loaded card, and isReady() saves and says whether a restart
 * is needed.
 */
public abstract class BusyPanel extends JXPanel {

	private Logger logger = Logger.getLogger(getClass().getName());
	protected Config context;
	private RadioButtonPanel toolbar;
	private BorderedPanel page;
	private JXLayer layer;
	private BusyLayer busyLayer;
	private boolean loaded = false;

	public BusyPanel() {
		context = Config.getInstance();
		setOpaque(false);
		setLayout(new BorderLayout());
	}

	public abstract boolean isReady();

	public abstract void start();

	public abstract void stop();

	public abstract void reload();

	/**
	 * True once the content has been loaded.
	 */
	public boolean isBusy() {
		return loaded;
	}

	public boolean isInitialized() {
		return loaded;
	}

	protected RadioButtonPanel createToolbar() {
		return new RadioButtonPanel();
	}

	/**
	 * Adds the toolbar; subclasses build their pages after calling this.
	 */
	protected void loadContent() {
		toolbar = createToolbar();
		add(toolbar, BorderLayout.NORTH);
	}

	/**
	 * Loads the content if it is not loaded yet, then runs the tasks, all on the event thread.
	 */
	public void execute(final Runnable... tasks) {
		if (loaded) {
			runTasks(tasks);
			return;
		}
		setBusy(true);
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					loadContent();
					loaded = true;
				} catch (RuntimeException e) {
					logger.log(Level.WARNING, "loading the card failed", e);
				} finally {
					setBusy(false);
				}
				if (loaded) {
					runTasks(tasks);
				}
			}
		});
	}

	private void runTasks(Runnable[] tasks) {
		if (tasks == null) {
			return;
		}
		for (Runnable task : tasks) {
			task.run();
		}
	}

	private void setBusy(boolean busy) {
		if (busyLayer != null) {
			busyLayer.setLocked(busy);
		}
	}

	/**
	 * Shows the given page below the toolbar; null keeps the current page and lays it out again.
	 */
	public void setContent(BorderedPanel content) {
		if (content != null && content != page) {
			if (page != null) {
				remove(page);
			}
			page = content;
			add(page, BorderLayout.CENTER);
			// A page of another size resizes the settings window to fit it.
			Window window = SwingUtilities.getWindowAncestor(this);
			if (window != null && window.isShowing()) {
				window.pack();
			}
		}
		revalidate();
		repaint();
	}

	/**
	 * The component a dialog shows for this card: the card inside its busy layer.
	 */
	public JComponent getContent() {
		if (layer == null) {
			busyLayer = new BusyLayer();
			layer = new JXLayer(this, busyLayer);
		}
		return layer;
	}
}
