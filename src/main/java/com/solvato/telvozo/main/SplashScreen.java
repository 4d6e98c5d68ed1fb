/*
 * Singleton splash panel inside an undecorated 471x374 frame. It shows a tiled background image,
 * version and audio-engine lines, registration and order-number lines, a status line and an
 * indeterminate progress bar. setProgress shows status text and paints at once, and setRegistered
 * picks the registered or demo texts and image. showMainWindow hides the progress display and
 * allows dismissal; after that, a mouse press closes the splash through SplashMouseListener, which
 * disposes the frame. setVisible is redirected to the frame.
 */
package com.solvato.telvozo.main;

import com.solvato.model.licensing.AudioEngine;
import com.solvato.telvozo.prefs.SystemPreferences;
import telvozo.Config;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JProgressBar;

import org.jdesktop.swingx.JXBusyLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.AbstractAreaPainter;
import org.jdesktop.swingx.painter.AbstractLayoutPainter;
import org.jdesktop.swingx.painter.ImagePainter;
import org.jdesktop.swingx.painter.TextPainter;

public class SplashScreen extends JXPanel
{  
    private JFrame frame;
    private Image splashImage;
    private ImagePainter backgroundPainter;
    private BufferedImage splashBitmap;
    private Logger logger = Logger.getLogger(getClass().getName());
    private TextPainter versionPainter;
    private TextPainter registrationPainter;
    private TextPainter audioEnginePainter;
    private TextPainter orderNumberPainter;
    private JProgressBar progressBar;
    private JXBusyLabel busyLabel;
    private SystemPreferences preferences;
    private static SplashScreen instance;
    private TextPainter loadingPainter;
    
    /**
     * Package-visible so SplashMouseListener can read it. Only showMainWindow sets it; until then,
     * mouse presses are ignored.
     */
    boolean readyToDismiss = false;
    
    /**
     * The frame is sized before initComponents, because that method copies the frame's size onto
     * this panel for its null layout.
     */
    private SplashScreen() {       
        frame = new JFrame("TelvoZo");    
        frame.setUndecorated(true);  
        frame.setSize(471, 374);
        frame.add(this);
        frame.setLocationRelativeTo(null);
        preferences = SystemPreferences.getInstance();
        initComponents();
        addMouseListener(new SplashMouseListener(this));
    }

    /**
     * Builds the splash and its frame on the first call; every later call returns the same one.
     */
    public static SplashScreen getInstance() {
    	if (instance == null) {
    		instance = new SplashScreen();
    	}
      return instance;
    }

    public void dispose() {
    	frame.dispose();
    }
    
    public JFrame getFrame() {
    	return frame;
    }
    
    /**
     * Shows or hides the frame, leaving the panel's own visibility unchanged.
     */
    @Override
    public void setVisible(boolean visible) {
    	frame.setVisible(visible);
    }
    
    // this initializes the image painters
    private void initComponents() {
    	// With a null layout, the progress bar needs an explicit size and location, and
    	// paintComponent draws the text at fixed offsets.
    	setLayout(null);
    	this.setSize(frame.getSize());
    	backgroundPainter = new ImagePainter();
    	try {
    		// If an IOException occurs, splashBitmap stays null and the painter gets no image. A
    		// missing resource gives a null URL, and ImageIO.read then throws
    		// IllegalArgumentException, which is not caught here.
    		splashBitmap = ImageIO.read(getClass().getResource("/res/pics/splash.png"));
				MediaTracker tracker = new MediaTracker(this);
		    tracker.addImage(splashBitmap, 1);
		    try {
		      tracker.waitForAll();
		    }
		    catch (InterruptedException ex) {
		      // An interrupted wait is only logged, and setup continues.
		      logger.log(Level.WARNING, "", ex);
		    }
			} catch (IOException ex) {
				logger.log(Level.WARNING, "", ex);
			}
    	// Tiling plus centering fills the whole panel even when the image is smaller than 471x374.
    	backgroundPainter.setHorizontalRepeat(true);   
    	backgroundPainter.setVerticalRepeat(true);
    	backgroundPainter.setImage(splashBitmap);
    	backgroundPainter.setStyle(AbstractAreaPainter.Style.FILLED);
		backgroundPainter.setHorizontalAlignment(AbstractLayoutPainter.HorizontalAlignment.CENTER);
		backgroundPainter.setVerticalAlignment(AbstractLayoutPainter.VerticalAlignment.CENTER);
    	setBackgroundPainter(backgroundPainter);
    	
 
    	// create version painter
    	versionPainter = new TextPainter("Version: " + preferences.getAppVersion());
    	versionPainter.setHorizontalAlignment(AbstractLayoutPainter.HorizontalAlignment.LEFT);
    	Font infoFont = new Font("Arial", Font.PLAIN, 12);
    	versionPainter.setFont(infoFont);
    	versionPainter.setFillPaint(Color.white);

    	// create audio engine version painter
    	audioEnginePainter = new TextPainter("AudioEngine: " + AudioEngine.getVersionString());
    	audioEnginePainter.setHorizontalAlignment(AbstractLayoutPainter.HorizontalAlignment.LEFT);
    	audioEnginePainter.setFont(infoFont);
    	audioEnginePainter.setFillPaint(Color.white);

    	// create registration painter
    	registrationPainter = new TextPainter("Registered to: ");
    	registrationPainter.setHorizontalAlignment(AbstractLayoutPainter.HorizontalAlignment.LEFT);
    	registrationPainter.setFont(infoFont);
    	registrationPainter.setFillPaint(Color.white);
    	registrationPainter.setCacheable(false);
    	
    	// create order number painter
    	orderNumberPainter = new TextPainter("");
    	orderNumberPainter.setHorizontalAlignment(AbstractLayoutPainter.HorizontalAlignment.LEFT);
    	orderNumberPainter.setFont(infoFont);
    	orderNumberPainter.setFillPaint(Color.white);
    	orderNumberPainter.setAntialiasing(true);
    	
    	loadingPainter = new TextPainter("");
    	loadingPainter.setHorizontalAlignment(AbstractLayoutPainter.HorizontalAlignment.LEFT);
    	loadingPainter.setFont(infoFont);
    	loadingPainter.setFillPaint(new Color(0xFEDD00));
    	loadingPainter.setAntialiasing(true);
    	this.progressBar = new JProgressBar(JProgressBar.HORIZONTAL);
    	progressBar.setIndeterminate(true);
    	this.progressBar.setSize(374, 5);
    	this.progressBar.setBackground(new Color(0x222222));
    	// Places the 374x5 bar at (50,205), between the status text at y 180 and the version text
    	// at y 240.
    	this.progressBar.setLocation(50, 205);
    	this.progressBar.setForeground(new Color(0xFEDD00));
    	this.progressBar.setBorderPainted(false);
    	add(progressBar);
    }
    
