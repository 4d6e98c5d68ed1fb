/*
 * Shows a modal dialog that either lists the stored licence or lets the user enter a name, order
 * number and licence key. Key and order number are checked with AudioEngine.applyKeyBytes, and a
 * result of 1 counts as valid. Each page is built from scratch by its own show method and handed
 * to setContent together with a button panel. The small listener classes call back into
 * showActivationForm, activate, updateActivateButton or close to move between the form, the
 * success page, the failure page and the licence details. Three string fields hold the entered
 * values: they are first read from SystemPreferences, later overwritten by activate, and used to
 * refill the form whenever it is rebuilt. Only a successful check writes the values back to
 * SystemPreferences.
 */
package telvozo;

import com.solvato.model.licensing.AudioEngine;
import com.solvato.telvozo.main.Theme;
import com.solvato.telvozo.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.util.Locale;
import java.util.logging.Level;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

public class ActivationWindow extends BaseDialog2 {
  /**
   * Shared dialog, created on the first getInstance call and never set back to null, so later
   * calls return this same dialog even after close has disposed it.
   */
  private static ActivationWindow instance;

  /**
   * Holds the class lock, so concurrent first calls build only one dialog; the owner argument
   * matters only on that first call.
   */
  public static synchronized ActivationWindow getInstance(Frame owner) {
    if (instance == null) {
      instance = new ActivationWindow(owner);
    }
    return instance;
  }

  private Config config;

  private ActivationWindow(Frame owner) {
    super(owner);
    // The initialisers of userName, purchaseId and activationId have already run here, since Java
    // runs them right after the super call, so initialise sees the stored values.
    config = Config.getInstance();

    // Modal, so setVisible blocks its caller until the dialog is disposed.
    setModal(true);
    setTitle(config.getString("activation/jdialog/jlabel[@id='dialog_title']"));
    initialise();
    addWindowListener(new WindowCloseListener(this));

    // Pack runs after the first page is built, so the size follows that page's preferred size; a
    // null location centres the dialog on the screen.
    pack();
    setLocationRelativeTo(null);
  }

  /**
   * Values the form is prefilled from; activate replaces them with the trimmed text the user
   * typed.
   */
  private String userName = SystemPreferences.getInstance().getUserName();
  private String purchaseId = SystemPreferences.getInstance().getPurchaseID();
  private String activationId = SystemPreferences.getInstance().getActivationID();

  /**
   * purchaseId must be non-null here, since equals is called on it.
   */
  private void initialise() {
    // a purchase id of "0" is treated as empty
    if (purchaseId.equals("0")) {
      purchaseId = "";
    }
    super.initDialog();
    showProperPage();
  }

  /**
   * Opens on the licence details when the stored id and purchase id give 1, and on the activation
   * form otherwise.
   */
  private void showProperPage() {
    if (!isLicenced()) {
      showActivationForm();
    } else {
      // check if keybytes matched to valid key

      int result = AudioEngine.applyKeyBytes(AudioEngine.toKeyBytes(
          SystemPreferences.getInstance().getActivationID()),
                                             AudioEngine.purchaseIdBytes(SystemPreferences
                                                 .getInstance().getPurchaseID()));
      if (result == 1) {

        showLicenceInfo();
      } else {
        showActivationForm();
      }
    }
  }

  /**
   * Reads SystemPreferences afresh rather than the dialog's fields, so a stored purchase id of "0"
   * is passed as "0" even after initialise blanked the field.
   */
  final boolean isLicenced() {
    return AudioEngine.applyKeyBytes(AudioEngine.toKeyBytes(
        SystemPreferences.getInstance().getActivationID()),
                                     AudioEngine.purchaseIdBytes(
        SystemPreferences.getInstance().getPurchaseID())) == 1;
  }

