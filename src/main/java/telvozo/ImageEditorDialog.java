/*
 * A modal dialog, created once and reused, for placing and scaling an image inside a view of fixed
 * size. editSized loads the entry's image from its URL or its Image. It restores the stored
 * location and scale, or fits the image to the view, and then blocks in setVisible until OK or
 * Cancel. On OK the entry gets the view's location and scale and a rendered ARGB snapshot of the
 * view area. On Cancel it comes back unchanged, although a browse may already have set its url.
 * The browse button, or opening with no image, shows a file chooser and loads the chosen file.
 */
package telvozo;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXImageView;
import org.jdesktop.swingx.JXPanel;

public class ImageEditorDialog extends JDialog {
    /**
     * Created on first use and shared by all calls; each call overwrites imageEntry and result, so
     * edits must not overlap.
     */
    private static ImageEditorDialog instance;

    private JXImageView imageView;
    private MultiFireButton okButton;
    private MultiFireButton cancelButton;
    private MultiFireButton browseButton;
    private Logger logger = Logger.getLogger(getClass().getName());
    JSlider scaleSlider;
    private JXPanel panel;
    /**
     * Holds a JOptionPane option constant; it is reset to CANCEL_OPTION before each showing, so
     * closing through the window frame counts as cancel.
     */
    private int result;
    private ImageEntry imageEntry;

    private ImageEditorDialog() {
        getRootPane().putClientProperty("Window.style", "small");
        setModal(true);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        AntialiasedLabel titleLabel = new AntialiasedLabel("Edit Image");
        Config.getInstance().localizeLabel(titleLabel, "solvato_gui/imageeditor/jlabel[@id='edit']");

        browseButton = new MultiFireButton("...");
        Config.getInstance().localizeButton(browseButton, "solvato_gui/general/jbutton[@id='browse']");
        browseButton.addActionListener(new BrowseListener(this));

        cancelButton = new MultiFireButton("Chancel");
        Config.getInstance().localizeButton(cancelButton, "solvato_gui/general/jbutton[@id='cancel']");
        cancelButton.addActionListener(new CancelListener(this));

        okButton = new MultiFireButton("Ok");
        Config.getInstance().localizeButton(okButton, "solvato_gui/general/jbutton[@id='add']");
        okButton.addActionListener(new OkListener(this));

        imageView = new JXImageView();
        imageView.setExportFormat("png");
        imageView.setEditable(true);
        imageView.setDragEnabled(false);

        // The slider runs from 0 to 200 percent and starts at 100; setScalePercent maps it to view
        // scales from 0.0 to 2.0.
        scaleSlider = new JSlider(0, 200, 100);
        scaleSlider.addChangeListener(new ScaleSliderListener(this));

        panel = new JXPanel();
        panel.setLayout(new MigLayout("flowx, gap 0", "push[]push[][]push", "[]10![fill,grow][]10![]"));
        panel.add(titleLabel, "spanx 3, center");
        panel.add(imageView, "newline,grow, spanx 3, center");
        panel.add(scaleSlider, "newline, growx, spanx 3");
        panel.add(browseButton, "newline, w pref!");
        panel.add(cancelButton, "w pref!");
        panel.add(okButton, "w pref!");

        add(panel);
        pack();
        setLocationRelativeTo(null);
    }

    public static ImageEntry edit(ImageEntry entry) {
        return editSized(entry, 250, 250);
    }

    public static ImageEntry editSized(ImageEntry imageEntry, int width, int height) {

        if (instance == null) {
            instance = new ImageEditorDialog();
        }

        // setEditorSize packs the dialog before fitScaleToImage reads the view's width and height,
        // so the fit uses the requested size.
        instance.setEditorSize(width, height);

        instance.imageEntry = imageEntry;
        instance.result = JOptionPane.CANCEL_OPTION;

        Image image = null;

        // A URL takes precedence over an in-memory Image when both are set.
        if (imageEntry.url != null) {
            image = new ImageIcon(imageEntry.url).getImage();
        } else {
            image = imageEntry.image;
        }
        instance.imageView.setImage(image);
        instance.imageView.setImageLocation(imageEntry.location);

        // A stored scale wins; fitting happens only when the scale is null and an image is
        // present.
        if (imageEntry.scale != null) {
            instance.setScale(imageEntry.scale);
        } else if (image != null) {
            instance.fitScaleToImage(image);
        }



        // Blocks here because the dialog is modal; the setVisible override may open a file chooser
        // first.
        instance.setVisible(true);

        if (instance.result != JOptionPane.OK_OPTION) {
            return imageEntry;
        }

        // Location and scale are read from the view as it was left when the dialog closed, and the
        // snapshot is rendered from the same state.
        imageEntry.location = instance.getImageLocation();
        imageEntry.bufferedImage = instance.renderImage();
        imageEntry.scale = instance.getScale();
        return imageEntry;
    }