	// false shows the unregistered texts and the demo splash image
	public void setRegistered(boolean registered) {
		// Unregistered shows the unregistered message and swaps in the demo image; registered
		// formats the user name into its message. Both branches format the purchase ID into the
		// order-number text, and repaint then shows the new texts.
		if (!registered) {
			registrationPainter.setText(Config.getInstance().getText("registration/splash/message[@id='registered_to_unregistered']"));
	  	orderNumberPainter.setText(String.format(Config.getInstance().getText("registration/splash/message[@id='order_number']"), preferences.getPurchaseID()));
	  	try {
    		// If reading the demo image fails, splashBitmap and the painter keep the previous
    		// image.
    		splashBitmap = ImageIO.read(getClass().getResource("/res/pics/splash_demo.png"));
    		backgroundPainter.setImage(splashBitmap);
			} catch (IOException ex) {
				logger.log(Level.WARNING, "", ex);
			}
		} else {
	  	registrationPainter.setText(String.format(Config.getInstance().getText("registration/splash/message[@id='registered_to']"), preferences.getUserName()));
	  	orderNumberPainter.setText(String.format(Config.getInstance().getText("registration/splash/message[@id='order_number']"), preferences.getPurchaseID()));
		}
		repaint();
	}
	
	public JProgressBar getProgressBar() {
		return progressBar;
	}

  /**
   * Each translate is undone before the next block, so every block starts from the panel origin;
   * the last translation is undone as well.
   */
  @Override
  protected void paintComponent(Graphics g) {
    Graphics2D g2 = (Graphics2D) g;
    
    // super.paintComponent runs the background painter, so the text below is drawn over the image.
    super.paintComponent(g);
    
    // paint version
    g2.translate(50, 240);
    versionPainter.paint(g2, null, 100, 30);
    // Moving down 20 draws the audio-engine line at (50,260); the next translate undoes the total
    // offset.
    g2.translate(0, 20);
    audioEnginePainter.paint(g2, null, 100, 30);
    g2.translate(-50, -260);

 		// paint registration info
    g2.translate(250, 240);
    // The registration column starts at x 250, and the order number is drawn 20 lower, at
    // (250,260).
    registrationPainter.paint(g2, null, 100, 30);
    g2.translate(0, 20);
    orderNumberPainter.paint(g2, null, 100, 30);
    g2.translate(-250, -260);

 		// paint status text
    g2.translate(50, 180);
    // The status line gets a 500-wide box, compared with 100 for each info line.
    loadingPainter.paint(g2, null, 500, 30);
    g2.translate(-50, -180);
  }
  
  /**
   * The percentage is only logged; the message becomes the status line. paintImmediately paints
   * during this call instead of queuing a repaint.
   */
  public void setProgress(int i, String message) {
  	logger.info("Starting up (" + i + "%): " + message);
  	loadingPainter.setText(message);
  	paintImmediately(getBounds());
  }

	/**
	 * Allows dismissal, hides the progress bar and status text, and shows the frame, kept on top
	 * when the gui_isAlwaysOnTop preference is set.
	 */
	public void showMainWindow() {
		readyToDismiss = true;
  	getFrame().setAlwaysOnTop(SystemPreferences.getInstance().gui_isAlwaysOnTop());
  	getProgressBar().setVisible(false);
  	loadingPainter.setVisible(false);
    getFrame().setVisible(true);
	}

	/**
	 * The static instance still refers to this splash after disposal, so getInstance afterwards
	 * returns the disposed one.
	 */
	public void close() {
    dispose();
	}
}