  /**
   * Builds the licence details page: an HTML description above a bordered grid of label and value
   * rows, with change licence and cancel buttons.
   */
  private void showLicenceInfo() {
    AntialiasedEditorPane description = new AntialiasedEditorPane();
    description.setEditable(false);
    description.setOpaque(false);
    description.setContentType("text/html");
    description.addHyperlinkListener(new LicenceInfoLinkListener(this));
    String text = config.getString("activation/messages/message[@id='activation_licene_info']");
    description.setText(Theme.getInstance().wrapInHtml(text));

    AntialiasedLabel userNameLabel = new AntialiasedLabel("Name");
    config.configureLabel(userNameLabel,
             "activation/jdialog[@id='activation']/jlabel[@id='userName']");
    userNameLabel.setForeground(Theme.lightGrayBg);
    AntialiasedLabel dateLabel = new AntialiasedLabel("Datum");
    config.configureLabel(dateLabel,
             "activation/jdialog[@id='activation']/jlabel[@id='date']");
    dateLabel.setForeground(Theme.lightGrayBg);
    AntialiasedLabel purchaseIdLabel = new AntialiasedLabel("Order Number");
    config.configureLabel(purchaseIdLabel,
             "activation/jdialog[@id='activation']/jlabel[@id='purchase_id']");
    purchaseIdLabel.setForeground(Theme.lightGrayBg);
    AntialiasedLabel activationIdLabel = new AntialiasedLabel("Version");
    config.configureLabel(activationIdLabel,
             "activation/jdialog[@id='activation']/jlabel[@id='activation_id']");
    activationIdLabel.setForeground(Theme.lightGrayBg);

    // Values come straight from SystemPreferences; for example a stored purchase id of "0" appears
    // here as "0".
    AntialiasedLabel activationId = new AntialiasedLabel(SystemPreferences
        .getInstance().getActivationID());
    activationId.setForeground(Theme.lightGrayBg);
    AntialiasedLabel userName = new AntialiasedLabel(SystemPreferences
                                                     .getInstance().getUserName());
    userName.setForeground(Theme.lightGrayBg);
    AntialiasedLabel product = new AntialiasedLabel();
    product.setForeground(Theme.lightGrayBg);
    AntialiasedLabel purchaseId = new AntialiasedLabel();
    purchaseId.setForeground(Theme.lightGrayBg);
    product.setText(AudioEngine.getProductName());
    purchaseId.setText(SystemPreferences.getInstance().getPurchaseID());
    JXPanel detailsPanel = new JXPanel();
    detailsPanel.setOpaque(false);
    detailsPanel.setBorder(BorderUtils.createGroupBorder(detailsPanel));

    // On Mac OS X the grid keeps MigLayout's default insets and declares three rows, elsewhere it
    // drops the insets; both use a label column, a fixed 10-pixel gap, then a growing value
    // column.
    if (HC_OS.isMacOSX()) {
      detailsPanel.setLayout(new MigLayout(
          "", "[]10![grow,fill]", "[][][]"));
    } else {
      detailsPanel.setLayout(new MigLayout(
          "insets 0", "[]10![grow,fill]", "[]"));
    }
    detailsPanel.add(userNameLabel, "right");
    detailsPanel.add(userName, "right");

    detailsPanel.add(purchaseIdLabel, "newline,right");
    detailsPanel.add(purchaseId, "left");

    detailsPanel.add(activationIdLabel, "newline,right");
    detailsPanel.add(activationId, "left");
    JXPanel c = new JXPanel();
    c.setBackground(GraphicsUtils.brightenColor(Theme.accentBlue, 0.8f));
    c.setOpaque(true);
    // flowy stacks the description above the details grid in one column that fills the width.
    c.setLayout(new MigLayout("flowy", "[fill,grow]",
                              "[]"));
    c.add(description, "");

    c.add(detailsPanel, "grow");
    JXPanel ctlPanel = createButtonPanel();
    // push on both sides centres the buttons; the ok and cancel tags let MigLayout order them by
    // platform button convention.
    ctlPanel.setLayout(new MigLayout(
        "insets 2", "push[][]push", ""));

    changeLicenceButton = new MultiFireButton("Change Licence");
    changeLicenceButton.setOpaque(false);
    changeLicenceButton.addActionListener(new ChangeLicenceListener(this));
    config.configureButton(changeLicenceButton,
             "activation/jdialog/jbutton[@id='change']");

    MultiFireButton cancelButton = new MultiFireButton("Cancel");
    cancelButton.setOpaque(false);
    config.configureButton(cancelButton, "general/jbutton[@id='cancel']");
    cancelButton.addActionListener(new LicenceCancelListener(this));
    ctlPanel.add(changeLicenceButton, "tag ok");
    ctlPanel.add(cancelButton, "tag cancel");
    // Constructor pack takes this 450 by 300 size when this page is shown first.
    c.setPreferredSize(new Dimension(450, 300));
    setContent(c, ctlPanel);
  }

