/*
 * Shows one image scaled to fit inside a bordered panel and lets the user replace it. The
 * constructor's mouse adapter either opens a file chooser (pickImage) or calls
 * ImageEditorDialog.editSized with a fixed x and y (applyClickAt). Both paths store the new
 * ImageEntry through setImageSource, fire IMAGE_CHANGED with the old and new entries, and then
 * call each registered ImageCallback. setImageSource resolves the entry to the Image that
 * paintChildren draws, and the hovered flag adds a dark veil and a triangle icon on top.
 */
package telvozo;

import com.solvato.util.HC_OS;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import org.jdesktop.swingx.JXPanel;

public class ImagePanel extends JXPanel {
  /**
   * Property name fired through firePropertyChange each time a click or a file pick replaces the
   * image.
   */
  public static final String IMAGE_CHANGED = "imageChanged";
  private DirectionalTriangleIcon overlayIcon;
  private boolean hovered = false;
  /**
   * Distance from the lower right corner to the hover icon; paintChildren resets it to the
   * border's bottom inset plus 3 on each hovered paint.
   */
  private int overlayMargin = 19;

  /**
   * The image actually drawn, derived from imageSource by setImageSource; when it is null, no
   * picture is painted.
   */
  private java.awt.Image image = null;
  private int frameIndex = 0;
  private ImageEntry imageSource;

  /**
   * Raw list of ImageCallback objects notified in insertion order. A listener added twice is
   * called twice, and each remove takes out only one entry.
   */
  private ArrayList listeners = new ArrayList();

  private java.util.logging.Logger logger = java.util.logging.Logger.getLogger(getClass().getName());

  public PlatformFileChooser getImageChooser() {
    return imageChooser;
  }

  public void setImageChooser(PlatformFileChooser imageChooser) {
    this.imageChooser = imageChooser;
  }

  /**
   * If no chooser has been set, pickImage creates one on first use and reuses it afterwards.
   */
  private PlatformFileChooser imageChooser;


  public ImagePanel() {
    initialize();
    addMouseListener(new ImageMouseAdapter(this));

  }

  private void initialize() {
    setOpaque(false);
    Border border = null;
    
    // round
    RoundedBorder roundedBorder = new RoundedBorder(this);
    roundedBorder.setBorderColor(java.awt.Color.white);

    String title = null;


    // On macOS a white rounded outline is wrapped around the group border; elsewhere the group
    // border gets 5 pixel top and bottom and 6 pixel side inner insets.
    if (HC_OS.isMacOSX()) {

      border = javax.swing.BorderFactory.createCompoundBorder(
          roundedBorder,
          BorderUtils.createGroupBorder(
              this
          )
      );

    } else {
      border = BorderUtils.createGroupBorderWithInsets(this,
          new java.awt.Insets(0,0,0,0),
          new java.awt.Insets(5,6,5,6));
    }
    
    this.setBorder(border);
    
    // The 7x5 white triangle painted in the lower right corner while the panel is hovered.
    overlayIcon = new DirectionalTriangleIcon(2,
        new Dimension(7, 5), java.awt.Color.white);
  }

  /**
   * Variant whose clicks edit the current entry at the x and y given here, instead of opening a
   * file chooser.
   */
  public ImagePanel(int x, int y) {
    initialize();
    addMouseListener(new PointClickAdapter(this, x, y));
  }

  public void addListener(ImageCallback listener) {
    listeners.add(listener);
  }

  public boolean removeListener(ImageCallback l) {
    return listeners.remove(l);
  }

  private void notifyListeners(ImageEntry imageEntry) {
    for (Iterator it = listeners.iterator(); it.hasNext(); ) {
      ImageCallback cb = (ImageCallback) it.next();
      cb.accept(imageEntry);
    }
  }

  /**
   * A missing source is first replaced by an entry with null fields and 1.0, so that copy and the
   * editor always receive an object.
   */
  final void applyClickAt(int x, int y) {

    if (imageSource == null) {
      imageSource = new ImageEntry(null, null, 1.0, null);

    }
    // The copy is taken before editing, so the old value reported in the property change is
    // separate from the entry the editor returns.
    ImageEntry oldEntry = imageSource.copy();

    ImageEntry e = ImageEditorDialog.
        editSized(imageSource, x, y);
    setImageSource(e);

    firePropertyChange(IMAGE_CHANGED, oldEntry, e);
    notifyListeners(e);
  }

