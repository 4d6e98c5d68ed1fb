/*
 * Keeps the application's user settings in one lazily created instance built on SDPreferences,
 * whose userPrefs store takes every read and write. Most members are getter and setter pairs that
 * turn typed values into stored ints, booleans and strings under the key constants, and back again
 * with a default. The typed values include sample rates, qualities, files, rectangles and layouts.
 * Some getters clamp or reset out-of-range values, keep a five-entry list of recent directories or
 * scan locale files. The constructor reads a debug flag from a properties file; init, called
 * separately, applies the stored locale to the JVM and Swing.
 */
package com.solvato.telvozo.prefs;

import com.solvato.app.AppInfo;
import com.solvato.model.licensing.AudioDriver;
import com.solvato.model.licensing.AudioEngine;
import com.solvato.model.licensing.MixerQuality;
import com.solvato.model.licensing.SampleRate;
import com.solvato.model.licensing.TimeStretchQuality;
import com.solvato.model.pn.mixdownformat.MixdownFormat;
import com.solvato.telvozo.main.AppMode;
import com.solvato.telvozo.main.SlotLayout;
import com.solvato.telvozo.main.SoundcardSetup;
import com.solvato.util.HC_OS;
import com.solvato.util.LocaleEntry;

import java.awt.Rectangle;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.logging.Level;
import java.util.prefs.PreferenceChangeEvent;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.UIManager;

import org.jdesktop.swingx.JXTable;

import telvozo.CryptoHelper;
import telvozo.DesktopHelper;
import telvozo.GeometryUtils;
import telvozo.GeneralOptionsPanel;
import telvozo.NormalizedFile;
import telvozo.SampleChoice;
import telvozo.SystemInfo;

public class SystemPreferences extends SDPreferences {

    public static final int    FIRST_VALUE                       = 0;
    public static final int    SECOND_VALUE                      = 1;
    public static final String PID_KEY                           = "pid";
    public static final String PITCH_SLIDER_MODE_KEY             = "gui.pitchslidermode";
    public static final String READ_FROM_CDDB_KEY                = "player.read_from_cddb";

    /**
     * The key strings are what is persisted. Changing the text of any of them makes values already
     * saved under the old text unreachable, and the getters then fall back to their defaults.
     */
    public static final String AUDIO_CATEGORY                    = "audio";
    public static final String AUDIO_BUFFER_SIZE_KEY             = "audio.buffer_size";
    public static final String STREAM_BUFFER_SIZE_KEY            = "audio.stream_buffer_size";
    public static final String DSP_BUFFER_SIZE_KEY               = "audio.dsp_buffer_size";
    public static final String DSP_BUFFER_COUNT_KEY              = "audio.dsp_buffer_count";
    /**
     * Read back through audio_getSilenceDetectionThreshold, which clamps the stored double to the
     * range -95 to -10.
     */
    public static final String SILENCE_THRESHOLD_KEY             = "audio.sd.trh";
    public static final String SILENCE_DETECTION_KEY             = "audio.sd.enabled";
    public static final String SOUND_SYSTEM_KEY                  = "audio.soundsystem";
    public static final String SOUNDCARD_KEY                     = "audio.soundcard";
    public static final String RECORD_SOUNDCARD_KEY              = "audio.record_soundcard";
    public static final String RECORDING_OUTPUT_DIR_KEY          = "audio.recording.output_dir";
    public static final String RECORD_OUTPUT_FORMAT_KEY          = "audio.record.output_format";
    public static final String RECORD_OUTPUT_NAME_KEY            = "audio.record.output_name";
    public static final String RECORD_OUTPUT_BITRATE_KEY         = "audio.record.output_bitrate";
    public static final String RECORD_VOLUME_KEY                 = "audio.record.Volume";
    public static final String PREFERRED_ASIO_DRIVER_KEY         = "audio.pref_asio_driver";
    public static final String MIXER_QUALITY_KEY                 = "audio.mixer_quality";
    public static final String TIME_STRETCH_QUALITY_KEY          = "audio.time_strech_quality";
    public static final String FREQUENCY_KEY                     = "audio.frequency";
    /**
     * Read by getStreamingFileLength, which falls back to 180 when nothing is stored.
     */
    public static final String STREAMING_FILE_LENGTH_KEY         = "audio.sfilelength";
    public static final String RECORDING_VOLUME_KEY              = "audio.rec_volume";
    public static final String SAMPLE_PLAYER_VOLUME_KEY          = "audio.volume";
    public static final String MUTE_ALL_SAMPLES_KEY              = "audio.mute_all_samples";
    /**
     * Holds the absolute path written by setSamplePlayerLastSampleBank; the getter returns it as
     * plain text.
     */
    public static final String SAMPLE_PLAYER_LAST_BANK_KEY       = "sp.last_sample_bank";
    public static final String TOOLTIPS_KEY                      = "g.showTooltips";                    // bool
    public static final String LOCALE_KEY                        = "g.locale";                          // String
                                                                                                         // as
                                                                                                         // language
    public static final String DEBUGGING_KEY                     = "g.debugging";
    public static final String ANTIALIASING_KEY                  = "g.antialiasing";                    // bool
    public static final String CHECK_FOR_UPDATES_KEY             = "g.check_for_updates";               // bool
    public static final String CONFIRM_ON_QUIT_KEY               = "g.show_confirmation_on_quit";
    public static final String SKIN_KEY                          = "g.skin";
    public static final String ERROR_REPORT_DIALOG_KEY           = "g.show_error_report_dialog";
    public static final String KNOB_MODE_KEY                     = "gui.knobmode";                      // int
    public static final String DELETE_TO_TRASH_KEY               = "g.delete_files_to_trash";
    public static final String SELECT_SLOT_BY_TRIGGER_KEY        = "g.select_slot_by_trigger";
    public static final String SHOW_MENUS_COMPLETELY_KEY         = "gui.show_menus_completely";         // bool
    public static final String QUICK_SEARCH_KEY                  = "gui.use_quick_search";              // bool

    public static final String SHOW_BUTTON_FOOTER_KEY            = "gui.show_button_footer";
    public static final String SAMPLE_BUTTON_LAYOUT_KEY          = "gui.samplebutton_Layout";
    public static final String SHOW_REMAINING_TIME_KEY           = "gui.show_remaining_time";
    public static final String SHOW_VISUAL_PROGRESS_KEY          = "gui.show_visual_progress";
    public static final String SHOW_AUDIO_ENGINE_PARAMS_KEY      = "setup.audio.show_audioengine_params";
    public static final String KEYMAP_KEY                        = "setup.keymap";
    public static final String SETUP_CARD_KEY                    = "setup.card";

