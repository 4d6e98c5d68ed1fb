/*
 * Loads raster and SVG images into screen-compatible BufferedImages or ImageIcons, and also
 * scales, crops, snapshots and positions them. Raster loading goes through loadImage, which either
 * uses a cache or picks one of several AWT/ImageIO paths from the static loaderMode and
 * cacheEnabled settings. SVG icons pass through a three-level lookup: an in-memory ImageCache
 * keyed by an absolute PNG path, then a PNG file in the DisplayConfig cache directory, then fresh
 * rendering with SvgImageLoader, whose result is written back to both. Most conversions end in
 * createCompatibleImage, so images match the default screen's pixel layout. Scale factors come
 * from DisplayConfig's default width relative to 1024 pixels, or from HiDpiScaling for
 * high-resolution assets.
 */
package telvozo;

import com.solvato.util.HC_OS;

import java.awt.AWTException;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.ImageCapabilities;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.awt.image.VolatileImage;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.ButtonUI;

import org.apache.batik.transcoder.TranscoderException;
import org.jdesktop.swingx.util.GraphicsUtilities;

public class ImageUtils {

   /**
    * Values for loaderMode; loadImage treats any other value like MODE_TOOLKIT.
    */
   public static final int MODE_IMAGEIO = 0;
   public static final int MODE_TOOLKIT = 1;
   public static final int MODE_COMPATIBLE = 2;
   public static final int MODE_IMAGEICON = 3;

   /**
    * Selects how loadImage reads images while the cache is disabled; one of the MODE_ constants.
    */
   public static int loaderMode = MODE_IMAGEICON;

   /**
    * Lazily filled by getGraphicsConfiguration; a caller may assign it beforehand to direct
    * volatile images to another configuration.
    */
   public static GraphicsConfiguration graphicsConfig;

   private static Logger logger = Logger.getLogger(ImageUtils.class.getName());

   /**
    * When true, loadImage ignores loaderMode and reads through ImageCacheUtil instead.
    */
   private static boolean cacheEnabled = false;

   public static int getLoaderMode() {
      return loaderMode;
   }

   public static void setLoaderMode(int m) {
      loaderMode = m;
   }

   public static boolean getCacheEnabled() {
      return cacheEnabled;
   }

   public static void setCacheEnabled(boolean b) {
      cacheEnabled = b;
   }

   /**
    * Registers one listener as both mouse and mouse motion listener of the component.
    */
   public static void installMouseHandler(JComponent component) {
      ComponentMouseListener listener = new ComponentMouseListener(component);
      component.addMouseMotionListener(listener);
      component.addMouseListener(listener);
   }

   public static BufferedImage createCompatibleImage(final int width,
                                                     final int height,
                                                     final int transparency) {
      return createComponentCompatibleImage(null, width, height, transparency);
   }

   public static BufferedImage readImage(URL url) {
      return readImageIO(url);
   }

   public static Image loadAwtImage(URL url){
      return getImageFromIcon(url);
   }

   /**
    * Loads an image from the cache if enabled, otherwise with the loader selected by loaderMode.
    */
   public static BufferedImage loadImage(URL url) {
      BufferedImage img = null;

      // Cached path: a miss loads a compatible image and stores it, so later calls for the same
      // URL return the stored instance. If the load throws, img stays null, nothing is stored and
      // null is returned.
      if (cacheEnabled) {
         img = ImageCacheUtil.getCachedImage(url);

         if (img == null) {
            try {
               img = GraphicsUtilities.loadCompatibleImage(url);
               ImageCacheUtil.putCachedImage(url, img);
            } catch (java.io.IOException e) {
               logger.log(Level.WARNING, "", e);
            }
         }
         return img;
      } else if (loaderMode == MODE_COMPATIBLE){
         try {
            img = GraphicsUtilities.loadCompatibleImage(url);
         } catch (java.io.IOException ex) {
            logger.log(Level.WARNING, "", ex);
            return null;
         }
      } else if (loaderMode == MODE_IMAGEIO) {
         img = readImageIO(url);
   
      } else if (loaderMode == MODE_TOOLKIT) {
         img = loadViaToolkit(url);
      } else if (loaderMode == MODE_IMAGEICON) {
         img = loadViaImageIcon(url);
      } else {
         // Unknown mode values land here, so loadImage always has a loader to fall back on.
         img = loadViaToolkit(url);
      }  

      return img;
   }

