/*
 * Builds a single shared recording panel with a record toggle, a preview play toggle, an
 * elapsed-time label, a waveform view with an input-gain slider, an output-name field and
 * OK/Cancel buttons, hosted in a HudWindow on macOS and a BaseDialog elsewhere. The controls drive
 * the RecordingController singleton, which receives the time label as its display and the waveform
 * view as its listener, is started on construction and on every show, and has its timer stopped on
 * hide. showIt must be called with a slot before recording or previewing, because it sets the
 * current slot and the controller's target. OK stops any recording with saving and hides the
 * dialog; Cancel stops without saving, restores and reloads the slot's previous sample file and
 * disposes the dialog. Name and gain edits go straight into SystemPreferences.
 */
package com.solvato.telvozo.main;

import com.explodingpixels.macwidgets.HudWindow;
import com.explodingpixels.macwidgets.plaf.HudButtonUI;
import com.explodingpixels.macwidgets.plaf.HudSliderUI;
import com.solvato.telvozo.prefs.SystemPreferences;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

import telvozo.AntialiasedLabel;
import telvozo.BaseDialog;
import telvozo.BasicImageToggleButtonUI;
import telvozo.BorderUtils;
import telvozo.Config;
import telvozo.IntSlider;
import telvozo.MultiFireButton;
import telvozo.NormalizedFile;
import telvozo.SearchField2;
import telvozo.SkinnedToggleButton;
import telvozo.TextChangeListener;
import telvozo.ToggleablePanel;

public class RecordingPreferencesDialog extends JXPanel
{
   /**
    * Creates the instance lazily; synchronized so that concurrent first calls build only one
    * dialog, whose construction also starts the RecordingController.
    */
   public static synchronized RecordingPreferencesDialog getInstance()
   {
      if(instance == null)
         instance = new RecordingPreferencesDialog();
      return instance;
   }   

   /**
    * Standalone launch: loads the sample bank last used by the sample player, applies the theme
    * and shows the dialog for the first sample of the current bank.
    */
   public static void main(final String[] args)
   {
      String lastSampleBank = SystemPreferences.getInstance().getSamplePlayerLastSampleBank();

      NormalizedFile file = new NormalizedFile(lastSampleBank);
      SampleBankManager.getInstance().loadBankFile(file);
      Theme.getInstance().applyLookAndFeel();
      RecordingPreferencesDialog.getInstance().showIt(true, (SampleBankSlot) SampleBankManager
            .getInstance().getCurrentBank().getSamples().get(0));
   }

   /**
    * Config and preferences are fetched first because setupUI reads both, and the dialog must
    * exist before setupUI, since createButtonPanel sets its default button and, off macOS, the
    * panel is added to it.
    */
   private RecordingPreferencesDialog()
   {
      configReader = Config.getInstance();
      preferences = SystemPreferences.getInstance();

      // These configured texts replace the field defaults; the record listener shows
      // recordingLabel while recording and stopLabel after stopping.
      recordingLabel = configReader.getString("dialog[@id='slot_configuration']/general/jbutton[@id='record']/message[@id='on']");
      stopLabel = configReader.getString("dialog[@id='slot_configuration']/general/jbutton[@id='record']/message[@id='off']");

      // On macOS the HudWindow supplies the JDialog and its content pane later becomes the main
      // stage; elsewhere a BaseDialog routes its own ok and cancel to this class.
      if(HC_OS.isMacOSX())
      {
         hudWindow = new HudWindow("");
         dialog = hudWindow.getJDialog();
         hudWindow.getContentPane().setOpaque(true);
         hudWindow.getContentPane().setBackground(new Color(0x2C2C2C));
      }
      else
      {
         dialog = new BaseDialog(MainWindow.getInstance())
         {
            @Override
            public void cancel()
            {
               RecordingPreferencesDialog.this.cancel();
            }

            @Override
            public void ok()
            {
               RecordingPreferencesDialog.this.apply();
            }
         };
         // Closing the window from its frame counts as Cancel, so the slot's earlier sample file
         // is restored.
         dialog.addWindowListener(new WindowAdapter()
         {
            @Override
            public void windowClosing(WindowEvent e)
            {
               cancel();
            }
         });
      }
      
      // A null argument centres the window on the screen.
      dialog.setLocationRelativeTo(null);

      setupUI();
      
      // The controller is started here and again on each componentShown.
      RecordingController.getInstance().start();
      
      addListener();
   }