  /**
   * Shows the chooser's open dialog and replaces the image with the selected file's URL; if
   * getSelectedFile returns null, nothing is changed or fired.
   */
  final void pickImage() {

    if (imageSource == null) {
      imageSource = new ImageEntry(null, null, 1.0, null);

    }
    ImageEntry oldEntry = imageSource.copy();
    java.net.URL imageUrl = null;
    if (getImageChooser() == null) {
      imageChooser = new PlatformFileChooser(
          SwingUtilities.getWindowAncestor(this),
          null, false, false);
      imageChooser.setDialogTitle("Select Image");
    }

    PlatformFileChooser chooser = imageChooser;

    chooser.showOpenDialog();

    java.io.File f = chooser.getSelectedFile();
    if (f != null) {

      ImageEntry e = null;
      // If the URL conversion throws, the warning is logged and e stays null, so setImageSource
      // clears the image and listeners receive null.
      try {

        e = new ImageEntry(null, null, 1.0, f.toURL());
      } catch (java.net.MalformedURLException e1) {
        logger.log(Level.WARNING,"",e1);
      }
      setImageSource(e);
      firePropertyChange(IMAGE_CHANGED, oldEntry, e);
      notifyListeners(e);
    }
  }

  public java.awt.Image getImage2() {
    return image;
  }

  @Override
  protected void paintChildren(java.awt.Graphics graphics) {
    java.awt.Graphics2D g2d = (java.awt.Graphics2D) graphics;

    // Children are painted first, so the image and the hover overlay are drawn above them.
    super.paintChildren(graphics);
    g2d.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING,
        java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
    g2d.setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION,
        java.awt.RenderingHints.VALUE_INTERPOLATION_BICUBIC);

    int left = getInsets().left;
    int top = getInsets().top;
    // The content box subtracts the left and top insets twice, so it takes the right and bottom
    // insets to be equal to them.
    int width = getWidth() - getInsets().left * 2;
    int height = getHeight() - getInsets().top * 2;

    if (image != null) {

      double w = ((double) image.getWidth(null));
      double h = ((double) image.getHeight(null));
      double ratio = w / h;

      int targetW, targetH;


      // Portrait images fill the height, for example 50x100 at height 200 gives 100x200. Otherwise
      // the width is filled, or the height when the scaled image would be taller than the panel.
      if (ratio < 1) {
        targetH = height;
        targetW = (int) (height * ratio);
      } else {
        targetW = width;
        targetH = (int) (width / ratio);
        // For example, a 200x100 image in a 150x60 box first gets 150x75, which is too tall, so it
        // becomes 120x60.
        if (targetH > height) {
          targetH = height;
          targetW = (int) (height * ratio);
        }

      }
      // Centers the scaled image in the content box; with width 150 and targetW 120, it starts 75
      // - 60 = 15 pixels past the left inset.
      int picLeft = width / 2 - targetW / 2 + getInsets().left;
      int picTop = height / 2 - targetH / 2 + getInsets().top;

      g2d.drawImage(image, picLeft, picTop, targetW, targetH, null);

    }

    if (hovered) {
      // An alpha of 50 out of 255 slightly darkens the content area while the pointer is over the
      // panel.
      g2d.setColor(new java.awt.Color(0, 0, 0, 50));
      g2d.fillRect(left, top, width, height);

      overlayMargin = getBorder().getBorderInsets(this).bottom + 3;
      overlayIcon.paintIcon(this, g2d, getWidth() -
          overlayIcon.getIconWidth() - overlayMargin, getHeight()
          - overlayIcon.getIconHeight() - overlayMargin);
    }
  }

  void setHovered(boolean hovered) {
    this.hovered = hovered;
    repaint();
  }

  public ImageEntry getImageSource() {
    return imageSource;
  }

  /**
   * Picks the image to draw in this order: the entry's bufferedImage, then an image loaded from
   * url, but only when image is null, and otherwise the image field, which may itself be null.
   * Hover is reset and a repaint is queued.
   */
  public void setImageSource(ImageEntry imageSource) {
    this.imageSource = imageSource;
    if (imageSource != null) {
      if (imageSource.bufferedImage != null) {
        image = imageSource.bufferedImage;
      } else if ((imageSource.image == null) && (imageSource.url != null)) {
        image = new ImageIcon(imageSource.url).getImage();
      } else {
        image = imageSource.image;
      }
    } else {
      image = null;
    }

    this.imageSource = imageSource;
    hovered = false;
    repaint();
  }

}