    public static final String SETUP_CARD_ID_KEY                 = "setup.card.id";
    public static final String PURCHASE_ID_KEY                   = "puid";                              // String
    public static final String ACTIVATION_ID_KEY                 = "acid";                              // String
    public static final String USER_NAME_KEY                     = "username";                          // String
    /**
     * setUserEMail stores what CryptoHelper's encrypt returns for the address, and getUserEmail
     * passes the stored text through decrypt, so the stored text is the encrypt output rather than
     * the address itself.
     */
    public static final String USER_EMAIL_KEY                    = "uem";                               // String
    public static final String USER_EMAIL_PREF_KEY               = "user.email";

    public static final String SAMPLER_LAYOUT_KEY                = "gui.sampler_layout";
    public static final String SAMPLER_LAYOUT_SPACE_KEY          = "gui.sampler_layout_space";

    /**
     * Holds the frame bounds as one "x,y,width,height" string written by gui_setFrameBounds.
     */
    public static final String FRAME_SIZE_KEY                    = "gui.framesize";
    public static final String LATENCY_KEY                       = "audio.latency";
    public static final String ALWAYS_ON_TOP_KEY                 = "aot";
    public static final String SHOW_SAMPLE_NAME_KEY              = "gui.show_sample_name";              // bool
    public static final String SHOW_SLOT_NUMBER_KEY              = "gui.show_slot_number";              // bool
    public static final String USE_HOTKEYS_KEY                   = "gui.use_hotkeys";
    public static final String FULLSCREEN_KEY                    = "gui.fullscreen";
    public static final String GUI_MODE_KEY                      = "gui.mode";

    public static final String LAST_SLOT_IMAGE_KEY               = "last_slot_image";
    public static final String LAST_SAMPLE_FILE_KEY              = "last_sample_file";
    public static final String SCD_TAB_INDEX_KEY                 = "gui.scd.tabindex";
    /**
     * Holds a long written by setLastInstallationTime; getLastInstallationTime reads 0 when
     * nothing is stored.
     */
    public static final String LAST_INSTALLATION_TIME_KEY        = "g.lit";                             // long
    public static final String LAST_SAMPLE_BANK_KEY              = "last_samplebank";
    public static final String LAST_SAMPLE_BANK_FILE_KEY         = "last_samplebank_file";
    public static final String SIDEBAR_DIVIDER_LOCATION_KEY      = "last_sidebar_divloc";

    public static final String MASTER_OUTPUT_FORMAT_KEY          = "master.mr.output_format";

    public static final String MIDI_CATEGORY                     = "midi";
    public static final String MIDI_LEARN_KEY                    = "midi.ModeLearn";

    public static final String SLOT_CORNER_SIZE_KEY              = "gui.slot_corner_size";
    public static final String SLOT_PADDING_KEY                  = "gui.slot_padding";
    /**
     * Holds the sample-bank switcher slots as widget IDs, each followed by "|", with "-" for a
     * slot that has no bank.
     */
    public static final String SAMPLE_BANK_SWITCHER_SLOTS_KEY    = "gui.samplebankswitcher.slots";
    public static final String SAMPLE_BANK_SWITCHER_KEY          = "gui.samplebank_switcher";

    public static final String LAST_SAMPLE_BANK_IMPORT_LOCATION_KEY = "gui.last_samplebank_import_location";

    public static final String GUI_MODE_LEGACY_KEY = "gui.mode";

    /**
     * Created on the first call to modeProperty and set only by gui_setGUIMode. It therefore holds
     * null during a run until the mode is set, even when a mode is already stored.
     */
    private ObjectProperty     modeProperty;

    /**
     * Creates the property on the first call and returns the same object on every later call, so
     * listeners attached here see each later gui_setGUIMode.
     */
    public ObjectProperty modeProperty() {

        if (this.modeProperty == null) {
            this.modeProperty = new SimpleObjectProperty();
        }

        return this.modeProperty;
    }

    /**
     * Static synchronized, so concurrent first calls build only one instance; the class lock
     * guards creation only, not the instance's getters and setters. It passes the singleton from
     * the prefs-package AppInfo, written fully qualified, to the private constructor.
     */
    public static synchronized SystemPreferences getInstance() {

        if (SystemPreferences.instance == null) {
            SystemPreferences.instance = new SystemPreferences(com.solvato.telvozo.prefs.AppInfo.getInstance());
        }

        return SystemPreferences.instance;
    }

    /**
     * Assigned only by getInstance, and only while it is still null.
     */
    private static SystemPreferences instance;

    /**
     * Applies the stored locale, or the fallback getLocale computes, to the JVM and Swing, then
     * reads the skinning debug switch from a system property that defaults to "false". Because
     * g_setLocale also writes the locale back, the first init after a fresh install stores the
     * fallback locale under LOCALE_KEY.
     */
    public void init() {
        g_setLocale(getLocale());
        try {
            // Boolean.valueOf gives true only for "true" in any letter case; "1" or "yes" give
            // false.
            skinningDebug = Boolean.valueOf(System.getProperty("telvozo.skinning.debug", "false"));
        } catch (Exception e) {
            logger.log(Level.WARNING, "", e);
        }
    }

    /**
     * Set the new locale. This method also sets the default locale of all important Swing classes and of the
     * UIManager defaults.
     */
    public void g_setLocale(Locale locale) {

        // The literal is the same text as LOCALE_KEY, which getLocale reads; Locale.toString gives
        // forms such as "de" or "de_DE".
        userPrefs.put("g.locale", locale.toString());

        // The JComponent-family defaults set below apply only to components created after this
        // call; existing components keep the locale they were created with.
        Locale.setDefault(locale);
        JLabel.setDefaultLocale(locale);
        JPopupMenu.setDefaultLocale(locale);
        JComponent.setDefaultLocale(locale);
        JMenuItem.setDefaultLocale(locale);
        JMenu.setDefaultLocale(locale);
        JCheckBox.setDefaultLocale(locale);
        JTable.setDefaultLocale(locale);
        JXTable.setDefaultLocale(locale);
        UIManager.getDefaults().setDefaultLocale(locale);
        JColorChooser.setDefaultLocale(locale);
    }

    /**
     * Always true, so audio_isUseSilenceDetection always consults the stored flag.
     */
    public boolean isSD_20() {

        return true;
    }

