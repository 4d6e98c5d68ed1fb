package telvozo;

/**
 * A list model whose cells can be enabled or disabled one by one, and replaced by index.
 */
public interface SelectableModel {

    public boolean isCellEnabled(int index);

    public void setItemAt(Object element, int index);
}