   public static BufferedImage readImageIO(URL url) {
     try{
         // ImageIO.read result is copied into a screen-compatible image rather than returned
         // directly.
         return toBufferedImage(ImageIO.read(url));
     }catch(IOException ex){
         logger.log(Level.WARNING,"",ex);
         return null;
     }
   }

   public static BufferedImage loadViaImageIcon(URL url) {
      // ImageIcon waits for the image to load before returning, so the width and height read in
      // toBufferedImage are known.
      return toBufferedImage((new ImageIcon(url)).getImage());
   }

   public static Image getImageFromIcon(URL url){
      return (new ImageIcon(url)).getImage();
   }

   /**
    * Loads the image with the AWT toolkit and waits until it is fully loaded.
    */
   public static BufferedImage loadViaToolkit(URL url) {
      Image image = Toolkit.getDefaultToolkit().getImage(url);
      // MediaTracker needs a component only as an image observer, so a throwaway empty label
      // serves.
      MediaTracker tracker = new MediaTracker(new JLabel(""));
      tracker.addImage(image, 0);
      try {
         // Waiting matters: for an image that has not finished loading, getWidth and getHeight
         // return -1. If the wait is interrupted, the code logs the interruption and carries on
         // with whatever size is known.
         tracker.waitForAll();
      } catch (InterruptedException e) {
         logger.log(Level.WARNING, "", e);
      }

      int width = image.getWidth(null);
      int height = image.getHeight(null);

      BufferedImage bimage =
         createCompatibleImage(width, height, Transparency.TRANSLUCENT);
      java.awt.Graphics g = bimage.createGraphics();
      g.drawImage(image, 0, 0, null);
      g.dispose();
      // The toolkit image is flushed once copied, releasing its resources; only the translucent
      // copy is kept.
      image.flush();
      return bimage;
   }

   /**
    * Renders an image as a {@code BufferedImage}.
    * If a {@code BufferedImage} is passed in, its transparency is kept;
    * otherwise the result is translucent.
    */
   public static BufferedImage toBufferedImage(Image img) {
      return toBufferedImageFlush(img, false);
   }

   /**
    * Like {@link #toBufferedImage(Image)}, optionally flushing the source image afterwards.
    */
   public static BufferedImage toBufferedImageFlush(Image img,
                                                    boolean flush) {
      BufferedImage bImage = null;

      // A copy is made even when the input already is a BufferedImage, so the result never shares
      // pixels with the argument; only the transparency choice differs between the branches.
      if (img instanceof BufferedImage) {
         bImage =
            createCompatibleImage(img.getWidth(null), img.getHeight(null),
                                  ((BufferedImage)img).getTransparency()
            );
      } else {
         bImage =
            createCompatibleImage(img.getWidth(null), img.getHeight(null),
                                  Transparency.TRANSLUCENT);
      }

      // Draw the image on to the buffered image
      java.awt.Graphics g = bImage.createGraphics();
      g.drawImage(img, 0, 0, null);
      g.dispose();
      // Flushing is optional because the caller may still need the source image after the copy.
      if (flush){
         img.flush();
      }
      // Return the buffered image
      return bImage;
   }

