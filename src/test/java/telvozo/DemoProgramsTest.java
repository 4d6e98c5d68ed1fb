package telvozo;

import static com.solvato.NetTestSupport.onEdt;
import static com.solvato.NetTestSupport.waitFor;
import static com.solvato.NetTestSupport.waitForWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SortOrder;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXCollapsiblePane;
import org.jdesktop.swingx.JXTaskPane;
import org.junit.After;
import org.junit.Test;

/**
 * Builds the demo programs of this package through their own code and checks the one thing each
 * shows or does.
 */
public class DemoProgramsTest {

    @After
    public void disposeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    static <T extends Component> T find(Class<T> type, String text) {
        for (Window w : Window.getWindows()) {
            T found = w.isShowing() ? find(w, type, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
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

    static String console(Runnable r) {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            r.run();
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }

    @Test
    public void dialogDemoSavePrintsTheChosenFileAndItsType() throws Exception {
        onEdt(() -> new DialogDemoPanel());
        File dir = Files.createTempDirectory("save").toFile();
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            SwingUtilities.invokeLater(() -> find(AbstractButton.class, "Show Save Dialog").doClick());
            FileDialog dialog = waitForWindow(FileDialog.class, d -> d.getMode() == FileDialog.SAVE);
            assertEquals("Als M3U-Playlist speichern", dialog.getTitle());
            // What the dialog's peer does when the user names a file and saves.
            onEdt(() -> {
                dialog.setDirectory(dir.getPath());
                dialog.setFile("playlist.m3u");
                dialog.setVisible(false);
            });
            waitFor(10000, () -> out.toString().contains("getSelectedFileType() = m3u"));
        } finally {
            System.setOut(old);
        }
        assertTrue(out.toString().contains("selectedFile = " + new File(dir, "playlist.m3u")));
    }

    @Test
    public void colorTableDemoButtonsReachTheTable() throws Exception {
        ColorTableDemo demo = onEdt(() -> new ColorTableDemo());
        onEdt(() -> {
            find(AbstractButton.class, "Custom Skin").doClick();
            demo.table.setRowSelectionInterval(2, 2);
            find(AbstractButton.class, "selNextRow").doClick();
            return null;
        });
        assertEquals(new Color(0xfff7e7), demo.table.getBackground());
        assertEquals(3, demo.table.getSelectedRow());
    }

    @Test
    public void colorTableDemoDeleteRemovesTheSelectedRowOfTheSortedTable() throws Exception {
        ColorTableDemo demo = onEdt(() -> new ColorTableDemo());
        Object top = onEdt(() -> {
            demo.table.setSortOrder(0, SortOrder.DESCENDING);
            demo.table.setRowSelectionInterval(0, 0);
            return demo.table.getValueAt(0, 0);
        });
        onEdt(() -> { demo.table.getActionMap().get("REMOVE").actionPerformed(null); return null; });
        assertEquals(303, demo.table.getModel().getRowCount());
        assertEquals(303, demo.table.getRowCount());
        for (int row = 0; row < 303; row++) {
            assertNotEquals(top, demo.table.getModel().getValueAt(row, 0));
        }
    }

    @Test
    public void heatMapMenuHidesUnusedItemsAfterClose() throws Exception {
        onEdt(() -> new HeatMapDemo());
        JPanel panel = onEdt(() -> (JPanel) ((javax.swing.JFrame) find(JPanel.class, null).getTopLevelAncestor()).getContentPane().getComponent(0));
        AdaptivePopupMenu menu = null;
        for (MouseListener l : panel.getMouseListeners()) {
            if (l instanceof PopupMouseAdapter) {
                menu = ((PopupMouseAdapter) l).menu;
            }
        }
        final AdaptivePopupMenu m = menu;
        MouseEvent rightPress = new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON3_DOWN_MASK, 10, 10, 1, false, MouseEvent.BUTTON3);
        onEdt(() -> { panel.dispatchEvent(rightPress); return null; });
        assertTrue(m.isVisible());
        assertTrue(find(m, AbstractButton.class, "Add File").isVisible());
        onEdt(() -> { find(m, AbstractButton.class, "Close").doClick(); m.setVisible(false); panel.dispatchEvent(rightPress); return null; });
        assertFalse(find(m, AbstractButton.class, "Add File").isVisible());
        assertTrue(find(m, AbstractButton.class, "Close").isVisible());
        onEdt(() -> { find(m, AbstractButton.class, "\u25BE").doClick(); return null; });
        assertTrue(find(m, AbstractButton.class, "Add File").isVisible());
    }

    @Test
    public void tableDemoTogglesRowZero() throws Exception {
        TableDemo demo = onEdt(() -> new TableDemo());
        assertEquals(300000, demo.getRowCount());
        boolean before = ((ArtistRow) demo.artists.get(0)).selected;
        onEdt(() -> { demo.toggleRandomRow(); return null; });
        assertEquals(!before, ((ArtistRow) demo.artists.get(0)).selected);
    }

    @Test
    public void componentsDemoShowsTheSwingXPanes() throws Exception {
        onEdt(() -> { new ComponentsDemoLauncher().run(); return null; });
        JXCollapsiblePane pane = onEdt(() -> find(JXCollapsiblePane.class, null));
        assertTrue(onEdt(() -> find(JXTaskPane.class, null)) != null);
        onEdt(() -> { find(AbstractButton.class, "toggle").doClick(); return null; });
        assertTrue(pane.isCollapsed());
    }

    @Test
    public void sortToggleSwitchesSorting() throws Exception {
        SortToggleDemo demo = onEdt(() -> new SortToggleDemo());
        assertFalse(demo.table.isSortable());
        onEdt(() -> { find(JToggleButton.class, "sortable=true").doClick(); return null; });
        assertTrue(demo.table.isSortable());
    }

    @Test
    public void sliderDemoLabelShowsTheScaledValue() throws Exception {
        SliderDemo demo = onEdt(() -> new SliderDemo());
        DecimalSlider slider = onEdt(() -> find(DecimalSlider.class, null));
        onEdt(() -> { slider.setScaledValue(12.3); return null; });
        assertTrue(demo.label.getText(), demo.label.getText().contains("12.3"));
    }

    @Test
    public void sortableTableDemoSortsByAColumn() throws Exception {
        onEdt(() -> { SortableTableDemo.main(new String[0]); return null; });
        BaseTable table = onEdt(() -> find(BaseTable.class, null));
        Object first = table.getValueAt(0, 1);
        onEdt(() -> { table.getRowSorter().toggleSortOrder(1); table.getRowSorter().toggleSortOrder(1); return null; });
        assertNotEquals(first, table.getValueAt(0, 1));
    }

    @Test
    public void copyFileDemoCopiesTheBatchFile() throws Exception {
        File dir = new File("_stuff");
        File src = new File(dir, "java_to_dll.bat");
        boolean made = dir.mkdir();
        Files.write(src.toPath(), "echo test\r\n".getBytes());
        try {
            String out = console(() -> CopyFileDemo.main(new String[0]));
            assertTrue(out, out.contains("succ = true"));
            File[] copies = dir.listFiles((d, n) -> n.endsWith("_copytest.bat"));
            assertEquals(1, copies.length);
            assertEquals("echo test\r\n", new String(Files.readAllBytes(copies[0].toPath())));
        } finally {
            for (File f : dir.listFiles()) {
                f.delete();
            }
            if (made) {
                dir.delete();
            }
        }
    }

    @Test
    public void buttonGridShowsItsFourHundredButtons() throws Exception {
        onEdt(() -> new ButtonGridDemo());
        int count = onEdt(() -> {
            int n = 0;
            for (Component c : find(ButtonGridDemo.class, null).getComponents()) {
                n += c instanceof GridButton ? 1 : 0;
            }
            return n;
        });
        assertEquals(400, count);
    }

    @Test
    public void tableSorterDemoSortsItsRows() throws Exception {
        onEdt(() -> { TableSorterDemo.main(new String[0]); return null; });
        SorterTable table = onEdt(() -> find(SorterTable.class, null));
        Object first = table.getValueAt(0, 0);
        onEdt(() -> { table.getRowSorter().toggleSortOrder(0); table.getRowSorter().toggleSortOrder(0); return null; });
        assertNotEquals(first, table.getValueAt(0, 0));
    }

    @Test
    public void fileDemoPrintsTheNameWithTheNewExtension() {
        String out = console(() -> FileDemo.main(new String[0]));
        assertEquals("f = " + new File("com.bley.test.txt.test2").getAbsolutePath(), out.trim());
    }

    @Test
    public void sampleBankPreviewIsScaledAndStored() throws Exception {
        File dir = new File("_samplebanks/TelvoZo-Drumsset1");
        dir.mkdirs();
        File sbk = new File(dir, "TelvoZo Drumset 1.sbk");
        try {
            com.solvato.telvozo.main.SampleBankManager.getInstance().saveBank(
                    com.solvato.telvozo.main.SampleBankManager.getInstance().createDefaultBank(), sbk);
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(200, 120, java.awt.image.BufferedImage.TYPE_INT_RGB),
                    "png", new File(dir, "preview.png"));
            String out = console(() -> SampleBankPreviewTest.main(new String[0]));
            assertTrue(out, out.contains("sb.getPreviewImage() = 50"));
        } finally {
            for (File f : dir.listFiles()) {
                f.delete();
            }
            dir.delete();
            dir.getParentFile().delete();
        }
    }

