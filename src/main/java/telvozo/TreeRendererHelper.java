package telvozo;

import java.awt.Color;
import java.awt.Component;
import java.util.EventObject;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.event.CellEditorListener;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;

/**
 * Wraps a tree's cell renderer and editor; while striped it makes their components transparent so
 * the row stripes painted by ThemedTree show through, and it holds the two row colours.
 */
class TreeRendererHelper implements TreeCellRenderer, TreeCellEditor {

  TreeCellRenderer renderer;
  TreeCellEditor editor;
  private boolean striped;
  private Color[] rowColors = new Color[2];

  public boolean isStriped() {
    return striped;
  }

  public void setStriped(boolean striped) {
    this.striped = striped;
  }

  public Color[] getRowColors() {
    return rowColors;
  }

  public void setRowColors(Color[] rowColors) {
    this.rowColors = rowColors;
  }

  public void setRowColor(int index, Color color) {
    rowColors[index] = color;
  }

  private Component transparent(Component c) {
    if (striped && c instanceof JComponent) {
      ((JComponent) c).setOpaque(false);
    }
    return c;
  }

  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
                                                boolean leaf, int row, boolean hasFocus) {
    return transparent(renderer.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus));
  }

  public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected, boolean expanded,
                                              boolean leaf, int row) {
    return transparent(editor.getTreeCellEditorComponent(tree, value, isSelected, expanded, leaf, row));
  }

  public Object getCellEditorValue() {
    return editor.getCellEditorValue();
  }

  public boolean isCellEditable(EventObject e) {
    return editor.isCellEditable(e);
  }

  public boolean shouldSelectCell(EventObject e) {
    return editor.shouldSelectCell(e);
  }

  public boolean stopCellEditing() {
    return editor.stopCellEditing();
  }

  public void cancelCellEditing() {
    editor.cancelCellEditing();
  }

  public void addCellEditorListener(CellEditorListener l) {
    editor.addCellEditorListener(l);
  }

  public void removeCellEditorListener(CellEditorListener l) {
    editor.removeCellEditorListener(l);
  }
}