   private void addListener()
   {
      // Every edit is written at once to preferences as the user output name, with no need to
      // press OK.
      outputNameField.addTextChangeListener(new TextChangeListener()
      {

         @Override
         public void textChanged()
         {
            String text = outputNameField.getText();
            preferences.setMixRecordingUserOutputName(text);
         }
      });
      
      // Showing and hiding the dialog start the controller and stop its timer, so the timer does
      // not keep running while the dialog is hidden.
      dialog.addComponentListener(new ComponentAdapter() {

         @Override
         public void componentShown(ComponentEvent e)
         {
            RecordingController.getInstance().start();
         }

         @Override
         public void componentHidden(ComponentEvent e)
         {
            RecordingController.getInstance().stopTimer();
         }
         
      });
   }

   /**
    * Builds the content top to bottom: the record/play row, the waveform with the gain slider
    * below it, the output-name field, and the button row docked at the bottom.
    */
   private void setupUI()
   {
      JXPanel outNamePanel = new JXPanel(new MigLayout("insets 0", "[fill,grow]", "[]"));
      outNamePanel.setOpaque(false);
      outNamePanel.setBorder(BorderUtils.createTitledBorder(configReader.getString("dialog[@id='slot_configuration']/general/recorddialog/message[@id='name']"),
            outNamePanel, Theme.activeColor));

      outputNameField = new ToggleablePanel();
      outputNameField.setEditable(true);
      // The field starts with the stored mix recording output name.
      outputNameField.setText(preferences.getMixRecordingOutputName());
      
      outNamePanel.add(outputNameField, "grow");

      // Alignment, the bold 13 pt font and the white colour are set inside updateUI so they are
      // applied again after each look-and-feel update; "00:00" is only the initial text.
      timeLabel = new AntialiasedLabel("00:00")
      {
         @Override
         public void updateUI()
         {
            super.updateUI();
            setHorizontalAlignment(SwingConstants.CENTER);
            setFont(UIManager.getFont("Label.font").deriveFont(Font.BOLD, 13f));
            setForeground(Color.white);
         }
      };
      // The controller receives this label as its display; startRecord turns it red and stopRecord
      // white again.
      RecordingController.getInstance().setDisplay(timeLabel);
      
      JXPanel timeAndMeterPanel = new JXPanel(new MigLayout("ins 0", "[]", "[]"));
      timeAndMeterPanel.setOpaque(false);
      timeAndMeterPanel.setBorder(BorderUtils.createGroupBorder(timeAndMeterPanel));
      timeAndMeterPanel.add(timeLabel, "");

      recordButton = new SkinnedToggleButton()
      {
         public void updateUI()
         {
            setUI(new HudButtonUI());
         }
      };
      
      configReader.configure(recordButton, "dialog[@id='slot_configuration']/general/jbutton[@id='record']");
      // Selecting starts a recording and deselecting stops it with saving; the play button is
      // shown only while not recording, so it first appears after a recording has been stopped.
      recordButton.addItemListener(new ItemListener()
      {

         @Override
         public void itemStateChanged(ItemEvent e)
         {
            // state is true only for SELECTED, so the visibility line below hides the play button
            // exactly while recording.
            boolean state = (e.getStateChange() == ItemEvent.SELECTED); 
            
            if (state)
            {
               if (playButton.isSelected())
               {
                  // Deselecting the play button fires its own listener, which stops the preview
                  // before recording begins.
                  playButton.setSelected(false);
               }
               recordButton.setText(recordingLabel);
               startRecord();
            }
            else if(e.getStateChange() == ItemEvent.DESELECTED)
            {
               stopRecord(true);
               recordButton.setText(stopLabel);
            }
            
            // the play button is only offered while not recording
            playButton.setVisible(!state);
            
         }
         
      });
      
      // The play button draws itself from two images, one for off and one for on.
      playButton = new SkinnedToggleButton()
      {
         public void updateUI()
         {
            BasicImageToggleButtonUI playButtonUI = new BasicImageToggleButtonUI();
            playButtonUI.setNormalUrl(getClass().getResource("/res/pics/b-play-off.png"));
            playButtonUI.setSelectedUrl(getClass().getResource("/res/pics/b-play-on.png"));
            setUI(playButtonUI);
         }
      };
      // Hidden at start, it becomes visible when the record toggle is deselected.
      playButton.setVisible(false);
      playButton.addItemListener(new ItemListener()
      {

         @Override
         public void itemStateChanged(ItemEvent e)
         {
            // Selecting starts the preview of the current slot and deselecting stops it.
            if(e.getStateChange() == ItemEvent.SELECTED)
            {
               playSample();
            }
            else if(e.getStateChange() == ItemEvent.DESELECTED)
            {
               stopSample();
            }
         }
         
      });
      
      
      // push on both sides centres the three controls; hidemode 2 gives the hidden play button
      // zero size so the others stay centred.
      JXPanel recordPlayPanel = new JXPanel(new MigLayout("insets 0, flowx", "push[][][]push", "10[]10"));
      recordPlayPanel.setOpaque(false);
      recordPlayPanel.setBorder(BorderUtils.createTitledBorder(configReader.getString("dialog[@id='slot_configuration']/general/recorddialog/message[@id='name']"), 
            recordPlayPanel, Theme.activeColor));
      
      recordPlayPanel.add(recordButton, "");
      recordPlayPanel.add(playButton, "hidemode 2");
      recordPlayPanel.add(timeAndMeterPanel, "");

      // The empty border title is filled in by refreshVolumeDisplay with the current gain text.
      volumePanel = new JXPanel(new MigLayout("insets 0", "[fill,grow]", "[]"));
      volumePanel.setOpaque(false);
      volumePanel.setBorder(BorderUtils.createTitledBorder("", 
            volumePanel, Theme.activeColor));

      // The waveform view is registered as the controller's listener.
      waveformView = new WaveformView();
      RecordingController.getInstance().setListener(waveformView);
      waveformView.setBackground(new Color(0x2C2C2C));

      // readState and saveState are left empty; the slider's value is persisted by its change
      // listener instead, and its tooltip shows the current value.
      volumeSlider = new IntSlider()
      {
         public void readState()
         {
         }

         public void saveState()
         {
         }

         @Override
         public String getToolTipText()
         {
            return String.valueOf(this.getValue());
         }

         @Override
         public void updateUI()
         {
            setUI(new HudSliderUI(volumeSlider));
         }
      };

      // Gain ranges from 0 to 100.
      volumeSlider.setMinimum(0);
      volumeSlider.setMaximum(100);

      volumeSlider.setOrientation(SwingConstants.HORIZONTAL);
      volumeSlider.setOpaque(false);
      volumeSlider.setFocusable(false);
      volumeSlider.setPaintLabels(false);
      volumeSlider.setPaintTicks(true);
      volumeSlider.setPaintTrack(true);

      volumeSlider.setMinorTickSpacing(5);
      volumeSlider.setMajorTickSpacing(10);

      // Each wheel notch moves the value by the minor tick spacing: one notch up from 60 gives 65,
      // and from 98 it gives 103, which the slider model clamps to 100.
      volumeSlider.addMouseWheelListener(new MouseWheelListener()
      {
         @Override
         public void mouseWheelMoved(MouseWheelEvent e)
         {
            volumeSlider.setValue(volumeSlider.getValue()
                  + volumeSlider.getMinorTickSpacing() * e.getWheelRotation());
         }
      });

      // Each change sends the gain to the controller, rewrites the border title and stores the
      // value; setValue in showIt reaches this listener too whenever the value changes.
      volumeSlider.addChangeListener(new ChangeListener()
      {
         public void stateChanged(ChangeEvent e)
         {
            RecordingController.getInstance().setVolume(volumeSlider.getValue());
            refreshVolumeDisplay();
            
            preferences.setRecordingVolume(volumeSlider.getValue());
         }
      });

      volumePanel.add(waveformView, "grow");
      volumePanel.add(volumeSlider, "newline , grow");

      // On macOS the HudWindow's content pane holds the layout; elsewhere this panel does, and it
      // is added to the dialog at the end.
      JComponent mainStage = null;

      if (HC_OS.isMacOSX())
      {
         mainStage = hudWindow.getContentPane(); 
      }
      else
      {
         mainStage = this;
      }

      mainStage.setBackground(new Color(0x2C2C2C));
      mainStage.setLayout(new MigLayout("ins 0", "[fill,grow]", "[]"));
      mainStage.add(recordPlayPanel, "growx, gaptop 10");
      mainStage.add(volumePanel, "newline , grow");
      
      mainStage.add(outNamePanel, "newline, grow ");
      // dock south keeps the buttons pinned to the bottom edge.
      mainStage.add(createButtonPanel(), "dock south,grow, gapbottom 10");

      if(!HC_OS.isMacOSX())
         dialog.add(mainStage);
   }

