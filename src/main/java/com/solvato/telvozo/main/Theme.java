/*
 * Holds the application-wide colors and fonts as static fields and sets the file filter labels
 * from configuration during class loading. It also exposes a singleton that installs the look and
 * feel. Because class initialization reads UIManager defaults and Config texts, the first use of
 * any Theme member depends on both being available. applyLookAndFeel chooses Quaqua with extra
 * system properties and defaults on macOS, or the platform look and feel elsewhere, then overrides
 * task pane defaults on every platform. truncateText fits text into a pixel width with an
 * ellipsis, and wrapInHtml embeds a bundled stylesheet.
 */
package com.solvato.telvozo.main;

import ch.randelshofer.quaqua.QuaquaManager;

import com.solvato.model.licensing.SupportedFileFilter;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.UIManager;

import telvozo.AppUIManager;
import telvozo.Config;
import telvozo.FileUtils2;
import telvozo.GraphicsUtils;

/**
 * Theme colors, fonts and look-and-feel setup for the application.
 */
public class Theme {

  public static Color transparent = new Color(0, 0, 0, 0);
  public static Color shadowColor = new Color(0, 0, 0, 0x1E);
  public static Color pureWhite = new Color(0xFFFFFF);
  public static Color lightBlue = new Color(0xB2BAC1);
  public static Color titleBlue = new Color(0x6D7E8D);
  /**
   * Depends on titleBlue being declared above it, because static fields initialize in textual
   * order.
   */
  public static Color titleOverColor = GraphicsUtils.scaleColor(Theme.titleBlue, 0.7);
  public static Color grayText = new Color(0x5E5E5E);
  public static Color darkText = new Color(0x333333);
  public static Color lightGrayBg = new Color(0xDDDDDD);
  public static Color nearBlack = new Color(0x1E1E1E);
  public static Color midGray = new Color(0x777777);
  public static Color paleGray = new Color(0xEEEEEE);
  public static Color defaultWhite = Color.WHITE;
  /**
   * Reads the look-and-feel defaults present when Theme is first loaded, not those set later by
   * applyLookAndFeel.
   */
  public static Color selectedText = GraphicsUtils.scaleColor(UIManager.getColor("Tree.selectionForeground"), 0.9);
  public static Color treeForeground = UIManager.getColor("Tree.foreground");
  public static Color softGray = new Color(0xD1D1D1);
  public static Color paleWhite = new Color(0xF7F7F7);
  public static Color mutedBlue = new Color(0x9FA7B1);

  public static Color darkSlate = new Color(0x333333);

  public static final Color darkBackground = new Color(0x282828);
  public static final Color red = new Color(0xFCB600);
  public static Color accentBlue = new Color(0x343434);
  public static Color whiteText = Color.white;
  /**
   * Refers to the same Color object as red; reassigning activeColor leaves the final red
   * unchanged.
   */
  public static Color activeColor = red;
  public static Color brightBlue = accentBlue.brighter();
  public static Color whiteColor = Color.white;
  public static Color blackColor = Color.black;
  public static Color overColor = new Color(0xFFFFFF);
  public static Color tealColor = new Color(0x6D7E8D);
  public static Color greenColor = new Color(0x6BA5DD);
  public static Color deepBlue = new Color(0x196BBA);

  public static Color lightGray = new Color(0xE6E6E6);
  public static Color grayText2 = new Color(0x5E5E5E);
  public static Color lightText = new Color(0x777777);

  public static Color darkGray = new Color(0x111111);
  public static Color panelBackground = new Color(0xF7BB19);
  /**
   * Computed once from panelBackground's value at class load; reassigning panelBackground later
   * does not change darkPanel.
   */
  public static Color darkPanel = panelBackground.darker();

  public static Font baseFont = new Font("Calibri", Font.PLAIN,12);
  public static Font boldTitleFont = baseFont.deriveFont(Font.BOLD,18f);
  public static Font largeFont = new Font("Arial", Font.PLAIN,20);
  public static Font smallFont = new Font("Helvetica", Font.PLAIN,14);
  public static Font systemFont = new Font("Helvetica",Font.PLAIN,14);
  public static Font boldSmallFont = baseFont.deriveFont(Font.BOLD,12f);



  public static Font boldFont = baseFont.deriveFont(Font.BOLD,12f);
  public static Font labelFont;

  static {
    // Calibri gets a larger label size than its fallback fonts
    if(baseFont.getFontName().equals("Calibri")) {
      // getFontName reports the face actually resolved, so the check only passes when Calibri
      // itself was found; this branch gives 16pt plain.
      labelFont = baseFont.deriveFont(Font.PLAIN,16);
    } else {
      labelFont = baseFont.deriveFont(Font.PLAIN, 14f);
    }

    // Runs during class loading, so any exception from Config here makes initialization of the
    // whole Theme class fail.
    SupportedFileFilter.setAllFilesLabel(Config.getInstance().getText("fileChooser/message[@id='supported_files']"));
    SupportedFileFilter.setAllFilesDescription(Config.getInstance().getText("fileChooser/message[@id='all_files']"));

  }

  private static Theme instance;
  static {
    // Created after the color and font initializers above, so they are already set when the
    // singleton exists.
    instance = new Theme();
  }


  public static Theme getInstance() {
    return instance;
  }

