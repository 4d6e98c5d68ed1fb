/*
 * Lazily created singleton that configures the Swing look and feel and wraps HTML fragments with
 * the application's stylesheet. The constructor sets a Swing drag gesture system property and
 * resolves a resource path. On macOS, setupLookAndFeel installs Quaqua with a chosen set of UI
 * delegates, tab properties and a titled border; on other platforms it installs the system look
 * and feel. Failures are logged rather than thrown. Components created before the call keep their
 * previous UI, so it must run first.
 */
package telvozo;

import com.solvato.util.HC_OS;

public class LookAndFeelManager {
  private static LookAndFeelManager instance;

  /**
   * Starts as an empty hint map, because null is passed to the constructor.
   */
  public java.awt.RenderingHints hints = new java.awt.RenderingHints(null);

  private String resourcePath;

  private java.util.logging.Logger logger = java.util.logging.Logger.getLogger(getClass().getName());

  protected LookAndFeelManager() {
    logger = java.util.logging.Logger.getLogger(
        getClass().getName());
    System.setProperty("sun.swing.enableImprovedDragGesture", "true");
    resourcePath = FileUtils3.getResourcePath("/res");
  }

  /**
   * Synchronized, so threads racing on first use still share one instance.
   */
  public static synchronized LookAndFeelManager getInstance() {
    if (instance == null) {
      instance = new LookAndFeelManager();
    }

    return instance;
  }
  public void setupLookAndFeel() {
    javax.swing.UIManager.getLookAndFeel();

    // Any exception during setup is logged at WARNING level, and the previous look and feel stays
    // in place.
    try {
      if (HC_OS.isMacOSX()) {
        // Set defaults for the Quaqua Look and Feel

        java.util.Set includedUis = new java.util.HashSet();
        // Quaqua supplies only the UI delegates named in this set, once it is passed to
        // setIncludedUIs.
        includedUis.add("ColorChooser");
        includedUis.add("FileChooser");
        includedUis.add("Browser");
        includedUis.add("SplitPane");
        
        includedUis.add("RootPane");
        
        includedUis.add("Sheet");

        java.util.Set tableUis = new java.util.HashSet();
        tableUis.add("Table");
        tableUis.add("TableHeader");
        tableUis.add("RootPane");


        ch.randelshofer.quaqua.QuaquaManager.setIncludedUIs(includedUis);

        // Quaqua reads these system properties, so they are set before setLookAndFeel runs.
        System.setProperty("Quaqua.tabLayoutPolicy", "auto");
        System.setProperty("Quaqua.TabbedPane.contentBorderPainted", "false");
        System.setProperty("Quaqua.TabbedPane.shortenTabs", "false");


        // Titled borders use the Aqua variant border taken from the current UIManager defaults.
        javax.swing.UIManager.put("TitledBorder.border",
            javax.swing.UIManager.getBorder("TitledBorder.aquaVariant"));
        
        javax.swing.UIManager.setLookAndFeel(
            "ch.randelshofer.quaqua.QuaquaLookAndFeel");

      } else if (HC_OS.isWindows()) {
        javax.swing.UIManager.setLookAndFeel(
            javax.swing.UIManager.getSystemLookAndFeelClassName());

      } else {
        javax.swing.UIManager.setLookAndFeel(
            javax.swing.UIManager.getSystemLookAndFeelClassName());
      }
    } catch (Exception e) {
      logger.log(java.util.logging.Level.WARNING, "", e);
    }

    if (!HC_OS.isMacOSX()) {

    }
  }
  /**
   * Reads app.css from the classpath on every call and places it in a style element, with the
   * given fragment inserted as is into the body.
   */
  public String wrapInHtml(String html) {
    String css = FileUtils2.readStreamToString(this.getClass()
        .getResourceAsStream("/res/tpl/app.css"));
    return String.format(
        "<html><head><style>%s</style></head><body>%s</body></html>",
        css,
        html);
  }
}
