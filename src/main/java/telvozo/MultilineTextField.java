/*
 * Multi-line text area that fulfils ClearableField: every constructor runs init, which attaches an
 * UndoRedoManager and the edit popup menu. Undo, redo and their state objects are forwarded to
 * that manager, while copy, cut, paste and the remaining interface methods come from JTextArea
 * itself.
 */
package telvozo;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.text.Document;

public class MultilineTextField extends JTextArea implements ClearableField{
    private UndoRedoManager history;

    public MultilineTextField(){
        super();
        init();
    }

    /**
     * Runs after super(...) in every constructor, so the text area and its document exist when the
     * manager is given this component.
     */
    private void init(){
        history = new UndoRedoManager(this);
        SwingUtil.installEditPopupMenu(this);
    }

    public MultilineTextField(Document doc){
        super(doc);
        init();
    }

    public MultilineTextField(String text){
        super(text);
        init();
    }

    public MultilineTextField(int rows, int cols){
        super(rows, cols);
        init();
    }

    public MultilineTextField(String text, int rows, int cols){
        super(text, rows, cols);
        init();
    }

    public MultilineTextField(Document doc, String text, int rows, int cols){
        super(doc, text, rows, cols);
        init();
    }

    @Override
    public void undo(){
        history.undo();
    }

    @Override
    public void redo(){
        history.redo();
    }

    @Override
    public UndoAction getUndoState(){
        return history.getUndoAction();
    }

    @Override
    public RedoAction getRedoState(){
        return history.getRedoAction();
    }

    @Override
    protected void paintComponent(Graphics g){
        Graphics2D g2d = (Graphics2D) g;
        // The flag is read on every paint, so changing it in UIManager takes effect at the next
        // repaint; the hints are added before super draws the text.
        if (UIManager.getBoolean("um.antialiased")) {
            g2d.addRenderingHints(AppUIManager.renderingHints);
        }
        super.paintComponent(g2d);
    }

}