   /**
    * Renders an image as a translucent, screen compatible {@code BufferedImage}.
    */
   public static BufferedImage copyToArgbImage(Image img) {
      // Unlike toBufferedImage, the source transparency is ignored here and the copy is always
      // translucent.
      BufferedImage bImage =
         createCompatibleImage(
                           img.getWidth(null),
                           img.getHeight(null),
                           Transparency.TRANSLUCENT);

      // Draw the image on to the buffered image
      java.awt.Graphics g = bImage.createGraphics();
      g.drawImage(img, 0, 0, null);
      g.dispose();
      // Return the buffered image
      return bImage;
   }

   public static BufferedImage readWithTransparency(URL url) {
      BufferedImage img = null;
      BufferedImage newImg = null;

      try {
         // The copy keeps the decoded image's own transparency (opaque, bitmask or translucent)
         // and the decoded original is flushed afterwards.
         img = ImageIO.read(url);
         newImg =
                 createCompatibleImage(img.getWidth(null), img.getHeight(null),
                                       img.getTransparency());

         // Draw the image on to the buffered image
         java.awt.Graphics imgGraphics = newImg.createGraphics();

         imgGraphics.drawImage(img, 0, 0, null);
         imgGraphics.dispose();
         img.flush();

      } catch (IOException e) {
         logger.log(Level.WARNING, "", e);
         return null;
      }
      return newImg;
   }


   public static ImageIcon loadIconOrNull(URL url) {
      // A null URL short-circuits to null; any exception while reading or wrapping the image is
      // logged and also yields null.
      if (url == null) {
         return null;
      }
      ImageIcon icon = null;

      try {
         icon = new ImageIcon(readImage(url));
      } catch (Exception e) {
         logger.log(Level.WARNING, "Image " + url + "not found!", e);
      }

      return icon;
   }

   public static BufferedImage createComponentCompatibleImage(final JComponent component,
                                                              final int width,
                                                              final int height,
                                                              final int transparency) {
      GraphicsConfiguration gc = null;
      // A component's own graphics configuration is used when it has one; it is null until the
      // component sits in a displayable hierarchy, so the default screen configuration is the
      // fallback in that case and when no component is given.
      if (component != null) {

         gc = component.getGraphicsConfiguration();
         if (gc == null) {
            gc =
                  GraphicsEnvironment.getLocalGraphicsEnvironment()
                       .getDefaultScreenDevice().getDefaultConfiguration();
         }
      } else {
         gc =
                  GraphicsEnvironment.getLocalGraphicsEnvironment()
                       .getDefaultScreenDevice().getDefaultConfiguration();
      }
      return gc.createCompatibleImage(width, height, transparency);
   }

   public static OffsetIconNames deriveOffsetNames(String iconName) {
      OffsetIconNames names = new OffsetIconNames();

      String extension;
      String iconNameStub;
      // iconName must contain a dot; otherwise lastIndexOf gives -1 and substring throws. For
      // "/pics/b_general.png", the left name becomes "/pics/b_general_off_left.png", and the
      // center and right names follow the same pattern.
      final int dotIndex = iconName.lastIndexOf(".");

      extension = iconName.substring(dotIndex);
      iconNameStub = iconName.substring(0, dotIndex);

      names.left = iconNameStub.concat("_off_left").concat(extension);
      names.center = iconNameStub.concat("_off_center").concat(extension);
      names.right = iconNameStub.concat("_off_right").concat(extension);

      String leftName = "";
      String rightName = "";
      return names;
   }

   public static BufferedImage snapshotComponent(final Component component,
                                               final boolean transparent) {
      BufferedImage buffered = null;
      Dimension size = component.getSize();
      // A component that has not been laid out yet reports a zero size, so its preferred size is
      // used for the snapshot instead.
      if (size.width == 0 || size.height == 0) {
         size = component.getPreferredSize();
      }
      Graphics2D g2;
      // Swing components get an image matching their screen configuration; other components fall
      // back to a plain RGB or ARGB BufferedImage.
      if (component instanceof JComponent) {
         int transparency = Transparency.OPAQUE;
         if (transparent) {
            transparency = Transparency.TRANSLUCENT;
         }
         buffered =
               createComponentCompatibleImage((JComponent)component, size.width,
                                              size.height, transparency);
      } else {
         int imageType = BufferedImage.TYPE_INT_RGB;
         if (transparent) {
            imageType = BufferedImage.TYPE_INT_ARGB;
         }

         buffered = new BufferedImage(size.width, size.height, imageType);
      }
      g2 = buffered.createGraphics();
      // paint renders the component and its children into the image without the component having
      // to be visible on screen.
      component.paint(g2);
      g2.dispose();
      return buffered;
   }

