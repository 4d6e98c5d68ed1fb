/*
 * Opens a test window whose only content is a radio button panel holding three named buttons and
 * one plain button, stretched to the full width. main installs a platform-specific look and feel
 * first, because components pick up their UI delegates when they are built.
 */
package com.solvato.gui.test;

import ch.randelshofer.quaqua.QuaquaManager;

import com.solvato.util.HC_OS;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import net.miginfocom.swing.MigLayout;

import telvozo.RadioButtonPanel;
import telvozo.NamedButton;
import telvozo.AppIconFrame;

public class SidebarPanel extends JPanel {
   private AppIconFrame frame = new AppIconFrame("Test");

   public SidebarPanel() {
      frame.setSize(800, 600);
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.add(this);
      buildSidebar();
      frame.setLocationRelativeTo(null);
      frame.setVisible(true);
   }

   private void buildSidebar() {
      RadioButtonPanel panel = new RadioButtonPanel();
      NamedButton music = new NamedButton("music", "Music");
      NamedButton videos = new NamedButton("videos", "Videos");
      NamedButton podcasts = new NamedButton("podcasts", "Podcasts");
      JButton pictures = new JButton("Pictures");
      panel.addButton(music);
      panel.addButton(videos);
      panel.addButton(podcasts);
      panel.add(pictures);
      // Zero insets, one column that grows to the panel width, and a fixed 10-pixel gap above the
      // single row.
      this.setLayout(new MigLayout("ins 0", "[grow]", "10![]"));
      this.add(panel, "grow");
   }

   public static void main(String[] args) {
      setupLookAndFeel();
      new SidebarPanel();
   }

   public static void setupLookAndFeel() {
      UIManager.getLookAndFeel();

      try {
         Set includedUIs;
         // On Mac OS X Quaqua replaces only the listed UI delegates, and its tab settings go into
         // system properties before the look and feel is installed.
         if (HC_OS.isMacOSX()) {
            includedUIs = new HashSet();
            includedUIs.add("ColorChooser");
            includedUIs.add("FileChooser");
            includedUIs.add("Browser");
            includedUIs.add("SplitPane");
            includedUIs.add("ComboBox");
            includedUIs.add("Button");
            includedUIs.add("PopupMenu");
            includedUIs.add("RootPane");
            includedUIs.add("Sheet");
            Set tableUIs = new HashSet();
            tableUIs.add("Table");
            tableUIs.add("TableHeader");
            tableUIs.add("RootPane");
            QuaquaManager.setIncludedUIs(includedUIs);
            System.setProperty("Quaqua.tabLayoutPolicy", "auto");
            System.setProperty("Quaqua.TabbedPane.contentBorderPainted", "false");
            System.setProperty("Quaqua.TabbedPane.shortenTabs", "false");
            // Reads TitledBorder.aquaVariant from the defaults current at this point, before
            // Quaqua is installed.
            UIManager.put("TitledBorder.border", UIManager.getBorder("TitledBorder.aquaVariant"));
            UIManager.setLookAndFeel("ch.randelshofer.quaqua.QuaquaLookAndFeel");
         } else if (HC_OS.isWindows()) {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
         } else {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      if (!HC_OS.isMacOSX()) {
         // Style 0 is Font.PLAIN: Button.font becomes plain Lucida Grande at 13 points everywhere
         // except Mac OS X.
         UIManager.put("Button.font", new FontUIResource("Lucida Grande", 0, 13));
      }

   }
}
