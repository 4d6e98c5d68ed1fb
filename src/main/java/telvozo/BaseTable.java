package telvozo;

import java.awt.Color;

/**
 * Base of the program's plain tables: a SearchableTable that selects its first row on focus and
 * names its grid and header colours.
 */
public class BaseTable extends SearchableTable {

    private Color gridLightColor;
    private Color verticalColor;

    public BaseTable() {
        super();
        addFocusListener(new TableFocusListener(this));
    }

    public Color getGridLineColor() {
        return getGridColor();
    }

    public void setGridLineColor(Color color) {
        setGridColor(color);
    }

    public Color getGridLightColor() {
        return gridLightColor;
    }

    public void setGridLightColor(Color color) {
        gridLightColor = color;
    }

    public Color getVerticalColor() {
        return verticalColor;
    }

    public void setVerticalColor(Color color) {
        verticalColor = color;
    }

    public void setHeaderLightColor(Color color) {
        getTableHeader().setBackground(color);
        getTableHeader().repaint();
    }
}