  /**
   * Builds the entry form with three fields prefilled from the dialog's string fields;
   * BackToActivationListener and ChangeLicenceListener call it to return here.
   */
  final void showActivationForm() {

    String text = config.getString("activation/messages/message[@id='activation_message']");
    String styledText = Theme.getInstance().wrapInHtml(text);

    AntialiasedEditorPane description = new AntialiasedEditorPane();
    description.setEditable(false);
    description.setOpaque(false);
    description.setContentType("text/html");
    description.addHyperlinkListener(new ActivationLinkListener(this));
    description.setText(styledText);

    AntialiasedLabel userNameLabel = new AntialiasedLabel();
    userNameLabel.setForeground(Theme.lightGrayBg);
    config.configureLabel(userNameLabel,
                 "activation/jdialog[@id='activation']/jlabel[@id='userName']");

    // userNameLabel is created without text, so the second argument is whatever text
    // configureLabel left on it; configureLabel must therefore run first.
    userNameField = new SearchField2(userName, userNameLabel.getText());
    userNameField.requestFocusInWindow();
    userNameField.setClearButtonEnabled(true);

    userNameField.addTextChangeListener(new EmptyTextChangeListener(this));
    AntialiasedLabel purchaseIdLabel = new AntialiasedLabel("Order Number");
    config.configureLabel(purchaseIdLabel,
         "activation/jdialog[@id='activation']/jlabel[@id='purchase_id']");
    purchaseIdLabel.setForeground(Theme.lightGrayBg);

    orderNumberField = new SearchField2(purchaseId, purchaseIdLabel.getText());
    orderNumberField.requestFocusInWindow();
    orderNumberField.setClearButtonEnabled(true);
    orderNumberField.addTextChangeListener(new OrderNumberChangeListener(this));

    AntialiasedLabel activationIdLabel = new AntialiasedLabel("Licence Key");
    config.configureLabel(activationIdLabel,
             "activation/jdialog[@id='activation']/jlabel[@id='activation_id']");
    activationIdLabel.setForeground(Theme.lightGrayBg);

    licenceKeyField = new SearchField2(activationId, activationIdLabel.getText());
    licenceKeyField.setClearButtonEnabled(true);

    licenceKeyField.addTextChangeListener(new LicenceKeyChangeListener(this));

    JXPanel ctlPanel = createButtonPanel();
    ctlPanel.setLayout(new MigLayout(
        "insets 2", "push[][]push", ""));

    activateButton = new MultiFireButton("Activate");
    config.configureButton(activateButton,
                 "activation/jdialog[@id='activation']/jbutton[@id='activate']");
    activateButton.setOpaque(false);
    activateButton.addActionListener(new ActivateListener(this));
    // Starts disabled even when all fields are prefilled; only a later text change in one of them
    // runs the check that can enable it.
    activateButton.setEnabled(false);
    MultiFireButton cancelButton = new MultiFireButton();
    cancelButton.setOpaque(false);
    config.configureButton(cancelButton, "general/jbutton[@id='cancel']");
    cancelButton.addActionListener(new ActivationCancelListener(this));
    ctlPanel.add(activateButton, "tag ok");
    ctlPanel.add(cancelButton, "tag cancel");
    JXPanel centerPanel = new JXPanel();
    centerPanel.setOpaque(false);

    centerPanel.setBorder(BorderUtils.createGroupBorder(centerPanel));
    // Right-aligned labels, a fixed 5-pixel gap, then fields that grow to fill the width.
    centerPanel.setLayout(new MigLayout(
        "", "[]5![grow,fill]", "[]"));
    centerPanel.add(userNameLabel, " right");
    centerPanel.add(userNameField, "");
    centerPanel.add(purchaseIdLabel, "newline, right");
    centerPanel.add(orderNumberField, "");
    centerPanel.add(activationIdLabel, "right,newline");
    centerPanel.add(licenceKeyField, "");
    JXPanel c = new JXPanel();
    c.setBackground(GraphicsUtils.brightenColor(Theme.accentBlue, 0.8f));
    c.setOpaque(true);
    c.setLayout(new MigLayout("flowy", "[fill, grow]",
                              "[]"));
    c.add(description, "gapbottom 10");
    c.add(centerPanel, "grow");
    c.setPreferredSize(new Dimension(450, 350));
    setContent(c, ctlPanel);
  }

  /**
   * Only the order number is trimmed before the empty check, so an order number of three spaces
   * keeps the button disabled. Needs the three fields and activateButton, which only
   * showActivationForm assigns.
   */
  final void updateActivateButton() {
    if (orderNumberField.getText().trim().equals("")
        || licenceKeyField.getText().equals("")
        || userNameField.getText().equals("")) {
      activateButton.setEnabled(false);
    } else {
      activateButton.setEnabled(true);
    }
  }

  private String getLicenceKey() {
    return licenceKeyField.getText().trim();
  }