   public static void previewGeneralIcon(String[] args) {
      // Derives the offset names for a fixed sample path and discards the result.
      ImageUtils.deriveOffsetNames("/pics/b_general.png");
   }


   /**
    * Loads an SVG icon scaled to the given size, or a raster icon as it is.
    */
   public static ImageIcon loadScaledIcon(final Component comp, 
                                          final URL resourceURL, int maxHeight, Dimension maxSize) {
      // SVG sources are scaled through loadIconByWidth; raster files are loaded at their natural
      // size and the size arguments are ignored.
      if(isSvg(resourceURL)){
         return loadIconByWidth(comp, resourceURL, maxHeight, maxSize);
      }
      return loadRasterIcon(comp, resourceURL);
   }

   public static ImageIcon loadSizedIcon(final Component comp, final URL resourceURL,
                                         final int width, final int height){
      if(isSvg(resourceURL)){
         return loadSvgIconSized(resourceURL,width,height);
      }
      return loadRasterIcon(comp, resourceURL);
   }

   public static ImageIcon loadFloatScaledIcon(final Component comp, final URL resourceURL,
                                         final float scaleFac, final int height){
      if(isSvg(resourceURL)){
         return loadSvgIconScaled(comp, resourceURL, scaleFac, height);
      }
      return loadRasterIcon(comp,resourceURL);
   }

   public static boolean isSvg(URL rUrl){
      if(rUrl == null){
         return false;
      }
      // Only the extension of the URL's external form is checked, ignoring case, so "ICON.SVG"
      // counts as SVG; a null URL or a missing extension counts as not SVG.
      final String ext = FileUtils3.extensionOf(rUrl.toExternalForm());
      if(ext == null){
         return false;
      }
      if(ext.toLowerCase().equals("svg")){
         return true;
      }
      return false;
   }

   /**
    * Renders the SVG at its own size; returns null if rendering fails.
    */
   public static BufferedImage rasterizeSvg(URL svgUrl){
      SvgImageLoader loader = new SvgImageLoader(svgUrl);
      BufferedImage raster = null;
      try{
         raster = loader.render();
      }catch(Exception e){
         logger.log(Level.WARNING,"",e);
      }
      return raster;
   }
   
   /**
    * Both sides are multiplied by widthScale and truncated; if the height then exceeds maxHeight
    * it is clamped and the width is recomputed from the clamped height with the same factor.
    * Example: 400x300 at 0.5 with maxHeight 100 gives 200x150, then height becomes 100 and width
    * (int)(100*0.5)=50.
    */
   public static Dimension scaleDimension(Dimension dim, double widthScale, int maxHeight){
      Dimension retDim = new Dimension();
      retDim.width = (int)(dim.width * widthScale);
      retDim.height = (int)(dim.height * widthScale);
      
      if(retDim.height > maxHeight){
         retDim.height = maxHeight;
         retDim.width = (int)(retDim.height * widthScale);
      }
      return retDim;
   }
   