    /**
     * With nothing or an empty string stored, only the language of the UIManager default locale is
     * used: a default of en_US yields a locale of language "en" with no country. A stored value is
     * passed whole to the one-argument Locale constructor.
     */
    public Locale getLocale() {

        String localeName = userPrefs.get(LOCALE_KEY, null);
        if (localeName == null || localeName.equals("")) {
            return new Locale(UIManager.getDefaults().getDefaultLocale().getLanguage());
        }

        return new Locale(localeName);
    }

    /**
     * Narrows getLocale to the two languages handled here. Locales with language "en" or "de" are
     * returned as they are, and anything else, such as "fr", becomes Locale.ENGLISH.
     */
    public Locale getAvailableLocale() {

        Locale l = getLocale();

        if (l.getLanguage().equals("en") || l.getLanguage().equals("de")) {
            return l;
        }

        return Locale.ENGLISH;
    }

    /**
     * Reads the stored flag only on the first call and caches it in antialiased; later calls
     * return the cached value even if the stored flag changes.
     */
    public boolean isAntialiased() {

        if (antialiased == null) {
            antialiased = userPrefs.getBoolean(ANTIALIASING_KEY, false);
        }
        return antialiased;
    }

    @Override
    public void preferenceChange(PreferenceChangeEvent evt) {

    }

    /**
     * Stored Hz values are matched against SampleRate.getAll(). A value with no match, such as
     * 12345, falls back to the 44100 entry, and so does an absent key through the 44100 default.
     */
    public SampleRate audio_getFrequency() {

        int hz = userPrefs.getInt(FREQUENCY_KEY, 44100);

        for (SampleRate sr : SampleRate.getAll()) {
            if (sr.getHz() == hz) {
                return sr;
            }
        }

        return SampleRate.FREQUENCY_44100;
    }

    /**
     * Returns the stored latency or, when none is stored, the value of audio_getLatencyDefault,
     * which is 15.
     */
    public int audio_getLatency() {

        return userPrefs.getInt(LATENCY_KEY, audio_getLatencyDefault());
    }

    public int audio_getLatencyDefault() {

        return 15;
    }

    /**
     * Matches the stored level against MixerQuality.getAll(); an unknown level, like an absent
     * one, resolves to MIXER_QUALITY_NORMAL through audio_getMixerQualityDefault.
     */
    public MixerQuality audio_getMixerQuality() {

        int id = userPrefs.getInt(MIXER_QUALITY_KEY, audio_getMixerQualityDefault().getLevel());

        for (MixerQuality ts : MixerQuality.getAll()) {
            if (ts.getLevel() == id) {
                return ts;
            }
        }

        return audio_getMixerQualityDefault();

    }

    public MixerQuality audio_getMixerQualityDefault() {

        return MixerQuality.MIXER_QUALITY_NORMAL;
    }

    /**
     * The driver is stored as its int code, with 0 when absent; turning the code into an
     * AudioDriver, unknown codes included, is left to AudioDriver.fromCode.
     */
    public AudioDriver audio_getSoundSystem() {

        return AudioDriver.fromCode(userPrefs.getInt(SOUND_SYSTEM_KEY, 0));
    }

    /**
     * Uses the same lookup as the mixer quality but compares getId(); an unknown id or an absent
     * key yields TIMESTRETCHING_QUALITY_COMPROMISE.
     */
    public TimeStretchQuality audio_getTimeStretchingQuality() {

        int id = userPrefs.getInt(TIME_STRETCH_QUALITY_KEY, audio_getTimeStretchingQualityDefault().getId());

        for (TimeStretchQuality ts : TimeStretchQuality.getAll()) {
            if (ts.getId() == id) {
                return ts;
            }
        }

        return audio_getTimeStretchingQualityDefault();

    }

    public TimeStretchQuality audio_getTimeStretchingQualityDefault() {

        return TimeStretchQuality.TIMESTRETCHING_QUALITY_COMPROMISE;
    }

    /**
     * Stores plain Hz rather than a position in a list, so audio_getFrequency finds the entry
     * again by comparing getHz().
     */
    public void audio_setFrequency(SampleRate freq) {

        userPrefs.putInt(FREQUENCY_KEY, freq.getHz());
    }

    /**
     * Locks this instance, the same monitor held by audio_isUseSilenceDetection,
     * audio_setSilenceDetectionThreshold and getRecordValue; the other accessors here take no
     * lock.
     */
    public void audio_setLatency(int ms) {

        synchronized (this) {

            userPrefs.putInt(LATENCY_KEY, ms);
        }
    }

    /**
     * Stores getLevel(), the same number audio_getMixerQuality compares against; the time-stretch
     * setter likewise stores getId().
     */
    public void audio_setMixerQuality(MixerQuality q) {

        userPrefs.putInt(MIXER_QUALITY_KEY, q.getLevel());

    }

    public void audio_setTimeStretchingQuality(TimeStretchQuality q) {

        userPrefs.putInt(TIME_STRETCH_QUALITY_KEY, q.getId());
    }

    @Override
    protected void createDefaultPreferences() {

    }

    /**
     * Returns an empty string, not null, when no activation ID has been stored.
     */
    public String getActivationID() {

        return userPrefs.get(ACTIVATION_ID_KEY, "");
    }

    /**
     * Joins getAppName() and getAppVersion() with one space, e.g. "Name 2.1".
     */
    @Override
    public String getAppNameAndVersion() {

        return getAppName() + " " + getAppVersion();
    }