  private String getOrderNumber() {
    return orderNumberField.getText().trim();
  }

  /**
   * Stores the trimmed inputs so a rebuilt form shows them, then checks only key and order number,
   * not the name. Only result 1 saves all three to SystemPreferences and shows success; any other
   * code goes to the failure page.
   */
  final void activate() {
    purchaseId = getPurchaseId();
    userName = getUserName();
    activationId = getLicenceKey();

    int result = AudioEngine.applyKeyBytes(AudioEngine.toKeyBytes(
        getLicenceKey()), AudioEngine.purchaseIdBytes(getOrderNumber()));
    if (result == 1) {
      SystemPreferences.getInstance().setActivationID(
          getLicenceKey());
      SystemPreferences.getInstance().setPurchaseID(getOrderNumber());
      SystemPreferences.getInstance().setUserName(getUserName());
      showSuccessPage();
    } else {
      // Reruns applyKeyBytes with the stored id and purchase id, ignoring its result, so the last
      // values given to AudioEngine are the saved ones rather than the rejected ones.
      AudioEngine.applyKeyBytes(AudioEngine.toKeyBytes(
          SystemPreferences.getInstance().getActivationID()),
                                AudioEngine.purchaseIdBytes(
          SystemPreferences.getInstance().getPurchaseID()));

      showFailure(result);
    }
  }

  /**
   * Package-private so OrderNumberChangeListener can read them; like activateButton, null until
   * showActivationForm first runs.
   */
  SearchField2 userNameField;

  private String getUserName() {
    return userNameField.getText().trim();
  }

  /**
   * Same value as getOrderNumber: the trimmed order number field.
   */
  private String getPurchaseId() {
    return orderNumberField.getText().trim();
  }

  SearchField2 licenceKeyField;
  SearchField2 orderNumberField;

  MultiFireButton activateButton;
  private MultiFireButton changeLicenceButton;

  /**
   * Builds the success page: headline, success message, and restart and cancel buttons.
   */
  private void showSuccessPage() {
    String text = config.getString("activation/messages/message[@id='activation_successful_headline']");
    String styledText = Theme.getInstance().wrapInHtml(text);

    AntialiasedEditorPane headline = new AntialiasedEditorPane();
    headline.setEditable(false);
    headline.setOpaque(false);
    headline.setContentType("text/html");
    headline.addHyperlinkListener(new SuccessLinkListener(this));
    headline.setText(styledText);

    AntialiasedEditorPane message = new AntialiasedEditorPane();
    message.setEditable(false);
    message.setOpaque(false);
    message.setContentType("text/html");
    message.setText(getSuccessMessage());
    JXPanel messageCenter = createMessagePanel();
    messageCenter.setLayout(new MigLayout(
        "", "[]", "[]"));
    messageCenter.add(message);

    JXPanel p = new JXPanel();

    MultiFireButton restartButton = new MultiFireButton("Restart");
    restartButton.setOpaque(false);
    config.configureButton(restartButton, "general/jbutton[@id='restart']");
    restartButton.addActionListener(new RestartListener(this));

    MultiFireButton cancelButton = new MultiFireButton("Cancel");
    cancelButton.setOpaque(false);
    config.configureButton(cancelButton, "general/jbutton[@id='cancel']");
    cancelButton.addActionListener(new CancelDialogListener(this));

    JXPanel ctlPanel = createButtonPanel();
    ctlPanel.setLayout(new MigLayout(
        "insets 2", "push[]push", ""));
    // cell 0 0 puts both buttons into one cell, which the surrounding push centres.
    ctlPanel.add(restartButton, "tag ok, cell 0 0");
    ctlPanel.add(cancelButton, "tag cancel, cell 0 0");
    // :450: sets a preferred column width of 450 that may still grow, pref! fixes rows at
    // preferred height, and gap 0 removes spacing between headline and message.
    p.setLayout(new MigLayout(
        "flowy, gap 0", "[fill, grow, :450:]", "[pref!]"));
    p.setOpaque(true);
    p.setBackground(GraphicsUtils.brightenColor(Theme.accentBlue, 0.8f));
    p.add(headline, "");
    p.add(messageCenter, "");
    p.setPreferredSize(new Dimension(450, 350));
    setContent(p, ctlPanel);
  }

  private String getSuccessMessage() {
    String text = config.getString("activation/messages/message[@id='activation_successful_message']");
    String styledText = Theme.getInstance().wrapInHtml(text);

    return styledText;
  }