   /**
    * Stops playback of the slot passed to showIt.
    */
   final void stopSample()
   {
      SampleBankManager.getInstance().stopSlotPlayback(currentSlot);
   }

   /**
    * Starts playback of the current slot and then polls its grid button every 100 ms; once that
    * button is no longer selected, the play button is released, which runs stopSample, and the
    * timer stops itself.
    */
   final void playSample()
   {
      System.out.println("currentslot.getName() = " + currentSlot.getName());
      System.out.println("currentslot.getEndTime() = " + currentSlot.getEndTime());
      
      SampleBankManager.getInstance().playSlot(currentSlot);
      
      final SampleSlotButton slotButton = MainWindow.getInstance().getSamplerGrid().getSlotButton(currentSlot.getSlotNr());
      // An earlier poll timer is stopped so that only one timer releases the play button.
      if (playTimer != null && playTimer.isRunning())
      {
         playTimer.stop();
      }
      // polls the slot button and releases the play button once playback has ended
      playTimer = new Timer(100, new ActionListener()
      {
         @Override
         public void actionPerformed(ActionEvent e)
         {
            // With no grid button for the slot, this test never passes and the timer runs until
            // stopTimer is called.
            if(slotButton != null && !slotButton.isSelected())
            {
               System.out.println("slotButton.getSampleBankSlot().getName() = " + slotButton.getSlot().getName());
               System.out.println("slotButton.getSampleBankSlot().getEndTime() = " + slotButton.getSlot().getEndTime());
               
               playButton.setSelected(false);
               stopTimer();
            }
         }
      });
      playTimer.start();
   }

