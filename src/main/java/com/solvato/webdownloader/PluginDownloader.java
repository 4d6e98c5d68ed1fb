package com.solvato.webdownloader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;

public final class PluginDownloader {

	/**
	 * Ignores null and creates the list on the first registration, so the notify methods treat a
	 * null list as no listeners.
	 */
	public final void addListener(DownloadListener listener) {
		if(listener == null) return;
		if(listeners == null) listeners = new ArrayList();
		listeners.add(listener);
	}

	/**
	 * Returns false if the URL is malformed or any I/O step throws, and true otherwise; missing
	 * parent directories of the destination are created first.
	 */
	private boolean downloadFile(PluginFile plugin) {
		boolean success = true;
		FileOutputStream fos = null;
		BufferedInputStream bis = null;
		InputStream is = null;
		byte[] buffer = new byte[256];
		

		try {
			URL url = new URL(plugin.url);
			// Only the last path segment of the URL names the local file, e.g. .../libs/aac.jar is
			// saved as aac.jar.
			File f = new File(url.getFile());
			String programDir = WebDownloaderGUI.programDir;
			System.out.println("programDir = " + programDir);
            String path = programDir + File.separator + plugin.targetDir + File.separator + f.getName();
            File destination = new File(path);
			System.out.println("destFile = " + destination.getAbsolutePath());

			if(!destination.getParentFile().exists()) {
				destination.getParentFile().mkdirs();
			}

			fos = new FileOutputStream(destination);

			URLConnection urlConn = url.openConnection();
			is = urlConn.getInputStream();	
			
			bis = new BufferedInputStream(is);
			
			int count;
			int total = urlConn.getContentLength();
			int readTotal = 0;
			
			notifyFileStarted(url);
			while((count = bis.read(buffer)) != -1) {
				fos.write(buffer,0,count);
				readTotal += count;
				// Integer percentage of bytes read over Content-Length: 512 of 2048 bytes gives
				// 51200/2048 = 25.
				notifyProgress(readTotal*100/total);
			}

		} catch (MalformedURLException mue) {
			mue.printStackTrace();
			return false;
		} catch (IOException ioe) {
			ioe.printStackTrace();
			return false;
		} finally {
			if(is != null) {
				try { is.close(); } catch(IOException i) { }
			}

			if(fos != null) {
				try { fos.close(); } catch(IOException i) { }
			}
		}
		
		return success;
	}
	
	
	/**
	 * A null plugin list skips downloading, but listeners still receive showResult(true).
	 */
	public final void downloadAll(ArrayList plugins) {
		boolean success = true;
		
		if(this.listeners != null) {
			Iterator it = listeners.iterator();
			while(it.hasNext()) {
				((DownloadListener)it.next()).showIndeterminate();
			}
		}
		
		if(plugins != null) {
			Iterator it = plugins.iterator();
			PluginFile p;
			while(it.hasNext()) {
				p = (PluginFile)it.next();
				// &= rather than && keeps calling downloadFile for the remaining plugins after a
				// failure.
				success &= downloadFile(p);
			}
		}
		
		if(listeners != null) {
			Iterator it = listeners.iterator();
			while(it.hasNext()) {
				((DownloadListener)it.next()).showResult(success);
			}
		}
	}
	
	
	
	
	private void notifyProgress(double p) {
		if(this.listeners != null) {
			Iterator it = listeners.iterator();
			while(it.hasNext()) {
				((DownloadListener)it.next()).setProgress(p);
			}
		}
	}

	private void notifyFileStarted(URL url) {
		File f = new File(url.getFile());
		String name = f.getName();
		if(this.listeners != null) {
			Iterator it = listeners.iterator();
			while(it.hasNext()) {
				((DownloadListener)it.next()).setCurrentFile(name);
			}
		}
	}

	private ArrayList listeners;
}