    private void setEditorSize(int width, int height) {
        imageView.setMinimumSize(new Dimension(width, height));
        imageView.setMaximumSize(imageView.getMinimumSize());
        imageView.setPreferredSize(imageView.getMinimumSize());
        panel.revalidate();
        pack();
        setLocationRelativeTo(null);
    }

    private double getScale() {
        return imageView.getScale();
    }

    @Override
    public void setVisible(boolean visible) {

        // With no image, the file chooser opens before the dialog; if nothing is picked, the
        // dialog still opens with an empty view.
        if (visible && imageView.getImage() == null) {
            browse();
        }

        super.setVisible(visible);
    }

    /**
     * dispose runs inside the button's event handler, so the blocked setVisible call in editSized
     * returns only after this handler ends, and by then result is set.
     */
    final void accept() {
        dispose();
        result = JOptionPane.OK_OPTION;
    }

    final void cancel() {
        dispose();
        result = JOptionPane.CANCEL_OPTION;
    }

    /**
     * Produces an ARGB image the size of the view, with the source scaled and drawn using bicubic
     * interpolation. The stored location is the image centre in view coordinates, and without a
     * location the image is centred. Example: view 250x250, image 100x50, scale 2 gives a 200x100
     * draw at (25,75), and a location of (125,125) gives the same spot. Parts outside the view are
     * clipped, and uncovered pixels stay transparent.
     */
    private BufferedImage renderImage() {

        BufferedImage bufferedImage = ImageUtils.copyToArgbImage(imageView.getImage());

        double scaledWidth = bufferedImage.getWidth() * imageView.getScale();
        double scaledHeight = bufferedImage.getHeight() * imageView.getScale();
        int intW = (int) Math.round(scaledWidth);
        int intH = (int) Math.round(scaledHeight);

        BufferedImage editorImage = new BufferedImage(imageView.getWidth(), imageView.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = editorImage.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        int targetX = 0;
        int targetY = 0;

        if (imageView.getImageLocation() != null) {
            targetX = (int) (imageView.getImageLocation().getX() - (scaledWidth / 2));
            targetY = (int) (imageView.getImageLocation().getY() - (scaledHeight / 2));
        } else {
            targetX = (int) Math.round((imageView.getWidth() - scaledWidth) / 2);
            targetY = (int) Math.round((imageView.getHeight() - scaledHeight) / 2);
        }

        g.drawImage(bufferedImage, targetX, targetY, intW, intH, null);
        g.dispose();
        return editorImage;

    }

    /**
     * If the chooser returns null, nothing changes. After a file is picked, the entry's url is
     * updated at once, even if the dialog is later cancelled; if loading throws IOException it is
     * logged and the url is kept.
     */
    final void browse() {
        PlatformFileChooser chooser;

        chooser = new PlatformFileChooser(SwingUtilities.getWindowAncestor(this), null, false, false);
        chooser.setDialogTitle("Select Image");

        File[] files = chooser.showOpenDialog();
        Image image = null;
        if (files != null) {
            File selectedFile = chooser.resolveSelectedFile();
            try {
                imageView.setImage(selectedFile);
                imageEntry.url = selectedFile.toURL();
                fitScaleToImage(imageView.getImage());
            } catch (IOException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
    }

    /**
     * When the view is wider than tall, the scale fits the image height; otherwise it fits the
     * width. Example: in a 250x250 view a 500-pixel-wide image gets scale 0.5 and the slider moves
     * to 50. If the slider value changes, its listener sets the view again to the whole percent,
     * so 0.456 becomes 0.45.
     */
    private void fitScaleToImage(Image image) {
        int imageWidth = image.getWidth(null);
        int imageHeight = image.getHeight(null);
        double panelWidth = imageView.getWidth();
        double panelHeight = imageView.getHeight();
        boolean isPortrait = panelWidth > panelHeight;
        double scale = 1;
        if (isPortrait) {
            // Height limit
            scale = panelHeight / imageHeight;
        } else {
            // Width Limit
            scale = panelWidth / imageWidth;
        }
        imageView.setScale(scale);
        scaleSlider.setValue((int) (scale * 100));

    }

    /**
     * Converts a whole percent to a view scale, for example 150 to 1.5.
     */
    void setScalePercent(int percent) {
        imageView.setScale(percent / 100.0);
    }

    public Point2D getImageLocation() {
        return imageView.getImageLocation();
    }

    /**
     * The slider clamps values above 200 percent; a scale of 3.0 moves the slider to 200, and if
     * that changes it, the listener resets the view to 2.0.
     */
    public void setScale(double scale) {
        imageView.setScale(scale);
        scaleSlider.setValue((int) (scale * 100));
    }
}