    /**
     * Collects a LocaleEntry for each i18n XML file that LocaleXml accepts. It looks first in
     * res/locales under the working directory, and only when that directory is missing does it try
     * the same path on the classpath. A file without a language suffix maps to English. An empty
     * Vector comes back when neither location exists.
     */
    @Override
    public Vector getAvailableLocales() {

        Vector avail = new Vector(10);

        Path localeDir = Paths.get("res/locales");

        // Without res/locales in the working directory, the locales packaged with the program are
        // listed, from the build folder or from the jar.
        try {
            // getResource is checked before toURI. A program without packaged locales therefore
            // keeps the working-directory path, which fails the exists check below and yields an
            // empty list.
            if (!Files.exists(localeDir) && getClass().getResource("/res/locales") != null) {
                URI uri = getClass().getResource("/res/locales").toURI();
                // Paths.get works for a directory URI from an unpacked build. For a jar URI it
                // throws FileSystemNotFoundException until the jar's file system is open, so the
                // jar is opened here with default settings and the path is resolved inside it.
                // That file system stays open, so later calls resolve through Paths.get directly.
                try {
                    localeDir = Paths.get(uri);
                } catch (FileSystemNotFoundException e) {
                    localeDir = FileSystems.newFileSystem(uri, Collections.emptyMap()).provider().getPath(uri);
                }
            }
        } catch (URISyntaxException | IOException e) {
            logger.log(Level.WARNING, "Error while listing the i18n files", e);
        }

        if (localeDir != null && Files.exists(localeDir)) {
            // The glob "*xml" lets through any name ending in xml; the pattern below does the real
            // filtering.
            try (DirectoryStream<Path> localeFiles = Files.newDirectoryStream(localeDir, "*xml")) {
            // Group 3 holds the language: "i18n_de.xml" splits into "i18n", "_", "de" and ".xml",
            // while "i18n.xml" leaves group 3 empty, which selects English. Names that don't match
            // the whole pattern are skipped.
            Pattern p = Pattern.compile("(i18n)(_?)(.*)(.xml)");
            for (Path f : localeFiles) {
                Matcher m = p.matcher(f.getFileName().toString());
                if (m.matches()) {

                    LocaleEntry localeEntry;

                    String language = m.group(3);
                    if (language.length() <= 0) {
                        localeEntry = new LocaleEntry(Locale.ENGLISH);
                    } else {
                        localeEntry = new LocaleEntry(new Locale(language));
                    }

                    try {
                        // A file is listed only when LocaleXml accepts it, and an invalid file is
                        // left out of the result. A URL conversion error is logged and skips just
                        // that file.
                        if (LocaleXml.getInstance().loadAndValidate(f.toUri().toURL())) {
                            avail.add(localeEntry);
                        }
                    } catch (MalformedURLException e) {
                        logger.log(Level.WARNING, "Error while reading i18n-file", e);
                    }

                }
            }
            } catch (IOException e) {
                // A listing failure is logged, and the entries already collected before it are
                // still returned.
                logger.log(Level.WARNING, "Error while listing the i18n files", e);
            }
        }

        return avail;
    }

    /**
     * Builds the samplebanks folder under getAppDataDirectory and, when it is absent, creates it
     * together with any missing parents.
     */
    public NormalizedFile getDefaultSampleBankDirectory() {

        NormalizedFile dir =
            new NormalizedFile(getAppDataDirectory() + File.separator + "samplebanks");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }

    /**
     * Returns the data directory inside the user directory of the app.
     * 
     * @return File containing the path to the data directory
     */
    @Override
    public File getAppDataDirectory() {

        // Resolves to getAppUserDirectory() followed by the separator and "data". The default
        // sample bank, samples and slot image paths all sit below this directory, e.g. <user
        // dir>/data/samplebanks/samples.
        return new File(getAppUserDirectory().concat(File.separator).concat("data"));
    }

    public String getImagesDirName() {

        return "images";
    }

    @Override
    protected int getKeyCount() {

        return 0;
    }

    /**
     * Shorthand for slot 0, the newest entry of the recent-directory list kept by
     * setLastLoadDirectory(File).
     */
    public File getLastDirectory() {

        return getLastDirectory(0);
    }

    public long getLastInstallationTime() {

        return userPrefs.getLong(LAST_INSTALLATION_TIME_KEY, 0l);
    }

    /**
     * Returns null when no key mapping has been stored; otherwise the stored text is the absolute
     * path written by setLastKeyMapping.
     */
    public File getLastKeyMapping() {

        String keymapName = userPrefs.get(KEYMAP_KEY, null);
        if (keymapName != null) {
            return new File(keymapName);
        }

        return null;
    }

    /**
     * With nothing stored, the default is the absolute path of getDefaultSamplesDirectory, so the
     * result is that directory.
     */
    public File getLastSampleFile() {

        String file = userPrefs.get(LAST_SAMPLE_FILE_KEY, getDefaultSamplesDirectory().getAbsolutePath());
        if (file == null) {
            return getDefaultSamplesDirectory();
        }
        return new File(file);
    }

    /**
     * Unlike getDefaultSampleBankDirectory, this builds the path without creating the directory.
     */
    public File getDefaultSamplesDirectory() {

        return new File(getAppDataDirectory() + File.separator + "samplebanks" + File.separator + "samples");

    }

    /**
     * Both sample-bank getters return null, not an empty string, when nothing is stored.
     */
    public String getLastSampleBankName() {

        return userPrefs.get(LAST_SAMPLE_BANK_KEY, null);
    }

    public String getLastSampleBankFile() {

        return userPrefs.get(LAST_SAMPLE_BANK_FILE_KEY, null);
    }

    public void setLastSampleBankFile(String path) {

        userPrefs.put(LAST_SAMPLE_BANK_FILE_KEY, path);
    }

    public void setLastSampleBankName(String sampleBankName) {

        userPrefs.put(LAST_SAMPLE_BANK_KEY, sampleBankName);
    }

    public int getLastSlotConfigDialogTabIndex() {

        return userPrefs.getInt(SCD_TAB_INDEX_KEY, 0);
    }

    /**
     * Falls back to the absolute path of getDefaultSlotImagesDir, the images folder under the data
     * directory, which is not created here.
     */
    public File getLastSlotImage() {

        String file = userPrefs.get(LAST_SLOT_IMAGE_KEY, getDefaultSlotImagesDir().getAbsolutePath());
        if (file == null) {
            return getDefaultSlotImagesDir();
        }
        return new File(file);
    }

    public File getDefaultSlotImagesDir() {

        return new File(getAppDataDirectory().getAbsolutePath() + File.separator + "images");
    }

    public int getPitchSliderMode() {

        return userPrefs.getInt(PITCH_SLIDER_MODE_KEY, 1);
    }

    /**
     * Defaults to the string "0" rather than an empty string when no purchase ID is stored.
     */
    public String getPurchaseID() {

        return userPrefs.get(PURCHASE_ID_KEY, "0");
    }

    public String getPurchaseURL() {

        return "http://www.telvozo.com";
    }

    public String getSamplePlayerLastSampleBank() {

        return userPrefs.get(SAMPLE_PLAYER_LAST_BANK_KEY, "");
    }

    /**
     * Defaults to 10000 when no volume is stored; no range is applied on read or on write.
     */
    public int getSamplePlayerVolume() {

        return userPrefs.getInt(SAMPLE_PLAYER_VOLUME_KEY, 10000);
    }

    /**
     * An absent value gives 0.75, while a stored value outside 0 to 1 is reset to 0.7, so 1.3 or
     * -0.2 both return 0.7. NaN fails both comparisons and also becomes 0.7.
     */
    public double getSidebarDividerLocation() {

        double val = userPrefs.getDouble(SIDEBAR_DIVIDER_LOCATION_KEY, 0.75);
        if (!(val >= 0 && val <= 1d)) {
            val = 0.7d;
        }
        return val;
    }

