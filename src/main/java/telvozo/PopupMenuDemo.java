/*
 * Demo window with a panel carrying a popup menu and two search fields set up through Config.
 * launchDemo installs the look and feel before the constructor runs, so the components it creates
 * take their UI delegates from it. The constructor then builds an 800x600 frame, fills the panel
 * in buildLayout and finally shows the frame.
 */
package telvozo;

import ch.randelshofer.quaqua.QuaquaManager;

import com.solvato.util.HC_OS;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import net.miginfocom.swing.MigLayout;

public class PopupMenuDemo extends JPanel
{
    private JPopupMenu popupMenu;
    private JFrame frame;

    public static void launchDemo(String[] args)
    {
        setupLookAndFeel();

        final PopupMenuDemo demo = new PopupMenuDemo();
    }

    /**
     * buildLayout runs before the frame is made visible, so the popup menu and fields are in place
     * when it first appears.
     */
    public PopupMenuDemo()
    {
        this.frame = new JFrame("Test");
        this.frame.setSize(800, 600);
        this.frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        this.frame.add(this);
        this.frame.setLocationRelativeTo(null);

        this.setBounds(10, 10, 400, 300);

        buildLayout();

        this.frame.setVisible(true);
    }

    private void buildLayout()
    {
        this.setLayout(new MigLayout("flowy", "[fill,grow]", "[]"));

        this.popupMenu = new JPopupMenu();
        // Config fills the empty popup from its "popupmenu" entry; getMenuItem below then looks up
        // "show_in_finder" inside this menu.
        Config.getInstance().loadMenu("popupmenu", this.popupMenu, null);
        System.out.println("popupMenu = " + this.popupMenu);

        this.setComponentPopupMenu(this.popupMenu);

        JMenuItem mi = Config.getInstance().getMenuItem(this.popupMenu, "show_in_finder");
        System.out.println("mi = " + mi.getText());

        SearchField2 tf = new SearchField2();
        tf.setClearButtonEnabled(true);
        // Each field is bound to its own path, the two differing only in the id predicate.
        Config.getInstance().bind(tf, "com/bley/test/jtextfield[@id='tf']");

        SearchField2 tf2 = new SearchField2();

        Config.getInstance().bind(tf2, "com/bley/test/jtextfield[@id='tf2']");

        tf2.setClearButtonEnabled(true);
        

        this.add(tf, "grow");
        this.add(tf2, "grow");
    }

    private void testCuComponent()
    {
        LanguageProperties lp = new LanguageProperties();
        lp.load();
        lp.apply();
    }

    /**
     * On Mac OS X, Quaqua is limited to the delegates in includedUIs, and its tab options are set
     * as system properties before setLookAndFeel is called. Windows and other systems get the
     * system look and feel. Any failure is printed and the current look and feel stays.
     */
    public static void setupLookAndFeel()
    {
        UIManager.getLookAndFeel();
        try
        {
            if (HC_OS.isMacOSX())
            {
                final Set<String> includedUIs = new HashSet<String>();
                includedUIs.add("ColorChooser");
                includedUIs.add("FileChooser");
                includedUIs.add("Browser");
                includedUIs.add("SplitPane");
                includedUIs.add("ComboBox");
                includedUIs.add("Button");
                includedUIs.add("RootPane");
                includedUIs.add("Sheet");


                final Set<String> tableIncludedUIs = new HashSet<String>();
                tableIncludedUIs.add("Table");
                tableIncludedUIs.add("TableHeader");
                tableIncludedUIs.add("RootPane");

                QuaquaManager.setIncludedUIs(includedUIs);

                System.setProperty("Quaqua.tabLayoutPolicy", "auto");
                System.setProperty("Quaqua.TabbedPane.contentBorderPainted", "false");
                System.setProperty("Quaqua.TabbedPane.shortenTabs", "false");


                // Set up Aqua variant titled borders.
                UIManager.put("TitledBorder.border", UIManager.getBorder("TitledBorder.aquaVariant"));

                UIManager.setLookAndFeel("ch.randelshofer.quaqua.QuaquaLookAndFeel");
            }
            else if (HC_OS.isWindows())
            {
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            }
            else
            {
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Outside Mac OS X, buttons use Lucida Grande, plain style (0), 13 pt; as a FontUIResource
        // it can be replaced by a later look-and-feel change.
        if (!HC_OS.isMacOSX())
        {
            UIManager.put("Button.font", new FontUIResource("Lucida Grande", 0, 13));
        }
    }
}
