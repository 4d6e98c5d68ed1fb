package telvozo;

import com.solvato.telvozo.main.SlotPanel;

/**
 * Pane of the edit sidebar that holds one slot panel.
 */
public class TaskPane extends ExclusiveTaskPane {

	private SlotPanel content;

	public TaskPane(TaskPaneGroup container) {
		super(container);
	}

	public void setContent(SlotPanel panel) {
		if (content != null) {
			remove(content);
		}
		content = panel;
		add(panel);
	}

	public SlotPanel getContent() {
		return content;
	}
}