  /**
   * Builds the failure page for a non-1 result code, with back and cancel buttons; the message
   * pane is kept in a field.
   */
  private void showFailure(int code) {
    String text = config.getString("activation/messages/message[@id='activation_failed_headline']");
    String styledText = Theme.getInstance().wrapInHtml(text);

    AntialiasedEditorPane headline = new AntialiasedEditorPane();
    headline.setEditable(false);
    headline.setOpaque(false);
    headline.setContentType("text/html");
    headline.addHyperlinkListener(new FailureLinkListener(this));
    headline.setText(styledText);
    failureMessagePane = new AntialiasedEditorPane();
    failureMessagePane.setEditable(false);
    failureMessagePane.setContentType("text/html");
    failureMessagePane.setText(getErrorMessage(code));
    failureMessagePane.setOpaque(false);
    failureMessagePane.addHyperlinkListener(
        new FailureDetailLinkListener(this));

    JXPanel messagePanel = createMessagePanel();
    messagePanel.setLayout(new MigLayout(
        "", "[]", "[450]"));

    messagePanel.add(failureMessagePane);

    JXPanel ctlPanel = createButtonPanel();
    ctlPanel.setLayout(new MigLayout(
        "insets 2", "push[][]push", ""));

    MultiFireButton backButton = new MultiFireButton("Back");
    backButton.setOpaque(false);
    config.configureButton(backButton, "activation/jdialog/jbutton[@id='back']");
    backButton.addActionListener(new BackToActivationListener(this));

    MultiFireButton cancelButton = new MultiFireButton("Cancel");
    cancelButton.setOpaque(false);
    config.configureButton(cancelButton, "general/jbutton[@id='cancel']");
    cancelButton.addActionListener(new FailureCancelListener(this));
    ctlPanel.add(backButton, "tag ok");
    ctlPanel.add(cancelButton, "tag cancel");
    JXPanel c = new JXPanel();
    c.setOpaque(true);
    c.setBackground(GraphicsUtils.brightenColor(Theme.accentBlue, 0.8f));
    c.setLayout(new MigLayout("flowy", "[fill,grow]",
                              "[]"));
    c.add(headline, "");
    c.add(messagePanel, "growx");
    c.setPreferredSize(new Dimension(500, 350));
    setContent(c, ctlPanel);
  }

  private AntialiasedEditorPane failureMessagePane;

  /**
   * Code -37 selects the message stored under activation_failed_old_version_message, and every
   * other code selects the generic failed message. Both the code and the wrapped text go to
   * standard output.
   */
  private String getErrorMessage(int code) {
    String msg = "";
    System.out.println("errorCode = " + code);
    switch (code) {
      case -37:
        msg = config.getString("activation/messages/message[@id='activation_failed_old_version_message']");
        break;
      default:
        msg = config.getString("activation/messages/message[@id='activation_failed_message']");
    }
    String s = Theme.getInstance().wrapInHtml(msg);
    System.out.println("msg = " + s);
    return s;
  }

  /**
   * cancel, ok, the cancel listeners and WindowCloseListener all end here.
   */
  final void close() {
    dispose();
  }

  @Override
  public void cancel() {
    close();
  }

  @Override
  public void ok() {
    close();
  }

  /**
   * Opens the fixed purchase address only when the confirm call returns 0. Any Throwable from
   * building or opening the URL is logged as a warning and replaced by an information dialog
   * titled with the app name and version.
   */
  private void openPurchasePage() {
    final String title = config.getString("activation/jdialog[@id='activation']/jbutton[@id='purchase']");
    final String question = config.getString("activation/messages/message[@id='open_website']");
    if (Dialogs.showWrappedConfirm(instance,
                                   question
                                   , title, 0)
        == 0) {
      try {
        DesktopHelper.openUrl(new URL(
            "http://www.vendor.example/index.php?c=cHVyY2hhc2U=&uma=4"));
      } catch (Throwable e) {

        logger.log(Level.WARNING, "", e);
        JOptionPane.showMessageDialog(this, "Could not open web browser. Go to www.vendor.example please.", SystemPreferences.getInstance().getAppNameAndVersion(), JOptionPane.INFORMATION_MESSAGE);
      }
    }
  }
  /**
   * Shows the dialog standalone with English as default locale, the theme's look and feel and a
   * new, never-shown JFrame as owner.
   */
  public static void main(String[] args) {
    Locale.setDefault(Locale.ENGLISH);
    Theme.getInstance().applyLookAndFeel();
    ActivationWindow window
        = getInstance(new JFrame("Test"));
    window.setVisible(true);
  }

}
