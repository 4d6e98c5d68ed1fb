package com.solvato.jwebkit;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Web view of the macOS release notes. The native WebKit view of macOS is not available here, so
 * the page is shown with Swing's HTML editor pane; it is loaded on a WebKitThread and the load
 * listeners run once the page is shown.
 */
public class JWebKit extends JPanel implements PropertyChangeListener {

   private final Logger logger = Logger.getLogger(getClass().getName());
   private final List<WebKitTask> loadListeners = new ArrayList<WebKitTask>();
   private final JEditorPane pane = new JEditorPane();
   private String url;

   public JWebKit() {
      super(new BorderLayout());
      pane.setEditable(false);
      pane.setContentType("text/html");
      pane.addPropertyChangeListener("page", this);
      add(new JScrollPane(pane), BorderLayout.CENTER);
   }

   public void addLoadListener(WebKitTask task) {
      loadListeners.add(task);
   }

   public void loadUrl(String url) {
      this.url = url;
      new WebKitThread(this).start();
   }

   void threadMain() {
      try {
         pane.setPage(url);
      } catch (IOException e) {
         logger.log(Level.WARNING, "", e);
      }
   }

   @Override
   public void propertyChange(PropertyChangeEvent evt) {
      for (WebKitTask task : loadListeners) {
         task.execute();
      }
   }
}