   public static ImageIcon loadSvgIconScaled(final Component component, URL svgUrl, double widthScale, int maxHeight){
      ImageIcon svgIcon = null;
      // The cache key is an absolute PNG path in the DisplayConfig cache directory, such as
      // "<cacheDir>/0.5_icon.png" for icon.svg at scale 0.5; maxHeight is not part of the key.
      String cacheFile = cacheFileNameForScale(svgUrl, widthScale);
      if(ImageCache.getInstance().contains(cacheFile)){
         final Image cacheImage = ImageCache.getInstance().get(cacheFile);
         svgIcon = new ImageIcon(cacheImage);
      }else{
         // On a memory miss, a PNG already on disk under the same key is loaded and promoted into
         // the memory cache.
         svgIcon = findCachedIcon(cacheFile);
         if(svgIcon != null){
            ImageCache.getInstance().put(cacheFile, svgIcon.getImage());
         }
      }
      
      if(svgIcon == null){
         // The SVG is first rendered at its own size just to learn its natural dimensions; if that
         // fails, null is returned before any scaled render.
         BufferedImage rasterImage = rasterizeSvg(svgUrl);
         if(rasterImage == null){
            return null;
         }
         SvgImageLoader widthIcon = new SvgImageLoader(svgUrl);
         // get non-scaled size, then change it.
         final Dimension defaultSize = new Dimension(rasterImage.getWidth(), rasterImage.getHeight());
         widthIcon.setSize(scaleDimension(defaultSize, widthScale, maxHeight));
         final BufferedImage scaledImage;
         try {
            scaledImage = widthIcon.render();
            // The scaled PNG is written under data/cache relative to the working directory, while
            // the memory entry uses the cacheFile key.
            writeScaledCache(svgUrl, scaledImage, widthScale);
            ImageCache.getInstance().put(cacheFile, scaledImage);
            svgIcon = new ImageIcon(scaledImage);
         }catch(TranscoderException ex){
            logger.log(Level.WARNING,"",ex);
         }
      }
      return svgIcon;
   }

   public static ImageIcon loadSvgIconForComponent(final Component component, URL svgUrl){
      ImageIcon svgIcon = null;
      final Dimension size = component.getSize();
      // The key includes the component's current width and height, so each component size gets its
      // own cached PNG.
      String cacheFile = cacheFileName(svgUrl, size);
      if(ImageCache.getInstance().contains(cacheFile)){
         final Image cacheImage = ImageCache.getInstance().get(cacheFile);
         svgIcon = new ImageIcon(cacheImage);
      }else{
         svgIcon = findCachedIcon(cacheFile);
         if(svgIcon != null){
            ImageCache.getInstance().put(cacheFile, svgIcon.getImage());
         }
      }
      if(svgIcon == null){
         final SvgImageLoader widthIcon = new SvgImageLoader(svgUrl);
         // Aspect ratio is not preserved, so the SVG is stretched to fill exactly the component's
         // current size.
         widthIcon.setPreserveAspectRatio(false);
         widthIcon.setSize(size);
         final BufferedImage scaledImage;
         try {
            scaledImage = widthIcon.render();
            // The PNG is written directly at the key path, so findCachedIcon can find it on a
            // later run.
            writePngFile(cacheFile, scaledImage);
            ImageCache.getInstance().put(cacheFile, scaledImage);
            svgIcon = new ImageIcon(scaledImage);
         }catch(TranscoderException ex){
            logger.log(Level.WARNING,"",ex);
         }
      }
      return svgIcon;
   }

   private static String cacheFileName(URL svgUrl, Dimension size){
      // For a 32x24 size and icon.svg, the name becomes "32_24_icon.svg" and then "32_24_icon.png"
      // inside the cache directory.
      File configDir = DisplayConfig.getInstance().getCacheDir();
      File svgFile = new File(svgUrl.getFile());
      String svgFileName = svgFile.getName();
      String newName = size.width + "_" + size.height + "_" + svgFileName;
      String pngName = newName.replace(FileUtils3.extensionOf(newName), "png");

      File cacheFile = new File(configDir.getAbsolutePath() + File.separator + pngName);
      return cacheFile.getAbsolutePath();
   }

