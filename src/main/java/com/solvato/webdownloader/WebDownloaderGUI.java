/*
 * Entry point of the plugin downloader. It reads an optional app name and program directory from
 * the arguments into public statics that the panels and PluginDownloader read. Then it sets the
 * system look and feel and opens an always-on-top frame holding a PluginDownloadPanel.
 */
package com.solvato.webdownloader;

import com.solvato.util.HC_OS;

import javax.swing.JFrame;
import javax.swing.UIManager;

public class WebDownloaderGUI extends javax.swing.JFrame {
    public static String appName = "DeckStudio";
    public static String programDir = ".";



	public static void main(String arg[]) {
        //Parameter: appName, programDir
        if(arg.length > 1) {
            try{
                appName = arg[0];
            }catch (Exception e){
                e.printStackTrace();
            }
            try{
                programDir = arg[1];
            }catch (Exception e){
                e.printStackTrace();
            }
        }

		try {
            if(HC_OS.isMacOSX()) {
                UIManager.put("TitledBorder.border", UIManager.getBorder("TitledBorder.aquaVariant"));
            }
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

		} catch (Exception e) {
				e.printStackTrace();
		}

		new WebDownloaderGUI();
	}




	public WebDownloaderGUI() {
		setSize(400, 300);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setAlwaysOnTop(true);

        PluginDownloadPanel pluginDownloader;
        add(pluginDownloader = new PluginDownloadPanel());

        // Called after add so the panel already has a root pane on which to set the default
        // button.
        pluginDownloader.applyDefaultButton();


        pack();
        setLocationRelativeTo(null);
		setVisible(true);
	}



}
