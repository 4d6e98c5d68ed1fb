package com.solvato.gui.test;

import static com.solvato.NetTestSupport.onEdt;
import static com.solvato.NetTestSupport.waitOnEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.jdesktop.swingx.JXEditorPane;
import org.junit.After;
import org.junit.Test;

import telvozo.ChooserCombo;
import telvozo.CircleIcon;
import telvozo.ConnectButton;
import telvozo.EditableList;
import telvozo.NamedButton;
import telvozo.ThemedTree;

/**
 * Builds each widget demo of this package through its own code and checks the one thing it shows
 * or does.
 */
public class WidgetDemosTest {

    @After
    public void disposeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
        UIManager.setLookAndFeel(new MetalLookAndFeel());
    }

    static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && (text == null || (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends Component> T findInWindows(Class<T> type, String text) {
        for (Window w : Window.getWindows()) {
            T found = find(w, type, text);
            if (found != null && w.isShowing()) {
                return found;
            }
        }
        return null;
    }

    static BufferedImage paint(JComponent c) {
        BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        c.paint(g);
        g.dispose();
        return img;
    }

    static boolean hasColor(BufferedImage img, Rectangle r, Color color) {
        for (int y = r.y; y < r.y + r.height && y < img.getHeight(); y++) {
            for (int x = r.x; x < r.x + r.width && x < img.getWidth(); x++) {
                if ((img.getRGB(x, y) & 0xffffff) == (color.getRGB() & 0xffffff)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void alphaAreaCoversTransparentRunsUpToTheRightEdge() throws Exception {
        onEdt(() -> new AlphaAreaDemo());
        BufferedImage img = new BufferedImage(5, 2, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 5; x++) {
            img.setRGB(x, 0, 0xff000000);
            img.setRGB(x, 1, 0xff000000);
        }
        img.setRGB(3, 0, 0);
        img.setRGB(4, 0, 0);
        img.setRGB(1, 1, 0);
        Area area = AlphaAreaDemo.createAlphaArea(img, new Point2D.Double(10, 20));
        assertEquals(new Rectangle(11, 20, 4, 2), area.getBounds());
        assertTrue(area.contains(13.5, 20.5));
        assertFalse(area.contains(12.5, 21.5));
    }

    @Test
    public void alphaAreaDemoClickFindsTheCornersAroundTheCircle() throws Exception {
        onEdt(() -> new AlphaAreaDemo());
        RoundButton button = onEdt(() -> findInWindows(RoundButton.class, null));
        AlphaAreaButtonListener listener = (AlphaAreaButtonListener) button.getActionListeners()[0];
        Area area = onEdt(() -> listener.transparentArea(button));
        assertFalse(area.isEmpty());
        assertTrue(button.getBounds().contains(area.getBounds()));
        assertTrue(area.contains(101, 101));
        assertFalse(area.contains(150, 150));
    }

    @Test
    public void connectButtonFlipsItsStateOnEachClick() throws Exception {
        onEdt(() -> new ConnectFrame());
        ConnectButton button = onEdt(() -> findInWindows(ConnectButton.class, "Connect"));
        onEdt(() -> { button.doClick(); return null; });
        assertTrue(button.isToggled());
        onEdt(() -> { button.doClick(); return null; });
        assertFalse(button.isToggled());
    }

    @Test
    public void editorFrameTestButtonRefillsTheEditor() throws Exception {
        onEdt(() -> new EditorFrame());
        String text = onEdt(() -> {
            findInWindows(AbstractButton.class, "Test").doClick();
            return findInWindows(JXEditorPane.class, null).getText();
        });
        String[] lines = text.trim().split("\n");
        assertEquals(100, lines.length);
        assertEquals(lines[0].trim(), lines[99].trim());
    }

    @Test
    public void fadeShowsTheLoadingGlassPaneAndFadeOutHidesIt() throws Exception {
        onEdt(() -> { new StartTestRunnable().run(); return null; });
        FadeTestPanel panel = onEdt(() -> findInWindows(FadeTestPanel.class, null));
        Component glass = onEdt(() -> {
            findInWindows(AbstractButton.class, "Fade").doClick();
            return ((org.jdesktop.jxlayer.JXLayer) panel.getParent()).getGlassPane();
        });
        assertTrue(glass.isVisible());
        assertEquals(Color.blue, panel.getBackground());
        onEdt(() -> { findInWindows(AbstractButton.class, "FadeOut").doClick(); return null; });
        assertTrue(waitOnEdt(() -> !glass.isVisible()));
    }

    @Test
    public void layerLabelIsPaintedAtItsOwnLocation() throws Exception {
        onEdt(() -> { LayerTestPanel.main(new String[0]); return null; });
        BufferedImage img = onEdt(() -> {
            org.jdesktop.jxlayer.JXLayer layer = findInWindows(org.jdesktop.jxlayer.JXLayer.class, null);
            return paint(layer);
        });
        Color text = UIManager.getColor("Label.foreground");
        assertTrue(hasColor(img, new Rectangle(50, 50, 100, 50), text));
        assertFalse(hasColor(img, new Rectangle(0, 0, 45, 45), text));
    }

    @Test
    public void painterTestPaintsItsRedText() throws Exception {
        onEdt(() -> { PainterTest.main(new String[0]); return null; });
        BufferedImage img = onEdt(() -> paint((JComponent) ((JFrame) findInWindows(org.jdesktop.swingx.JXPanel.class, null).getTopLevelAncestor()).getContentPane()));
        boolean red = false;
        for (int y = 0; y < img.getHeight() && !red; y++) {
            for (int x = 0; x < img.getWidth() && !red; x++) {
                int rgb = img.getRGB(x, y);
                red = ((rgb >> 16) & 0xff) > 200 && ((rgb >> 8) & 0xff) < 80 && (rgb & 0xff) < 80;
            }
        }
        assertTrue(red);
    }

    @Test
    public void radioGroupKeepsTheCircleIconAndSelectsTheLastRadio() throws Exception {
        RadioGroupTest bar = onEdt(() -> new RadioGroupTest());
        ChooserCombo radio1 = (ChooserCombo) bar.getComponent(0);
        ChooserCombo radio2 = (ChooserCombo) bar.getComponent(1);
        assertTrue(radio1.getIcon() instanceof CircleIcon);
        assertTrue(radio2.isSelected());
        assertFalse(radio1.isSelected());
        onEdt(() -> { radio1.doClick(); return null; });
        assertFalse(radio1.isVisible());
    }

    @Test
    public void saveAndLoadRoundTripTheNamesThroughBoxoutXml() throws Exception {
        File file = new File("boxout.xml");
        file.delete();
        try {
            onEdt(() -> { SaveLoadDemo.main(new String[0]); return null; });
            onEdt(() -> { findInWindows(AbstractButton.class, "Save").doClick(); return null; });
            String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            assertTrue(xml.contains("Lena Brandt üöä"));
            assertTrue(xml.contains("Jana Köhler"));
            telvozo.RecentFilesComboBox box = onEdt(() -> {
                findInWindows(AbstractButton.class, "Load").doClick();
                return findInWindows(telvozo.RecentFilesComboBox.class, null);
            });
            assertEquals(4, box.getItemCount());
        } finally {
            file.delete();
        }
    }

    @Test
    public void scrollFrameShowsItsBuffer() throws Exception {
        ScrollFrame frame = onEdt(() -> new ScrollFrame());
        onEdt(() -> { frame.setVisible(true); return null; });
        BufferedImage img = onEdt(() -> paint(find(frame, PaintPanel.class, null)));
        int rgb = img.getRGB(5, 75);
        assertTrue(rgb == Color.black.getRGB() || rgb == Color.yellow.getRGB());
    }

    @Test
    public void sidebarTabButtonsAreExclusive() throws Exception {
        onEdt(() -> new SidebarPanel());
        NamedButton music = onEdt(() -> findInWindows(NamedButton.class, "Music"));
        NamedButton videos = onEdt(() -> findInWindows(NamedButton.class, "Videos"));
        onEdt(() -> { music.doClick(); videos.doClick(); return null; });
        assertTrue(videos.isSelected());
        assertFalse(music.isSelected());
    }

    @Test
    public void coloredTreeKeepsItsStripesAndSelectionColour() throws Exception {
        onEdt(() -> new TreeTestPanel2());
        ThemedTree tree = onEdt(() -> findInWindows(ThemedTree.class, null));
        assertTrue(tree.isStriped());
        assertEquals(new Color(0x660000), tree.getSelectionForeground());
    }

    @Test
    public void editableListStoresTheEditedEntry() throws Exception {
        onEdt(() -> new LayoutTestPanel());
        EditableList list = onEdt(() -> findInWindows(EditableList.class, null));
        onEdt(() -> {
            ((javax.swing.DefaultListModel) list.getModel()).addElement("alt");
            assertTrue(list.editCellAt(0, null));
            ((javax.swing.JTextField) list.getEditorComponent()).setText("neu");
            list.getCellEditor().stopCellEditing();
            return null;
        });
        assertFalse(list.isEditing());
        assertEquals("neu", list.getModel().getElementAt(0));
    }

    @Test
    public void waitDialogShowsFinishedWhenTheWorkerIsDone() throws Exception {
        new Thread(() -> WaitDialogDemo.main(new String[0])).start();
        long end = System.currentTimeMillis() + 8000;
        boolean finished = false;
        while (!finished && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            finished = onEdt(() -> {
                for (Window w : Window.getWindows()) {
                    if (w.isShowing() && containsText(w, "Finished")) {
                        return true;
                    }
                }
                return false;
            });
        }
        assertTrue(finished);
    }

    @Test
    public void multiSplitHidesAndShowsTheRightLeaves() throws Exception {
        onEdt(() -> new MultiSplitTest());
        MultiSplitTest demo = onEdt(() -> findInWindows(MultiSplitTest.class, null));
        onEdt(() -> { findInWindows(AbstractButton.class, "hide left right").doClick(); return null; });
        assertFalse(demo.splitPane.getMultiSplitLayout().getNodeForName("leaf2").isVisible());
        assertFalse(demo.splitPane.getMultiSplitLayout().getNodeForName("leaf3").isVisible());
        onEdt(() -> { findInWindows(AbstractButton.class, "show left right").doClick(); return null; });
        assertTrue(demo.splitPane.getMultiSplitLayout().getNodeForName("leaf2").isVisible());
    }

    @Test
    public void tablePanelBackgroundChooserColoursTheTable() throws Exception {
        TablePanel panel = onEdt(() -> new TablePanel());
        onEdt(() -> {
            findInWindows(AbstractButton.class, "Change BG").doClick();
            findInWindows(javax.swing.JColorChooser.class, null).setColor(Color.orange);
            return null;
        });
        assertEquals(Color.orange, panel.table.getBackground());
    }

    @Test
    public void searchMenuPanelPrintsTheTypedText() throws Exception {
        java.io.PrintStream old = System.out;
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(out, true));
        try {
            onEdt(() -> new SearchMenuPanel());
            onEdt(() -> { findInWindows(telvozo.SearchFieldController.class, null).setText("drums"); return null; });
        } finally {
            System.setOut(old);
        }
        assertTrue(out.toString(), out.toString().contains("txt = drums"));
    }

    @Test
    public void searchPanelDebugClearsTheHudField() throws Exception {
        onEdt(() -> new SearchPanel());
        HudTextField field = onEdt(() -> findInWindows(HudTextField.class, null));
        assertEquals("lalalal", field.getText());
        onEdt(() -> { findInWindows(AbstractButton.class, "Debug").doClick(); return null; });
        assertEquals("", field.getText());
    }

    @Test
    public void layeredPanelCounterCountsUp() throws Exception {
        onEdt(() -> new LayeredPanelDemo());
        CounterLabel label = onEdt(() -> findInWindows(CounterLabel.class, null));
        assertTrue(label.getText(), waitOnEdt(() -> label.getText().matches("No: [2-9]")));
    }

    @Test
    public void loadingPanelShowsTheConnectingCardOnTest() throws Exception {
        LoadingTestPanel panel = onEdt(() -> new LoadingTestPanel());
        onEdt(() -> { findInWindows(AbstractButton.class, "Test").doClick(); return null; });
        assertTrue(waitOnEdt(() -> panel.getLayer().getGlassPane() instanceof telvozo.ConnectingPanel));
    }

    @Test
    public void okButtonPanelIsLockedBusy() throws Exception {
        onEdt(() -> { OkButtonPanel.main(new String[0]); return null; });
        org.jdesktop.jxlayer.JXLayer layer = onEdt(() -> findInWindows(org.jdesktop.jxlayer.JXLayer.class, null));
        assertTrue(((org.jdesktop.jxlayer.plaf.ext.LockableUI) layer.getUI()).isLocked());
        assertNotNull(onEdt(() -> findInWindows(AbstractButton.class, "ok")));
    }

    @Test
    public void sheetTestProgressDialogReportsTheDoneTask() throws Exception {
        onEdt(() -> new SheetTestPanel());
        onEdt(() -> { findInWindows(AbstractButton.class, "Test2").doClick(); return null; });
        long end = System.currentTimeMillis() + 8000;
        boolean done = false;
        while (!done && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            done = onEdt(() -> {
                for (Window w : Window.getWindows()) {
                    if (w.isShowing() && containsText(w, "Task is done")) {
                        return true;
                    }
                }
                return false;
            });
        }
        assertTrue(done);
        AbstractButton ok = onEdt(() -> findInWindows(AbstractButton.class, "OK"));
        assertTrue(onEdt(ok::isShowing));
        onEdt(() -> { ok.doClick(); return null; });
        assertFalse(onEdt(() -> SwingUtilities.getWindowAncestor(ok).isShowing()));
    }

    @Test
    public void searchDemoFieldReportsTextChanges() throws Exception {
        java.io.PrintStream old = System.out;
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(out, true));
        try {
            onEdt(() -> new SearchDemoFrame());
            onEdt(() -> { findInWindows(telvozo.SearchField.class, null).setText("Artist"); return null; });
        } finally {
            System.setOut(old);
        }
        assertTrue(out.toString(), out.toString().contains("txt = Artist"));
        // a press on the search icon is reported once
        int[] pressed = new int[1];
        onEdt(() -> {
            telvozo.SearchField field = findInWindows(telvozo.SearchField.class, null);
            field.addPropertyChangeListener(telvozo.SearchField.ICON_PRESSED_EVENT, e -> pressed[0]++);
            field.dispatchEvent(new java.awt.event.MouseEvent(field, java.awt.event.MouseEvent.MOUSE_PRESSED,
                    System.currentTimeMillis(), 0, 8, field.getHeight() / 2, 1, false, java.awt.event.MouseEvent.BUTTON1));
            return null;
        });
        assertEquals(1, pressed[0]);
    }

    @Test
    public void glassPaneMasterToggleSlidesThePanelIn() throws Exception {
        onEdt(() -> new GlassPaneTest());
        LayoutTestPanel2 content = onEdt(() -> find(Window.getWindows()[Window.getWindows().length - 1], LayoutTestPanel2.class, null));
        assertFalse(onEdt(() -> content.isShowing()));
        onEdt(() -> { findInWindows(AbstractButton.class, "Master").doClick(); return null; });
        assertTrue(waitOnEdt(() -> content.isShowing()));
    }

    @Test
    public void iconButtonsShowThePlusAndCheckIcons() throws Exception {
        IconButtonsPanel panel = onEdt(() -> new IconButtonsPanel());
        assertTrue(((AbstractButton) panel.getComponent(0)).getIcon() instanceof telvozo.PlusIcon);
        assertTrue(((AbstractButton) panel.getComponent(0)).getRolloverIcon() instanceof telvozo.PlusIcon);
        assertTrue(((AbstractButton) panel.getComponent(1)).getIcon() instanceof telvozo.CheckIcon);
    }

    @Test
    public void collapsiblePanelHoldsTheTestCheckBox() throws Exception {
        onEdt(() -> new CollapsiblePanelTest());
        AbstractButton box = onEdt(() -> findInWindows(javax.swing.JCheckBox.class, "Test"));
        assertTrue(onEdt(() -> box.isShowing()));
        onEdt(() -> { box.doClick(); return null; });
        assertTrue(box.isSelected());
    }

    @Test
    public void dockedFrameBarDragsTheWindow() throws Exception {
        DockedFrame frame = onEdt(() -> new DockedFrame());
        telvozo.MacWindowPanel bar = onEdt(() -> find(frame, telvozo.MacWindowPanel.class, null));
        // the X server places the shown frame a little later: drag only once it stands still
        assertTrue(waitOnEdt(() -> frame.isShowing() && frame.getLocationOnScreen().equals(frame.getLocation())));
        java.awt.Point start = onEdt(() -> frame.getLocation());
        onEdt(() -> {
            bar.dispatchEvent(new java.awt.event.MouseEvent(bar, java.awt.event.MouseEvent.MOUSE_PRESSED, 0, java.awt.event.InputEvent.BUTTON1_DOWN_MASK, 10, 10, 1, false, java.awt.event.MouseEvent.BUTTON1));
            bar.dispatchEvent(new java.awt.event.MouseEvent(bar, java.awt.event.MouseEvent.MOUSE_DRAGGED, 0, java.awt.event.InputEvent.BUTTON1_DOWN_MASK, 60, 40, 1, false, java.awt.event.MouseEvent.BUTTON1));
            return null;
        });
        java.awt.Point end = new java.awt.Point(start.x + 50, start.y + 30);
        waitOnEdt(() -> frame.getLocationOnScreen().equals(end));
        assertEquals(end, onEdt(() -> frame.getLocation()));
    }

    @Test
    public void opacityTestPaneCollapsesWithItsToggle() throws Exception {
        onEdt(() -> { new OpacityTestFrame().run(); return null; });
        org.jdesktop.swingx.JXCollapsiblePane pane = onEdt(() -> findInWindows(org.jdesktop.swingx.JXCollapsiblePane.class, null));
        assertFalse(pane.isOpaque());
        onEdt(() -> { findInWindows(AbstractButton.class, "toggle").doClick(); return null; });
        assertTrue(pane.isCollapsed());
    }

    @Test
    public void canvasLayerWrapsTheYellowCanvas() throws Exception {
        onEdt(() -> new CanvasLayerDemo());
        org.jdesktop.jxlayer.JXLayer layer = onEdt(() -> findInWindows(org.jdesktop.jxlayer.JXLayer.class, null));
        assertTrue(layer.getView() instanceof CanvasLayerDemo);
        assertEquals(Color.yellow, layer.getView().getBackground());
    }

    @Test
    public void stopIconGeneratorWritesTheCloseIcon() throws Exception {
        File dir = new File("res/pics");
        boolean made = dir.mkdirs();
        File icon = new File(dir, "icon-close.png");
        try {
            StopIconGenerator.main(new String[0]);
            BufferedImage img = javax.imageio.ImageIO.read(icon);
            assertEquals(14, img.getWidth());
            assertEquals(14, img.getHeight());
        } finally {
            icon.delete();
            if (made) {
                dir.delete();
                dir.getParentFile().delete();
            }
        }
    }

    static boolean containsText(Container root, String text) {
        for (Component c : root.getComponents()) {
            if (c instanceof javax.swing.JLabel && String.valueOf(((javax.swing.JLabel) c).getText()).contains(text)) {
                return true;
            }
            if (c instanceof javax.swing.text.JTextComponent && String.valueOf(((javax.swing.text.JTextComponent) c).getText()).contains(text)) {
                return true;
            }
            if (c instanceof Container && containsText((Container) c, text)) {
                return true;
            }
        }
        return false;
    }
}