   final void stopTimer()
   {
      if (playTimer != null && playTimer.isRunning())
      {
         playTimer.stop();
      }
   }

   /**
    * An empty output name is refilled from the stored mix recording output name before the mixdown
    * starts, and the slider's gain is sent right after it starts.
    */
   final void startRecord()
   {
      if (outputNameField.getText().length() <= 0)
      {
         outputNameField.setText(preferences.getMixRecordingOutputName());
      }
      
      RecordingController.getInstance().startMixdown();
      RecordingController.getInstance().setVolume(volumeSlider.getValue());
      timeLabel.setForeground(Color.red);
   }
   
   /**
    * save is passed straight to the controller; the record toggle always passes true.
    */
   final void stopRecord(final boolean save)
   {
      RecordingController.getInstance().stop(save);
      timeLabel.setForeground(Color.white);
   }

   /**
    * The configured message is used as a String.format pattern with the slider value as its single
    * argument.
    */
   final void refreshVolumeDisplay()
   {
      int value = volumeSlider.getValue();
      String text = String.format(configReader.getString("dialog[@id='slot_configuration']/general/recorddialog/message[@id='input_gain']"), value);
      
      BorderUtils.setBorderTitle(volumePanel, text);
   }

   SearchField2 outputNameField;
   SkinnedToggleButton recordButton;
   SkinnedToggleButton playButton;
   JSlider volumeSlider;
   private HudWindow hudWindow;
   private JDialog dialog;
   private WaveformView waveformView;
   private Config configReader;
   private JXPanel volumePanel;
   private AntialiasedLabel timeLabel;
   SystemPreferences preferences;
   