    public String getSamplesDirName() {

        return "samples";
    }

    public String getSetupCard() {

        return userPrefs.get(SETUP_CARD_KEY, null);
    }

    /**
     * Keeps the index inside the list returned by SoundcardSetup.getSoundcardNames(). With three
     * names, a stored 5 or -1 becomes 0, while 2 is returned as it is.
     */
    public int getSoundcard() {

        int sc = userPrefs.getInt(SOUNDCARD_KEY, 0);
        if (sc >= SoundcardSetup.getSoundcardNames().length || sc < 0) {
            sc = 0;
        }
        return sc;
    }

    /**
     * Reads under the instance lock; since isSD_20 returns true, the stored flag, which defaults
     * to true, always decides.
     */
    public boolean audio_isUseSilenceDetection() {

        synchronized (this) {
            if (isSD_20()) {
                return userPrefs.getBoolean(SILENCE_DETECTION_KEY, true);
            }
            return false;
        }
    }

    public void audio_setUseSilenceDetection(boolean b) {

        userPrefs.putBoolean(SILENCE_DETECTION_KEY, b);
    }

    public void audio_setSilenceDetectionThreshold(double silenceThreshold) {

        synchronized (this) {

            userPrefs.putDouble(SILENCE_THRESHOLD_KEY, silenceThreshold);
        }
    }

    /**
     * Clamps to the range -95 to -10, with -42 as the default: a stored -120 becomes -95 and a
     * stored 0 becomes -10. The setter stores its argument unclamped, so the range is kept only by
     * this getter.
     */
    public double audio_getSilenceDetectionThreshold() {

        return Math.min(Math.max(userPrefs.getDouble(SILENCE_THRESHOLD_KEY, -42), -95), -10);
    }

    /**
     * Defaults to a recordings folder inside getAppUserDirectory(); a stored value is the absolute
     * path set by setMixRecordingOutputDirectory.
     */
    public String getMixRecordingOutputDirectory() {

        return userPrefs.get(RECORDING_OUTPUT_DIR_KEY, getAppUserDirectory().concat(File.separator).concat(
            "recordings"));
    }

    public void setMixRecordingOutputDirectory(File dir) {

        userPrefs.put(RECORDING_OUTPUT_DIR_KEY, dir.getAbsolutePath());
    }

    /**
     * A null format leaves the stored format unchanged.
     */
    public void setMixRecordingOutputFormat(MixdownFormat format) {
        if (format == null) {
            return;
        }
        userPrefs.putInt(RECORD_OUTPUT_FORMAT_KEY, format.getId());
    }

    /**
     * Uses format id 0 when nothing is stored; the lookup and the meaning of the second argument
     * belong to AudioEngine.getMixdownFormat.
     */
    public MixdownFormat getMixRecordingOutputFormat() {
        return AudioEngine.getMixdownFormat(userPrefs.getInt(RECORD_OUTPUT_FORMAT_KEY, 0), true);
    }

    /**
     * Builds "record_", then the current local time as yyyyMMdd_HHmmss, then the format name as
     * the extension, e.g. record_<yyyyMMdd_HHmmss>.wav. "wav" is used when there is no format or
     * the format has no name. Each call to getMixRecordingOutputFormat reads the store again.
     */
    public String getMixRecordingSuggestedOutputName() {

        DateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String format_ending = "wav";
        if (getMixRecordingOutputFormat() != null && getMixRecordingOutputFormat().getName() != null) {
            format_ending = getMixRecordingOutputFormat().getName();
        }

        return "record_" + format.format(new Date()) + "." + format_ending;

    }

    /**
     * A stored name is kept, with "." and the format name appended when it doesn't already end
     * with that name: "take1" with format "mp3" gives "take1.mp3", and "take1.mp3" stays as it is.
     * With no name stored, the timestamped suggestion is used. When the format or its name is
     * null, any stored name is replaced by the suggestion ending in "wav".
     */
    public String getMixRecordingOutputName() {

        String tmp = userPrefs.get(RECORD_OUTPUT_NAME_KEY, null);
        if (tmp == null || tmp.length() <= 0) {
            tmp = getMixRecordingSuggestedOutputName();
        }

        if (getMixRecordingOutputFormat() != null && getMixRecordingOutputFormat().getName() != null) {
            if (!tmp.endsWith(getMixRecordingOutputFormat().getName()) && tmp.length() > 0) {
                tmp = tmp + "." + getMixRecordingOutputFormat().getName();
            }
        } else {
            tmp = getMixRecordingSuggestedOutputName();
        }

        return tmp;
    }

    public void setMixRecordingUserOutputName(String name) {

        userPrefs.put(RECORD_OUTPUT_NAME_KEY, name);
    }

    /**
     * One bitrate is stored for all formats. mdf only supplies the default, through
     * getDefaultBitrate, when nothing is stored, and it must not be null.
     */
    public int getMixRecordingOutputBitrate(MixdownFormat mdf) {
        return userPrefs.getInt(RECORD_OUTPUT_BITRATE_KEY, mdf.getDefaultBitrate());
    }

    /**
     * Reads under the instance lock and defaults to 100.
     */
    public int getRecordValue() {

        synchronized (this) {
            return userPrefs.getInt(RECORD_VOLUME_KEY, 100);
        }
    }

    /**
     * Defaults to device index 0; unlike getSoundcard, it does not check the index against the
     * available devices.
     */
    public int getRecordDevice() {
        return userPrefs.getInt(RECORD_SOUNDCARD_KEY, 0);
    }

    /**
     * Resolved again from the java.io.tmpdir system property on every call.
     */
    public File getTmpDir() {

        return new File(System.getProperty("java.io.tmpdir"));
    }

    /**
     * The stored text is handed to CryptoHelper's decrypt, and setUserEMail writes it through the
     * matching encrypt.
     */
    public String getUserEmail() {

        return CryptoHelper.getInstance().decrypt(userPrefs.get(USER_EMAIL_KEY, ""));
    }

    public String getUserName() {

        return userPrefs.get(USER_NAME_KEY, "");
    }

    /**
     * Appends the operating system name as a referral parameter; the one-argument
     * URLEncoder.encode uses the platform default charset.
     */
    public String getWebsite() {

        return "http://www.telvozo.com?ref=TelvoZo" + URLEncoder.encode(SystemInfo.getOsName());
    }

