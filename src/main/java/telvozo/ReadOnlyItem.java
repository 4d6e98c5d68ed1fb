package telvozo;

/**
 * Marks a WidgetItem as read-only
 */
public interface ReadOnlyItem extends WidgetItem {
}