   private static String cacheFileNameForScale(URL svgUrl, double scale){
      File configDir = DisplayConfig.getInstance().getCacheDir();
      File svgFile = new File(svgUrl.getFile());
      String svgFileName = svgFile.getName();

      // The scale is formatted with its decimal digits, so 0.5 and 0.50 give the same key while
      // 0.5 and 0.25 differ.
      String newName = scale + "_" + svgFileName;
      String pngName = newName.replace(FileUtils3.extensionOf(newName), "png");

      File cacheFile = new File(configDir.getAbsolutePath() + File.separator + pngName);
      return cacheFile.getAbsolutePath();
   }

   private static ImageIcon findCachedIcon(String cacheFileKey){
      ImageIcon imageIcon = null ;
      File configDir = DisplayConfig.getInstance().getCacheDir();
      File[] files = configDir.listFiles();
      // Matches by comparing each file's absolute path with the key, which is itself built as an
      // absolute path in this directory.
      for(File file : files){
        String name = file.getAbsolutePath();
        if(name.equals(cacheFileKey)){
           // The string constructor reads the image from the file path and waits for it to load.
           imageIcon = new ImageIcon(name);
           break;
        }
      }
      return imageIcon;
   }

   /**
    * Returns whether the PNG was written; an IOException only prints a stack trace and returns
    * false.
    */
   private static boolean writeScaledCache(URL svgUrl, BufferedImage image, double scale){
      boolean ret = false;
      File svgFile = new File(svgUrl.getFile());
      String svgFileName = svgFile.getName();
      String newName = scale + "_" + svgFileName;
      String pngName = newName.replace(FileUtils3.extensionOf(newName), "png");

      File outputFile = new File("data/cache/" + pngName);

      try {
         /* File format */
         String formatName = "png";
 
         /* Write generated image to a file */
         ImageIO.write(image, formatName, outputFile);
         ret = true;
      } catch (IOException e) {
         e.printStackTrace();
      }
      return ret;

   }

   /**
    * Returns whether the PNG was written; failure is logged and the in-memory image is still
    * usable by the caller.
    */
   private static boolean writePngFile(String cacheFile, BufferedImage image){
      boolean ret = false;
      try{
         ImageIO.write(image, "png", new File(cacheFile));
         ret = true;
      }catch(IOException e){
         logger.log(Level.WARNING,"", e);
      }
      return ret;
   }

   /**
    * Renders the SVG at the given width and height; returns null if rendering fails.
    */
   public static ImageIcon loadSvgIconSized(URL svgUrl, int width, int height) {

      final SvgImageLoader widthIcon;
      BufferedImage scaledImage;

      widthIcon = new SvgImageLoader(svgUrl);
      // Width and height are set separately here, unlike the other SVG paths, which pass a
      // Dimension; no caching is done.
      widthIcon.setWidth((float) width);
      widthIcon.setHeight(height);
      try {
         scaledImage = widthIcon.render();
         return (new ImageIcon(scaledImage));
      } catch (TranscoderException e) {
         logger.log(Level.WARNING, "", e);
         return null;
      }
   }


   /**
    * Scales the SVG by the given width relative to 1024 pixels.
    */
   public static ImageIcon loadIconByWidth(Component component, URL svgUrl, int maxHeight,
                                           Dimension appropriateWidth) {
      if(appropriateWidth == null){
         return null;
      }
      // The width is read relative to a 1024-pixel reference: a width of 512 gives scale 0.5 and a
      // width of 1536 gives 1.5.
      return loadSvgIconScaled(component, svgUrl, (float) (appropriateWidth.width / 1024f), maxHeight);
   }

   public static ImageIcon loadIconAtPreferredHeight(Component component, URL svgUrl){
      // Renders at the SVG's natural size, but clamps the height to the component's preferred
      // height through scaleDimension.
      final int preferredHeight = component.getPreferredSize().height;
      return loadSvgIconScaled(component, svgUrl, 1f, preferredHeight);
   }

