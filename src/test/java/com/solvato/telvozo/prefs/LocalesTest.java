package com.solvato.telvozo.prefs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class LocalesTest {

    @Test
    public void listsThePackagedLocales() {
        // res/locales is not in the working directory here: the build folder's copies are found
        String locales = String.valueOf(SystemPreferences.getInstance().getAvailableLocales());
        assertTrue(locales, locales.matches("\\[(English, Deutsch|Deutsch, English)\\]"));
    }

    @Test
    public void rejectsAnOlderLanguageType() throws Exception {
        File old = File.createTempFile("i18n_xx", ".xml");
        old.deleteOnExit();
        Files.write(old.toPath(), "<i18n><meta><languageType>4</languageType></meta></i18n>".getBytes(StandardCharsets.UTF_8));
        assertFalse(LocaleXml.getInstance().loadAndValidate(old.toURI().toURL()));
    }

    @Test
    public void rejectsAFileThatDoesNotParseAfterAValidOne() throws Exception {
        File valid = File.createTempFile("i18n_yy", ".xml");
        valid.deleteOnExit();
        Files.write(valid.toPath(), "<i18n><meta><languageType>5</languageType></meta></i18n>".getBytes(StandardCharsets.UTF_8));
        File broken = File.createTempFile("i18n_zz", ".xml");
        broken.deleteOnExit();
        Files.write(broken.toPath(), "<i18n><meta><languageType>5</languageType>".getBytes(StandardCharsets.UTF_8));
        assertTrue(LocaleXml.getInstance().loadAndValidate(valid.toURI().toURL()));
        assertFalse(LocaleXml.getInstance().loadAndValidate(broken.toURI().toURL()));
    }
}