    public boolean gui_isAlwaysOnTop() {

        return userPrefs.getBoolean(ALWAYS_ON_TOP_KEY, false);
    }

    /**
     * Constant false; no stored setting is consulted.
     */
    public boolean isAskOnFrameClosing() {

        return false;
    }

    public boolean g_isCheckForUpdatesOnStartup() {

        return userPrefs.getBoolean(CHECK_FOR_UPDATES_KEY, true);
    }

    /**
     * Reflects the flag the constructor read from the properties file, which nothing here changes
     * afterwards.
     */
    public boolean isDebugMode() {

        return debugMode;
    }

    public boolean isDeleteFilesToTrash() {

        return userPrefs.getBoolean(DELETE_TO_TRASH_KEY, true);
    }

    public boolean isFullscreen() {

        return userPrefs.getBoolean(FULLSCREEN_KEY, false);
    }

    public boolean gui_isHotKeysEnable() {

        return userPrefs.getBoolean(USE_HOTKEYS_KEY, true);
    }

    public boolean isReadFromCDDB() {

        return userPrefs.getBoolean(READ_FROM_CDDB_KEY, true);
    }

    public boolean isShowAudioEngineParams() {

        return false;
    }

    public boolean g_isShowConfirmationOnQuit() {

        return userPrefs.getBoolean(CONFIRM_ON_QUIT_KEY, false);
    }

    public boolean g_isShowErrorReportDialog() {

        return userPrefs.getBoolean(ERROR_REPORT_DIALOG_KEY, false);
    }

    public boolean gui_isShowMenusCompletely() {

        return userPrefs.getBoolean(SHOW_MENUS_COMPLETELY_KEY, false);
    }

    public boolean isShowSampleName() {

        return userPrefs.getBoolean(SHOW_SAMPLE_NAME_KEY, true);
    }

    public boolean isShowSlotNumber() {

        return userPrefs.getBoolean(SHOW_SLOT_NUMBER_KEY, true);
    }

    public boolean gui_isToolTipEnabled() {

        return userPrefs.getBoolean(TOOLTIPS_KEY, true);
    }

    public boolean gui_isUseLiveSearch() {

        return userPrefs.getBoolean(QUICK_SEARCH_KEY, false);
    }

    public boolean isMuteAllSamples() {

        return userPrefs.getBoolean(MUTE_ALL_SAMPLES_KEY, false);
    }

    public void setActivationID(String id) {

        userPrefs.put(ACTIVATION_ID_KEY, id);
    }

    public void gui_setAlwaysOnTop(boolean s) {

        userPrefs.putBoolean(ALWAYS_ON_TOP_KEY, s);
    }

    /**
     * Writes into the in-memory manifest attributes rather than userPrefs, so nothing is
     * persisted. Without manifest attributes, only a warning is logged.
     */
    public void setAppVersion(String appVersion) {

        if (manifestAttributes != null) {
            manifestAttributes.putValue("Program-Version", appVersion);
        } else {
            logger.warning("can't set attribut Program-Version because of can't find Manifest-File");
        }
    }

    public void audio_setSoundSystem(int s) {

        userPrefs.putInt(SOUND_SYSTEM_KEY, s);
    }

    public void g_setCheckForUpdatesOnStartup(boolean value) {

        userPrefs.putBoolean(CHECK_FOR_UPDATES_KEY, value);
    }

    /**
     * Returns its argument unchanged after storing it.
     */
    public boolean setDeleteFilesToTrash(boolean value) {

        userPrefs.putBoolean(DELETE_TO_TRASH_KEY, value);
        return value;
    }

    public void setFullscreen(boolean value) {

        userPrefs.putBoolean(FULLSCREEN_KEY, value);
    }

    public void g_setHotKeysEnable(boolean b) {

        userPrefs.putBoolean(USE_HOTKEYS_KEY, b);
    }

    public void setKnobMode(int i) {

        userPrefs.putInt(KNOB_MODE_KEY, i);
    }

    public void setLastInstallationTime(long l) {

        userPrefs.putLong(LAST_INSTALLATION_TIME_KEY, l);
    }

    /**
     * Requires a non-null file. The absolute path is stored, so the mapping is found whatever the
     * working directory is at the next start.
     */
    public void setLastKeyMapping(File file) {

        userPrefs.put(KEYMAP_KEY, file.getAbsolutePath());
    }

    /**
     * Keeps five recent directories in slots 0 to 4, newest first. Slots 0 to 3 are read and moved
     * up one, the new file goes into slot 0, and the old entry in slot 4 is dropped: [A,B,C,D,E]
     * plus F becomes [F,A,B,C,D]. Duplicates are not removed, so picking A next gives [A,F,A,B,C].
     */
    public void setLastLoadDirectory(File file) {

        File[] dirs = new File[5];
        // older entries
        for(int i = 0; i<4;i++){
            // All four older entries are read before anything is written; writing in place first
            // would overwrite slot 1 before it could be copied to slot 2. An unset slot reads as
            // the working directory and is stored as such.
            dirs[i+1] = getLastDirectory(i);
        }
        dirs[0] = file;
        for(int i = 0; i<dirs.length;i++){
            // Slot 0 is written first, so a null file fails with a NullPointerException before any
            // entry changes.
            setLastLoadDirectory(i, dirs[i]);
        }
    }

    /**
     * Keys are "g.lastloaddir." plus the slot number; an unset slot yields the absolute path of
     * the current working directory.
     */
    public File getLastDirectory(int number) {
        String file = userPrefs.get("g.lastloaddir." + number, new File("").getAbsolutePath());
        if (file != null) {
            return new File(file);
        }
        return null;
    }

    /**
     * The slot number is not range-checked. Slots outside 0 to 4 can be written here, but
     * setLastLoadDirectory(File) neither reads nor shifts them.
     */
    public void setLastLoadDirectory(int number, File file) {
        userPrefs.put("g.lastloaddir." + number, file.getAbsolutePath());
    }

    public void setLastSampleFile(File s) {

        // A null file is ignored and keeps the previous entry; setLastSlotImage follows the same
        // rule.
        if (s == null) {
            return;
        }

        userPrefs.put(LAST_SAMPLE_FILE_KEY, s.getAbsolutePath());
    }

    public void setLastSlotConfigDialogTabIndex(int index) {

        userPrefs.putInt(SCD_TAB_INDEX_KEY, index);
    }

    public void setLastSlotImage(File s) {

        if (s == null) {
            return;
        }

        userPrefs.put(LAST_SLOT_IMAGE_KEY, s.getAbsolutePath());
    }

