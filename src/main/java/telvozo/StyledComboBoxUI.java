/*
 * A combo box UI that swaps the standard layout for a MigLayout holding a toggle button. It also
 * creates an arrow button and an action button that get listeners, though only the toggle is added
 * to the combo. installUI runs layout, defaults, components, listeners and keyboard actions in
 * that order. The order matters: installComponents creates the buttons that installListeners
 * attaches to. The toggle's selection and color follow the combo's comboboxActivated property, and
 * the popup list takes its colors from the arrow button.
 */
package telvozo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JToggleButton;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.painter.TextPainter;

public class StyledComboBoxUI extends BasicComboBoxUI {


    private TextPainter textPainter;
    private Color backgroundColor = new Color(0x545454);
    private JButton actionButton;
    /**
     * Package-visible so that ComboArrowButton reads it when building its UI. A change here
     * reaches only arrow buttons whose UI is rebuilt afterwards.
     */
    Color arrowColor = new Color(0x666666);
    private TabButtonUI toggleUi;
    /**
     * Package-visible so that ToggleSelectionListener can select and recolor it.
     */
    JToggleButton toggleButton;

    public Color getArrowColor() {
        return arrowColor;
    }

    public void setArrowColor(Color arrowColor) {
        this.arrowColor = arrowColor;
    }

    public StyledComboBoxUI() {
        textPainter = new TextPainter();
        textPainter.setFillPaint(Color.white);
    }

    @Override
    public void installUI(JComponent c) {
        // A component that is not a JComboBox gets no installation. The super installUI is never
        // called, so comboBox is assigned here before the install steps that read it.
        if (c instanceof JComboBox) {
            comboBox = (JComboBox) c;
            comboBox.setOpaque(true);
            // The layout must be in place before installComponents, because adding the toggle with
            // the "grow" constraint relies on MigLayout.
            comboBox.setLayout(createLayoutManager());
            installDefaults();
            installComponents();
            installListeners();
            installKeyboardActions();
        }
    }


    @Override
    protected void installDefaults() {
        comboBox.setForeground(Color.white);
        comboBox.setBackground(new Color(0x545454));
        // A ConfigComboBox also gets its own background color on top of the combo background.
        if (comboBox instanceof ConfigComboBox) {

            ((ConfigComboBox) comboBox).setBackgroundColor(new Color(0xebbc00));
        }
        // Opacity ends up false, overriding the true set just before in installUI.
        comboBox.setOpaque(false);
    }


    @Override
    protected ComboPopup createPopup() {
        return super.createPopup();
    }

    @Override
    public void paintCurrentValueBackground(Graphics g, Rectangle bounds, boolean hasFocus) {
        Graphics2D g2 = (Graphics2D) g;
    }

    public void paintCustomBackground(Graphics2D g, JComponent c, boolean hasFocus) {
    }

    @Override
    public Dimension getMinimumSize(JComponent c) {
        // Returning null here and in the two size methods below makes JComponent fall back to the
        // container's layout manager, the MigLayout, for its minimum, preferred and maximum sizes.
        return null;
    }

    @Override
    public Dimension getPreferredSize(JComponent c) {
        return null;
    }

    @Override
    public Dimension getMaximumSize(JComponent c) {
        return null;
    }


    @Override
    public void paint(Graphics g, JComponent c) {
        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        boolean isTabCombo = false;
        if (c instanceof ConfigComboBox) {
            isTabCombo = ((ConfigComboBox) c).isActivated();
        }

    }


    @Override
    protected void installComponents() {
        // The arrow button must exist before the popup list reads its colors below, and before
        // installListeners adds its action listener.
        arrowButton = createArrowButton();

        toggleButton = createToggleButton();
        actionButton = createActionButton();

        // Only the toggle button is added; "grow" lets it fill the single MigLayout cell.
        comboBox.add(toggleButton, "grow");

        comboBox.setRenderer(createRenderer());
        comboBox.setEditor(createEditor());
        // editor, popup and listBox are inherited BasicComboBoxUI fields that the base class code
        // reads later.
        editor = comboBox.getEditor().getEditorComponent();
        popup = createPopup();
        listBox = popup.getList();
        Color b = arrowButton.getBackground();
        // The list copies the arrow button's colors. The selected row gets a darker background,
        // since Color.darker scales each channel by 0.7, and keeps the same foreground.
        listBox.setBackground(b);

        listBox.setSelectionBackground(b.darker());
        Color c = arrowButton.getForeground();
        listBox.setForeground(c);
        listBox.setSelectionForeground(c);

        // Revalidates so the layout accounts for the newly added toggle.
        comboBox.revalidate();

    }

    private JToggleButton createToggleButton() {
        final JToggleButton button = new ComboToggleButton(this);

        return button;
    }

    private JLabel createLabel() {
        JLabel l = new AntialiasedLabel();
        l.setHorizontalAlignment(JLabel.CENTER);
        l.setForeground(comboBox.getForeground());
        return l;
    }


    private void fireConfigChanged(boolean value) {
        // The old value is the popup's current visibility, so no event is delivered when it equals
        // the new value.
        comboBox.firePropertyChange("configDialogChanged", isPopupVisible(comboBox), value);

    }


    @Override
    protected JButton createArrowButton() {
        JButton button = new ComboArrowButton(this);
        // Rollover must be enabled for CircleButtonUI's rollover branch to ever run.
        button.setRolloverEnabled(true);
        return button;
    }


    @Override
    protected LayoutManager createLayoutManager() {
        // Zero insets and gaps, with one growing fill column and one row.
        return new MigLayout("hidemode 2, insets 0 0 0 0,fill, gap 0 0 0", "[fill,grow]", "[]");
    }


    @Override
    protected void installListeners() {
        // The standard BasicComboBoxUI listeners are kept in their inherited fields alongside the
        // custom ones added below.
        this.propertyChangeListener = this.createPropertyChangeListener();
        comboBox.addPropertyChangeListener(propertyChangeListener);
        // Listens only to comboboxActivated, whose new value must be a Boolean.
        comboBox.addPropertyChangeListener("comboboxActivated", new ToggleSelectionListener(this));

        this.focusListener = createFocusListener();
        comboBox.addFocusListener(focusListener);

        this.itemListener = this.createItemListener();
        comboBox.addItemListener(itemListener);
        comboBox.addItemListener(new ItemStateWatcher(this));


        this.keyListener = this.createKeyListener();
        // Relies on installComponents having run, because actionButton and arrowButton are created
        // there.
        actionButton.addActionListener(new OwnerShowListener(this));
        arrowButton.addActionListener(new OwnerCloseListener(this));
        // The key listener is attached to the toggle button rather than to the combo box itself.
        toggleButton.addKeyListener(keyListener);
        toggleButton.addMouseListener(new ComboMouseListener(this));

        this.listDataListener = this.createListDataListener();
        comboBox.getModel().addListDataListener(listDataListener);
        configureArrowButton();

    }


    public JButton getActionButton() {
        return actionButton;
    }

    JComboBox getComboBox() {
        return comboBox;
    }

    final void openPopup() {
        setPopupVisible(comboBox, true);
    }


    private JButton createActionButton() {
        JButton button = new MultiFireButton();
        return button;
    }
}