   public static ImageIcon loadRasterIcon(Component c, URL rasterUrl){
      Component myC = c;
      // With no component, the first AWT frame serves as the tracker's observer, so at least one
      // Frame must exist in that case.
      if(c == null){
         myC = java.awt.Frame.getFrames()[0];
      }
      MediaTracker tracker = new MediaTracker(myC);
      ImageIcon imgIcon = new ImageIcon(rasterUrl);
      
      Image img = imgIcon.getImage();
      tracker.addImage(img, 0);
      try {
         // Blocks until the raster image is fully loaded, so the returned icon reports its real
         // size.
         tracker.waitForAll();
      } catch (InterruptedException e) {
         logger.log(Level.WARNING, "", e);
      }
      return imgIcon;
   }

   public static ImageIcon loadIconWithDefaults(Component component, URL svgUrl) {
      // Uses DisplayConfig's default height and size, so SVG icons scale with the configured
      // display width.
      return loadScaledIcon(component, svgUrl, DisplayConfig.getInstance().getDefaultHeight(), DisplayConfig.getInstance().getDefaultSize());
   }


   public static ImageIcon loadIconWithDefaultWidth(Component c, URL svgUrlForWidth) {
      return loadIconByWidth(
                             c, svgUrlForWidth, DisplayConfig.getInstance().getDefaultHeight(),
                             DisplayConfig.getInstance().getDefaultSize());
   }


   /**
    * Positions are given for a 1024-pixel-wide layout and are scaled and truncated: (100, 40) with
    * scale 1.5 becomes (150, 60).
    */
   public static void setScaledLocation(JComponent component, Point loc) {
      float scale = getScaleFactor();
      Point newPoint = new Point();
      newPoint.x = (int)(loc.getX() * scale);
      newPoint.y = (int)(loc.getY() * scale);
      component.setLocation(newPoint);
   }

   /**
    * Same scaling as setScaledLocation but returns the new point instead of moving a component.
    */
   public static Point scalePoint(Point loc) {
      float scale = getScaleFactor();
      Point newPoint = new Point();
      newPoint.x = (int)(loc.getX() * scale);
      newPoint.y = (int)(loc.getY() * scale);
      return newPoint;
   }


   public static float getScaleFactor() {
      // For a default width of 1536 this yields 1.5; a width of 1024 yields 1.0.
      final float scale = DisplayConfig.getInstance().getDefaultSize().width / 1024f;
      return scale;
   }



   public static void installButtonUi(MultiFireButton button) {
      // On macOS the Aqua button UI is created by reflection, so it is only looked up where that
      // class can exist; any failure falls back to the button's superUpdateUI, which also runs on
      // every other OS.
      if (HC_OS.isMacOSX()) {
         try {
            button.setUI((ButtonUI)Class.forName("com.apple.laf.AquaButtonUI").newInstance());
         } catch (Exception e) {
            logger.log(Level.WARNING, "", e);
            button.superUpdateUI();
         }
      } else {
         button.superUpdateUI();
      }
   }

   /**
    * Resizes the image to the given size with bicubic interpolation.
    */
   public static BufferedImage resizeBicubic(BufferedImage imgIn, int newWidthInPixels, int newHeightInPixels) {
      // The output reuses the input's image type, and drawImage with a target size stretches the
      // whole source into it.
      BufferedImage imageOut =
      new BufferedImage(newWidthInPixels, newHeightInPixels, imgIn.getType());
      Graphics2D g2d = imageOut.createGraphics();
      g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
      g2d.drawImage(imgIn, 0, 0, newWidthInPixels, newHeightInPixels, null);
      g2d.dispose();
      imageOut.flush();
      return imageOut;
   }