    public void setPID(int pid_) {

        userPrefs.putInt(PID_KEY, pid_);
    }

    public void setPitchSliderMode(Object mode) {

    }

    public void setPurchaseID(String pid) {

        userPrefs.put(PURCHASE_ID_KEY, pid);
    }

    public void setSamplePlayerLastSampleBank(File samplebankFile) {

        // Requires a non-null file; getSamplePlayerLastSampleBank returns the stored path as text,
        // or "" when none is stored.
        userPrefs.put(SAMPLE_PLAYER_LAST_BANK_KEY, samplebankFile.getAbsolutePath());
    }

    public void setSamplePlayerVolume(int x) {

        userPrefs.putInt(SAMPLE_PLAYER_VOLUME_KEY, x);
    }

    public void setSidebarDividerLocation(double dividerLocation) {

        userPrefs.putDouble(SIDEBAR_DIVIDER_LOCATION_KEY, dividerLocation);
    }

    public void setSetupCard(String s) {

        userPrefs.put(SETUP_CARD_KEY, s);
    }

    public void setShowAudioEngineParams(boolean b) {

        userPrefs.putBoolean(SHOW_AUDIO_ENGINE_PARAMS_KEY, b);
    }

    public void g_setShowConfirmationOnQuit(boolean confirmOnQuit_) {

        userPrefs.putBoolean(CONFIRM_ON_QUIT_KEY, confirmOnQuit_);
    }

    public void g_setShowErrorReportDialog(boolean b) {

        userPrefs.putBoolean(ERROR_REPORT_DIALOG_KEY, b);
    }

    public void gui_setShowMenusCompletely(boolean b) {

        userPrefs.putBoolean(SHOW_MENUS_COMPLETELY_KEY, b);
    }

    public void setShowSampleName(boolean b) {

        userPrefs.putBoolean(SHOW_SAMPLE_NAME_KEY, b);
    }

    public void setShowSlotNumber(boolean b) {

        userPrefs.putBoolean(SHOW_SLOT_NUMBER_KEY, b);
    }

    public void setSoundcard(int s) {

        userPrefs.putInt(SOUNDCARD_KEY, s);
    }

    public void setRecordDevice(int s) {

        userPrefs.putInt(RECORD_SOUNDCARD_KEY, s);
    }

    public void setToolTipEnabled(boolean b) {

        userPrefs.putBoolean(TOOLTIPS_KEY, b);
    }

    public void gui_setUseLiveSearch(boolean b) {

        userPrefs.putBoolean(QUICK_SEARCH_KEY, b);
    }

    public void setUserEMail(String userEMail_) {

        userPrefs.put(USER_EMAIL_KEY, CryptoHelper.getInstance().encrypt(userEMail_));
    }

    public void setUserName(String userName_) {

        userPrefs.put(USER_NAME_KEY, userName_);
    }

    public void setMuteAllSamples(boolean b_) {

        userPrefs.putBoolean(MUTE_ALL_SAMPLES_KEY, b_);
    }

    public void gui_setFrameBounds(Rectangle frameBounds) {

        // Encodes the bounds as "x,y,width,height": a Rectangle at (10, 20) of 800 by 600 becomes
        // "10,20,800,600". gui_getFrameBounds hands that text to GeometryUtils.parseRectangle.
        String encoded = frameBounds.x + "," + frameBounds.y + "," + frameBounds.width + "," + frameBounds.height;
        userPrefs.put(FRAME_SIZE_KEY, encoded);
    }

    /**
     * Returns null when no bounds have been stored.
     */
    public Rectangle gui_getFrameBounds() {

        String framebounds = userPrefs.get(FRAME_SIZE_KEY, null);

        if (framebounds != null) {
            return GeometryUtils.parseRectangle(framebounds);
        }

        return null;
    }

    /**
     * Delegates to DesktopHelper.getAppBundle; nothing is read from the store.
     */
    public File getApplicationExecutableFile() {

        return DesktopHelper.getAppBundle();
    }

    public int audio_getPreferredASIODriver() {

        return userPrefs.getInt(PREFERRED_ASIO_DRIVER_KEY, 0);
    }

    public void audio_setPreferredASIODriver(int d) {

        userPrefs.putInt(PREFERRED_ASIO_DRIVER_KEY, d);
    }

    public boolean gui_isShowButtonFooter() {

        return userPrefs.getBoolean(SHOW_BUTTON_FOOTER_KEY, true);
    }

    public void gui_setShowButtonFooter(boolean b) {

        userPrefs.putBoolean(SHOW_BUTTON_FOOTER_KEY, b);
    }


    /**
     * Stored as the int from SlotLayout.getValue(), with 2 as the default; turning an int, unknown
     * ones included, into a layout is left to SlotLayout.fromValue.
     */
    public SlotLayout getSampleButtonLayout() {

        int idx = userPrefs.getInt(SAMPLE_BUTTON_LAYOUT_KEY, 2);

        return SlotLayout.fromValue(idx);
    }

    public void setSampleButtonLayout(SlotLayout x) {

        userPrefs.putInt(SAMPLE_BUTTON_LAYOUT_KEY, x.getValue());
    }

    public boolean isShowRemainingTime() {

        return userPrefs.getBoolean(SHOW_REMAINING_TIME_KEY, true);
    }

    public void setShowRemainingTime(boolean b) {

        userPrefs.putBoolean(SHOW_REMAINING_TIME_KEY, b);
    }

    public int getStreamingFileLength() {

        return userPrefs.getInt(STREAMING_FILE_LENGTH_KEY, 180);
    }

    public void setStreamingFileLength(int i) {

        userPrefs.putInt(STREAMING_FILE_LENGTH_KEY, i);
    }

    public int getRecordingVolume() {

        return userPrefs.getInt(RECORDING_VOLUME_KEY, 100);
    }

    public void setRecordingVolume(int i) {

        userPrefs.putInt(RECORDING_VOLUME_KEY, i);
    }

    public boolean gui_isShowVisualProgress() {

        return userPrefs.getBoolean(SHOW_VISUAL_PROGRESS_KEY, true);
    }

    public void gui_setShowVisualProgress(boolean b) {

        userPrefs.putBoolean(SHOW_VISUAL_PROGRESS_KEY, b);
    }

    public void setMidiLearn(boolean b) {

        userPrefs.putBoolean(MIDI_LEARN_KEY, b);
    }

    public boolean isMidiLearn() {

        return userPrefs.getBoolean(MIDI_LEARN_KEY, false);
    }