   /**
    * Set by getInstance on its first call.
    */
   public static RecordingPreferencesDialog instance;
   /**
    * Set by showIt; cancel and the play actions rely on it.
    */
   private SampleBankSlot currentSlot;
   String recordingLabel = "Recording";
   String stopLabel = "Stop";
   /**
    * The slot's sample file as it was when showIt was called, kept so that cancel can restore it.
    */
   private String sampleFile;
   /**
    * The poll timer from playSample; it stays null until the first preview.
    */
   private Timer playTimer;

   /**
    * Ignores a null slot. Otherwise it remembers the slot and its current sample file, makes the
    * slot the controller's target and loads the stored gain into the slider.
    */
   public void showIt(final boolean visible, final SampleBankSlot slot)
   {
      if(slot == null)
         return;
      
      currentSlot = slot;
      sampleFile = slot.getSampleFile();

      RecordingController.getInstance().setTargetSlot(slot);
      // The title is refreshed before setValue because the slider's listener fires only when the
      // value actually changes.
      refreshVolumeDisplay();

      volumeSlider.setValue(preferences.getRecordingVolume());

      // The dialog is shown first and then packed, and the last call settles visibility, so
      // passing false leaves it packed but hidden.
      dialog.setVisible(true);

      dialog.pack();
      dialog.setVisible(visible);
   }

   /**
    * OK runs apply and Cancel runs cancel; both sit in cell 0 0 with ok and cancel tags so
    * MigLayout can order them by the platform's button order. OK is the default button, so Enter
    * triggers it.
    */
   private JPanel createButtonPanel()
   {
      final MultiFireButton okButton = new MultiFireButton()
      {
         public void updateUI()
         {
            setUI(new HudButtonUI());
         }
      };
      configReader.configure(okButton, "dialog[@id='slot_configuration']/jbutton[@id='ok']");
      okButton.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            apply();
         }
      });
      okButton.setDefaultCapable(true);

      final MultiFireButton cancelButton = new MultiFireButton()
      {
         public void updateUI()
         {
            setUI(new HudButtonUI());
         }
      };
      configReader.configure(cancelButton, "dialog[@id='slot_configuration']/jbutton[@id='cancel']");
      cancelButton.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            cancel();
         }
      });

      JPanel buttonPanel = new JPanel();
      buttonPanel.setLayout(new MigLayout("ins 0,", "push[]push", "[]"));
      buttonPanel.setOpaque(false);

      buttonPanel.add(okButton, "cell 0 0,tag ok");
      buttonPanel.add(cancelButton, "cell 0 0,tag cancel");

      dialog.getRootPane().setDefaultButton(okButton);

      return buttonPanel;
   }

   /**
    * Stops without saving, puts the remembered sample file back on the slot, reloads the slot and
    * disposes the dialog; showIt must have set currentSlot first.
    */
   final void cancel()
   {
      shutdownDialog(false);
      
      // restore the sample file the slot had before recording
      currentSlot.setSampleFile(this.sampleFile);
      SampleBankManager.getInstance().loadSlot(currentSlot);
      
      dialog.dispose();
   }
   
   /**
    * Releasing the play button stops the preview through its listener; an active recording is
    * stopped with the given save flag and the record button is reset.
    */
   private void shutdownDialog(final boolean save)
   {
      if(playButton.isSelected())
         playButton.setSelected(false);
      
      if(RecordingController.getInstance().isRecording())
      {
         RecordingController.getInstance().stop(save);
         recordButton.setSelected(false, true);
      }
      stopTimer();
   }

   /**
    * OK path: keeps any active recording and hides the dialog.
    */
   final void apply()
   {
      apply(true);
   }

   /**
    * shutdownDialog always saves here; hide only decides whether the dialog stays visible
    * afterwards.
    */
   private void apply(boolean hide)
   {
      shutdownDialog(true);
      
      dialog.setVisible(!hide);
   }
}
