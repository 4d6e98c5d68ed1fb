package telvozo;

/**
 * A text field with undo, redo and the edit popup menu of SwingUtil.installEditPopupMenu.
 */
public interface EditableText extends ClearableField {
}