  /**
   * Truncates text given maximum pixel width for component using given font metrics.
   *
   * @param c       the component
   * @param metrics pre-loaded font metrics
   * @param text    the text to truncate
   * @param width   max pixel width
   * @return the truncated text.
   */
  public static String truncateText(JComponent c, FontMetrics metrics, String text, int width) {
    String s = "...";
    // The ellipsis width is counted up front, so the kept prefix always leaves room for it.
    int len = measureWidth(c, metrics, s);
    boolean truncate = false;
    int n = text.length();
    int i = 0;
    for (; i < n; i++) {
      // Widths add up per character: with a 9px ellipsis, 6px characters and width 30, the totals
      // run 15, 21, 27, 33, stopping at i = 3, so three characters plus the ellipsis are kept.
      len = len + metrics.charWidth(text.charAt(i));
      if (len > width) {
        truncate = true;
        break;
      }
    }
    String truncated = text.substring(0, i);
    // The ellipsis width is counted even when nothing is cut, so text slightly narrower than width
    // can still be shortened; empty text returns an empty string.
    if (truncate == true) {
      truncated += s;
    }
    return truncated;
  }

  public static int measureWidth(JComponent c, FontMetrics metrics, String text) {
    // Uses only the font metrics; the component argument has no effect on the result.
    return (int) metrics.stringWidth(text);
  }

  private Logger logger = Logger.getAnonymousLogger();

  private Theme() {
  }

  public void applyLookAndFeel() {
    try {
      if (HC_OS.isMacOSX()) {
        // TitledBorder.font must already exist in the defaults; otherwise deriveFont throws and
        // the catch skips the rest of the macOS setup.
        UIManager.put("TitledBorder.border", UIManager.getBorder("TitledBorder.aquaVariant"));
        UIManager.put("TitledBorder.font", UIManager.getFont("TitledBorder.font").deriveFont(Font.BOLD, 12f));
        //Orientation for the tabs
        System.setProperty("Quaqua.tabLayoutPolicy", "wrap");
        //Gives the aqua outline for the tab page
        System.setProperty("Quaqua.TabbedPane.contentBorderPainted", "true");
        //Stops the tabs from shortening and giving a narrow gui look
        System.setProperty("Quaqua.TabbedPane.shortenTabs", "false");
        // These properties are set before the Quaqua look and feel is installed below, so it can
        // pick them up.
        System.setProperty("Quaqua.List.style", "stripped");
        System.setProperty("Quaqua.Table.style", "stripped");
        //On dialogs, etc, they would look like sheets.  Using this line stops that.
        UIManager.put("Sheet.showAsSheet", Boolean.FALSE);

        Set uis = new HashSet();

        uis.add("ToggleButton");
        uis.add("Button");
        uis.add("Panel");
        uis.add("CheckBox");
        uis.add("RootPane");
        uis.add("Dialog");

        Set sheetUis = new HashSet();
        sheetUis.add("ColorChooser");
        sheetUis.add("Sheet");
        // Passed before setLookAndFeel so that only the listed UIs are installed from Quaqua.
        QuaquaManager.setIncludedUIs(sheetUis);

        UIManager.setLookAndFeel("ch.randelshofer.quaqua.QuaquaLookAndFeel");
      } else {
        // On every other system the platform's native look and feel is used.
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      }

    } catch (Exception ex) {

      // A failure is only logged; the task pane defaults below are still applied.
      logger.log(Level.WARNING, "", ex);
    }

    // Later puts to the same key replace earlier ones, so containers end up with no gradient, no
    // border and the Panel.background of the look and feel just installed.
    UIManager.put("TaskPaneContainer.useGradient", true);
    UIManager.put("TaskPaneContainer.background", new Color(0x282828));

    UIManager.put("TaskPaneContainer.borderColor",new Color(0xFF0000));

    UIManager.put("TaskPaneContainer.border", null);
    UIManager.put("TaskPaneContainer.useGradient", false);
    UIManager.put("TaskPaneContainer.background", UIManager.getColor("Panel.background"));

    UIManager.put("TaskPane.useGradient", false);
    UIManager.put("TaskPane.titleBackgroundGradientStart", new Color(0x282828));
    UIManager.put("TaskPane.titleBackgroundGradientEnd", new Color(0x202020));

    UIManager.put("TaskPane.titleBackground", Color.BLACK);
    UIManager.put("TaskPane.titleForeground", titleBlue);
    UIManager.put("TaskPane.titleOverForeground", titleOverColor);
    UIManager.put("TaskPane.titleOver", titleBlue);

    UIManager.put("TaskPane.opaque", false);

    UIManager.put("TaskPane.arrowCollapsedBackground", Color.RED);
    UIManager.put("TaskPane.arrowExpandedBackground", new Color(0x9DA8B3));

    UIManager.put("TaskPane.borderColor", transparent);
    if(!HC_OS.isMacOSX()) {
    }

    AppUIManager.put("um.antialiased", true);
  }

  public String wrapInHtml(String body) {
    // The stylesheet is read from the classpath on every call, and body is inserted as it is,
    // without escaping.
    String css = FileUtils2.readStreamToString(this.getClass().getResourceAsStream("/res/tpl/app.css"));

    return "<html><head><style>"+css+"</style></head><body>"+body+"</body></html>";
  }

}
