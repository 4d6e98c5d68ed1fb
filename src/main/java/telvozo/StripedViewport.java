/*
 * Paints alternating row colours and vertical column lines behind a SearchableTable across the
 * whole viewport, including the space below the last row. paintComponent draws the stripes, then
 * the grid lines, then the normal viewport painting; the viewport is non-opaque, so that last step
 * does not fill over them. A shared ColumnWidthListener sets gridDirty when a column is resized.
 * Two buffered variants cache the stripes per clip rectangle and the grid lines per viewport size.
 */
package telvozo;

import com.solvato.util.HC_OS;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Transparency;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeListener;

import javax.swing.JViewport;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Zebra-Striping für Tabellen.
 * Sorgt dafür, dass die Farbe der Zeilen für die ganze Tabelle/den ganzen JViewport gleich bleibt
 *
 */
class StripedViewport extends JViewport {

    static public int lineOffset = 0;

    static {
        // Every branch assigns -1, so on all platforms grid lines sit one pixel left of each
        // column's right edge.
        lineOffset = -1;
        if (HC_OS.isWindows()) {
            lineOffset = -1;
        }
        else if (HC_OS.isMacOSX()) {
            lineOffset = -1;
        }
    }
    private final SearchableTable table; // table whose Viewport this is
    private BufferedImage stripeBuffer;
    private Rectangle lastClip;
    private BufferedImage gridBuffer;
    /**
     * Package-private so ColumnWidthListener can set it; paintGridLines and paintGridBuffer clear
     * it after drawing.
     */
    boolean gridDirty = true; //wenn die Größe der Spalten geändert wird
    private boolean stripeDirty = true;
    /**
     * Compared with the current size in paintGridBuffer; the starting value of -1 forces a new
     * buffer on the first call.
     */
    private int lastWidth = -1; //last viewport width
    private int lastHeight = -1; //last viewport height
    /**
     * Vertical offset at which paintStripes draws its cached image, recomputed on every call.
     */
    private int stripeShift = 0;

    public StripedViewport(SearchableTable table) {
        this.table = table;
        setOpaque(false);
        installColumnListeners();
        // Adds the empty-border decoration to the table's label renderers.
        table.addHighlighter(new BorderHighlighter());
    }