    @Test
    public void chooserPopupShowsItsContent() throws Exception {
        onEdt(() -> { ChooserPopup.main(new String[0]); return null; });
        assertTrue(onEdt(() -> find(javax.swing.JTextArea.class, null)) != null);
    }

    @Test
    public void sampleBankDialogShowsTheCreateSheet() throws Exception {
        onEdt(() -> { SampleBankDialog.main(new String[0]); return null; });
        assertTrue(onEdt(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof ch.randelshofer.quaqua.JSheet && w.isShowing() && find(w, SampleBankSettingsPanel.class, null) != null) {
                    return true;
                }
            }
            return false;
        }));
    }

    @Test
    public void sideBarListsTheSlotsOfTheBankItIsGiven() throws Exception {
        onEdt(() -> { SideBarTest.main(new String[0]); return null; });
        SamplebankSidebar sidebar = onEdt(() -> find(SamplebankSidebar.class, null));
        assertEquals(16, sidebar.getSlotCombo().getItemCount());
    }

    @Test
    public void dockedSwitcherAddsASwitch() throws Exception {
        onEdt(() -> { DockedPanelDemo.main(new String[0]); return null; });
        SampleBankSwitcher switcher = onEdt(() -> find(SampleBankSwitcher.class, null));
        int before = onEdt(() -> count(switcher, SampleChoice.class));
        onEdt(() -> { find(switcher, MultiFireButton.class, null).doClick(); return null; });
        assertEquals(before + 1, (int) onEdt(() -> count(switcher, SampleChoice.class)));
    }

    static int count(Container root, Class<?> type) {
        int n = 0;
        for (Component c : root.getComponents()) {
            n += type.isInstance(c) ? 1 : 0;
            if (c instanceof Container) {
                n += count((Container) c, type);
            }
        }
        return n;
    }

    @Test
    public void stopwatchPrintsTheRemainingTime() {
        String out = console(() -> Stopwatch.main(new String[0]));
        assertTrue(out, out.contains("Prof Start"));
        assertTrue(out, out.matches("(?s).*getExpectedRemainingTime\\s+\\(hh:mm:ss\\) \\d\\d:\\d\\d:\\d\\d.*"));
    }

    @Test
    public void columnRendererDemoKeepsTheFirstTwoRowsGreenAboveTheRest() throws Exception {
        onEdt(() -> new ColumnRendererDemo());
        SearchableTable table = onEdt(() -> find(SearchableTable.class, null));
        assertEquals(18, table.getRowCount());
        assertEquals("Artist 1,2", onEdt(() -> table.getValueAt(0, 1)));
        RendererTable top = onEdt(() -> find(RendererTable.class, null));
        assertEquals(2, top.getRowCount());
        Component cell = onEdt(() -> top.prepareRenderer(top.getCellRenderer(1, 0), 1, 0));
        assertEquals(Color.green, cell.getBackground());
        String out = console(() -> {
            try {
                onEdt(() -> { table.setRowSelectionInterval(0, 0); find(AbstractButton.class, "test").doClick(); return null; });
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertTrue(out, out.contains("rows = [0]"));
    }

    @Test
    public void uniqueListPrintsItsFiveElements() {
        String out = console(() -> UniqueList.main(new String[0]));
        assertEquals("[b1, x2, a3, c4, y5]", out.trim());
    }
}