   /**
    * Draws the source image at the given offset into a new image of the given size,
    * cropping whatever falls outside.
    */
   public static BufferedImage cropAndResize(BufferedImage imgIn, int offsetX, int offsetY,
                                             int width, int height){
      // No scaling happens here: the source is drawn at the offset at its own size, so a larger
      // target leaves uncovered pixels at their initial zero value (transparent or black,
      // depending on the type).
      BufferedImage imageOut =
      new BufferedImage(width , height , imgIn.getType());
      Graphics2D g2d = imageOut.createGraphics();
      g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
      g2d.drawImage(imgIn, offsetX , offsetY , null);
      g2d.dispose();
      imageOut.flush();
      return imageOut;
   }

   public static BufferedImage resizeImage(BufferedImage image, int newWidth, int newHeight){
      // With zero offsets this keeps the top-left newWidth x newHeight region at the original
      // scale, cropping or padding instead of stretching.
      return cropAndResize(image, 0, 0, newWidth, newHeight);
   }

   public static ImageIcon loadHiDpiIcon(String iconPrefix, boolean getFromResource){
      float scaleFactor = HiDpiScaling.getScaleFactor();
      String hiDPIIconPath = HiDpiScaling.getHiDpiPath(iconPrefix);

      ImageIcon icon = null;
      if(getFromResource){
         // Resource mode resolves the path against the class loader; otherwise the path is read as
         // a file.
         icon =new ImageIcon(ImageUtils.class.getResource(hiDPIIconPath));
      }else{
         icon = new ImageIcon(hiDPIIconPath);
      }
      // shrink the high resolution icon back to its logical size
      Image scaledImage = icon.getImage().getScaledInstance((int)(icon.getIconWidth() / scaleFactor), (int)(icon.getIconHeight() / scaleFactor), Image.SCALE_SMOOTH);
      icon.setImage(scaledImage);
      return icon;
   }

   public static BufferedImage loadHiDpiImage(String iconPrefix, boolean getFromResource){
      float scaleFactor = HiDpiScaling.getScaleFactor();
      System.out.println("scaleFactor = " + scaleFactor);
      String hiDPIIconPath = HiDpiScaling.getHiDpiPath(iconPrefix);
      System.out.println("hiDPIImagePath = " + hiDPIIconPath);

      BufferedImage img = null;
      if(getFromResource){
         // Resource mode reads through the class loader URL; file mode converts the path to a file
         // URL first.
         img = readImage(ImageUtils.class.getResource(hiDPIIconPath));
         System.out.println("img = " + img);
      }else{
         try {
            img = readImage(new File(hiDPIIconPath).toURL());
         } catch (MalformedURLException e) {
            logger.log(Level.WARNING, "", e);
         }
      }

      // For example, a 200x100 image at factor 2 is scaled down to 100x50.
      return resizeBicubic(img, (int)(img.getWidth() / scaleFactor), (int) (img.getHeight() / scaleFactor));
   }

   public static VolatileImage createVolatileImage(final int width,
                                                   final int height,
                                                   final int transparency) throws AWTException{

      // Requests an accelerated volatile image from the shared configuration; an AWTException
      // propagates when those capabilities cannot be provided.
      return getGraphicsConfiguration().createCompatibleVolatileImage(width, height,
                                    new ImageCapabilities(true), transparency);
   }

   public static GraphicsConfiguration getGraphicsConfiguration(){
      // Looked up once and reused, so later changes of the default screen are not picked up unless
      // the field is reset.
      if(graphicsConfig == null){
         graphicsConfig = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
      }
      return graphicsConfig;
   }

   /**
    * Null means not yet tested; after the first call it holds the outcome of a single 1x1 trial.
    */
   private static Boolean volatileSupported = null;
   public static boolean isVolatileSupported(){
      // Only the first call pays for the trial creation; every later call returns the stored
      // answer.
      if(volatileSupported == null){
         try{
            volatileSupported = (null != createVolatileImage(1,1, Transparency.TRANSLUCENT));
         }catch(AWTException e){
            volatileSupported = false;
         }
      }
      return volatileSupported;
   }
}