    private void installColumnListeners() {
        PropertyChangeListener widthListener = getWidthListener();
        // Only columns already in the model at this point get the listener, and one listener
        // instance is shared by all of them.
        for (int i=0; i<table.getColumnModel().getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).addPropertyChangeListener(widthListener);
        }
    }

    private PropertyChangeListener getWidthListener() {
        return new ColumnWidthListener(this);
    }

    @Override
    protected void paintComponent(Graphics g) {

        // Stripes go first so the grid lines land on top of them.
        paintRowStripes(g);
        paintGridLines(g);
        super.paintComponent(g);
    }
    
    /**
     * The stripe image is rebuilt only when the clip bounds differ from the last call; otherwise
     * the cached image is drawn again at stripeShift. Example with rowHeight 20, clip.y 0 and view
     * y 30: stripeShift = 0 + 20 - 30 % 40 = -10.
     */
    private void paintStripes(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        Rectangle clip = g.getClipBounds();
        int pos = clip.y;
        int rowHeight = table.getRowHeight();
        int y = getViewPosition().y + pos;
        int rowIndex = y / rowHeight;
        int lineBottom = pos + rowHeight - y % (rowHeight*2);
        stripeShift = lineBottom;
        lineBottom = pos + rowHeight - y % rowHeight;

        //Wenn neuer Clip: Auch neu bearbeiten
        if (lastClip == null
                || clip.x != lastClip.x
                || clip.y != lastClip.y
                || clip.width != lastClip.width
                || clip.height != lastClip.height) {
            stripeBuffer = null;
            stripeDirty = true;
        }
        //erzeuge Buffer, falls dieser nicht schon existiert
        if (stripeBuffer == null) {
            stripeBuffer = ImageUtils.createCompatibleImage(
                    (int) clip.getWidth(), (int) clip.getHeight(),
                    Transparency.TRANSLUCENT);

        }
        if (stripeDirty) {
            Graphics2D gBuf = (Graphics2D)stripeBuffer.getGraphics();
            Composite oldComposite = gBuf.getComposite();
            // CLEAR wipes the buffer to fully transparent before the new stripes are drawn.
            gBuf.setComposite(AlphaComposite.getInstance(AlphaComposite.CLEAR, 0.0f));
            gBuf.fill(new Rectangle2D.Double(0, 0, stripeBuffer.getWidth(), stripeBuffer.getHeight()));
            gBuf.setComposite(oldComposite);
            while (pos < clip.y+clip.height) {
                gBuf.setColor(stripeColor(rowIndex++));
                gBuf.fillRect(clip.x, pos, clip.width, lineBottom);
                pos = lineBottom;
                lineBottom = pos + rowHeight;
            }
            gBuf.dispose();
            stripeDirty = false;
        }
        g.drawImage(stripeBuffer, 0, stripeShift, null);
        // A copy is stored so the next call compares against these exact bounds.
        lastClip = (Rectangle) clip.clone();
    }

    /**
     * Example with rowHeight 20, clip.y 0 and view y 30: rowIndex starts at 1 and is incremented
     * before use, so y 0 to 10 gets stripeColor(2) and y 10 to 30 gets stripeColor(3). Each fill's
     * height is lineBottom, and the next band paints over the overlap. Bands run to the clip
     * bottom, even past the last row. A row height of 0 would divide by zero.
     */
    private void paintRowStripes(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        Rectangle clip = g.getClipBounds();
        int pos = clip.y;
        int y = getViewPosition().y + pos;
        int rowHeight = table.getRowHeight();
        int rowIndex = y / rowHeight;
        int lineBottom = pos + rowHeight - y % rowHeight;
        while (pos < clip.y+clip.height) {
            rowIndex++;
            g2.setColor(stripeColor(rowIndex));
            g2.fillRect(clip.x, pos, clip.width, lineBottom);
            pos = lineBottom;
            lineBottom = pos + rowHeight;
        }
    }

    /**
     * Even indexes get the table's alternate background, odd ones its normal background.
     */
    private Color stripeColor(int row) {
        return (row % 2 == 0)
                ? table.getAlternateBackground()
                : table.getBackground();
    }

    /**
     * x sums the widths of the view columns, so a line lands at each column's right edge plus
     * lineOffset; widths 50 and 80 give lines at 49 and 129. Each line runs from the clip top to
     * the viewport bottom.
     */
    private void paintGridLines(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        int x = 0;
        g2.setColor(table.getGridColor());
        int columnCount = table.getColumnCount();
        TableColumnModel columnModel = table.getColumnModel();
        for (int i=0; i<columnCount; i++) {
            TableColumn column =
                    columnModel.getColumn(i);
            x += column.getWidth();
            g2.drawLine(x + lineOffset,g.getClipBounds().y,x + lineOffset,getHeight());
        }
        gridDirty = false;
    }

    /**
     * Caches the grid lines in a viewport-sized image, which is recreated when the viewport size
     * changes and redrawn only while gridDirty is set, as after a column resize.
     */
    private void paintGridBuffer(Graphics g){
        if (getWidth() != lastWidth || getHeight() != lastHeight) {
            gridBuffer = null;
            gridDirty = true;
            lastWidth = getWidth();
            lastHeight = getHeight();
        }
        if (gridBuffer == null) {
            gridBuffer = ImageUtils.createCompatibleImage(
                    getWidth(), getHeight(),
                    Transparency.TRANSLUCENT);

        }
        if (gridDirty) {
            Graphics2D gBuf = (Graphics2D)gridBuffer.getGraphics();
            Composite oldComposite = gBuf.getComposite();
            //mach Buffer "leer"
            gBuf.setComposite(AlphaComposite.getInstance(AlphaComposite.CLEAR, 0.0f));
            gBuf.fill(new Rectangle2D.Double(0, 0, gridBuffer.getWidth(), gridBuffer.getHeight()));
            gBuf.setComposite(oldComposite);
            int x = 0;
            gBuf.setColor(table.getGridColor());
            int columnCount = table.getColumnCount();
            TableColumnModel columnModel = table.getColumnModel();
            for (int i=0; i<columnCount; i++) {
                TableColumn column =
                        columnModel.getColumn(i);
                x += column.getWidth();
                gBuf.drawLine(x + lineOffset,g.getClipBounds().y,x + lineOffset,getHeight());
            }
            gBuf.dispose();
            gridDirty = false;
        }
        g.drawImage(gridBuffer, 0, 0, null);
    }

}