    public boolean g_isSelectSlotByTrigger() {

        return userPrefs.getBoolean(SELECT_SLOT_BY_TRIGGER_KEY, true);
    }

    public void g_setSelectSlotByTrigger(boolean b) {

        userPrefs.putBoolean(SELECT_SLOT_BY_TRIGGER_KEY, b);
    }

    /**
     * The default depends on the platform: 2 on Mac OS X and 10 elsewhere. A value outside
     * GeneralOptionsPanel's minCornerSize to maxCornerSize range yields minCornerSize even when it
     * lies above the maximum, so a value that is too large is not cut down to the maximum.
     */
    public int gui_getSlotCornerSize() {
        int size;
        if (HC_OS.isMacOSX()) {
            size = userPrefs.getInt(SLOT_CORNER_SIZE_KEY, 2);
        } else {
            size = userPrefs.getInt(SLOT_CORNER_SIZE_KEY, 10);
        }
        if (GeneralOptionsPanel.minCornerSize > size || size > GeneralOptionsPanel.maxCornerSize) {
            return GeneralOptionsPanel.minCornerSize;
        }
        return size;
    }

    public void gui_setSlotCornerSize(int s) {

        userPrefs.putInt(SLOT_CORNER_SIZE_KEY, s);
    }

    /**
     * Follows the same rule as gui_getSlotCornerSize with the padding limits: the default is 2 or
     * 10 by platform, and any out-of-range value, low or high, returns minPadding.
     */
    public int gui_getSlotPadding() {
        int size;
        if (HC_OS.isMacOSX()) {
            size = userPrefs.getInt(SLOT_PADDING_KEY, 2);
        } else {
            size = userPrefs.getInt(SLOT_PADDING_KEY, 10);
        }
        if (GeneralOptionsPanel.minPadding > size || size > GeneralOptionsPanel.maxPadding) {
            return GeneralOptionsPanel.minPadding;
        }
        return size;
    }

    public void gui_setSlotPadding(int s) {

        userPrefs.putInt(SLOT_PADDING_KEY, s);
    }

    public void gui_setCurrentSampleBankSwitcher(int so) {

        userPrefs.putInt(SAMPLE_BANK_SWITCHER_KEY, so);
    }

    public int gui_getCurrentSampleBankSwitcher() {

        return userPrefs.getInt(SAMPLE_BANK_SWITCHER_KEY, 0);
    }

    /**
     * Writes each entry's bank widget ID followed by "|", or "-" when the entry has no bank, so
     * three entries whose middle one has no bank give "a|-|c|". A null list stores an empty
     * string. Every element must be a SampleChoice, or the cast fails.
     */
    public void gui_setSampleBankSwitcherSlots(ArrayList list) {
        String str = "";
        if (list != null) {
            for (Iterator iter = list.iterator(); iter.hasNext();) {

                String wid = "-";
                SampleChoice ch = (SampleChoice)iter.next();

                if(ch.getBank()!=null) {
                    wid = ch.getBank().getWidgetID();
                }
                str += String.format("%s|", wid);
            }
        }
        userPrefs.put(SAMPLE_BANK_SWITCHER_SLOTS_KEY, str);
    }

    /**
     * Returns the raw text written by gui_setSampleBankSwitcherSlots, or null if none was stored;
     * splitting it is up to the caller.
     */
    public String gui_getSampleBankSwitcherSlots() {
        return userPrefs.get(SAMPLE_BANK_SWITCHER_SLOTS_KEY, null);
    }

    public File getLastSampleBankImportLocation() {
        String path = userPrefs.get(LAST_SAMPLE_BANK_IMPORT_LOCATION_KEY, null);
        if (path != null) {
            return new File(path);
        }
        return null;
    }

    /**
     * Stores a directory: an existing file is replaced by its parent, while a path that doesn't
     * exist, for which isFile is false, is stored as given. Null is ignored.
     */
    public void setLastSampleBankImportLocation(File f) {
        if (f == null) {
            return;
        }
        if (f.isFile()) {
            f = f.getParentFile();
        }
        userPrefs.put(LAST_SAMPLE_BANK_IMPORT_LOCATION_KEY, f.getAbsolutePath());
    }

    /**
     * The mode is stored before the property is set, so a listener that calls gui_getGUIMode sees
     * the new mode. Setting the mode the property already holds notifies no change listener.
     */
    public void gui_setGUIMode(AppMode mode_) {

        userPrefs.putInt(GUI_MODE_KEY, mode_.value);
        modeProperty().set(mode_);
    }

    /**
     * Reads the stored int, with -1 when unset, and leaves the mapping to AppMode.fromValue;
     * modeProperty is not consulted.
     */
    public AppMode gui_getGUIMode() {

        return AppMode.fromValue(userPrefs.getInt(GUI_MODE_KEY, -1));
    }

    /**
     * Installation times are kept per version under "it." plus getAppVersion(), so each version
     * has its own entry; -1 means none is stored for the current version.
     */
    public long getAppVersionInstallationTime() {
        System.out.println("\"it.\"+this.getAppVersion() = it." + this.getAppVersion());
        return userPrefs.getLong("it." + this.getAppVersion(), -1);
    }

    public void setAppVersionInstallationTime(long l) {

        userPrefs.putLong("it." + this.getAppVersion(), l);
    }

    public void setSetupCardID(String t) {

        userPrefs.put(SETUP_CARD_ID_KEY, t);
    }

    /**
     * Defaults to the ID "naviItemAudio" when no setup card ID is stored.
     */
    public String getSetupCardID() {

        return userPrefs.get(SETUP_CARD_ID_KEY, "naviItemAudio");
    }

    /**
     * Set by init from a system property.
     */
    private Boolean skinningDebug = false;
    private boolean                debugMode            = false;
    /**
     * Null until isAntialiased first reads the store.
     */
    private Boolean                antialiased;

    /**
     * Private, so instances come only from getInstance.
     */
    private SystemPreferences(AppInfo appInfo) {

        super(appInfo);

        Properties props = new Properties();
        // The debug flag comes from telvozo.properties in the working directory. A missing or
        // unreadable file leaves debugMode false.
        File propFile = new File("telvozo.properties");
        if (propFile.exists()) {
            try {
                props.load(new FileInputStream(propFile));
                debugMode = Boolean.valueOf(props.getProperty("telvozo.debug", "false"));

            } catch (Exception e) {

            }
        }
    }

    /**
     * setAppVersion updates these attributes in place when they are not null.
     */
    private Attributes manifestAttributes;

}
