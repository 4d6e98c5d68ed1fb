package com.solvato.jsparkle2.appcast;

import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Loads appcast feeds.
 */
public class AppCastManager {

    private static AppCastManager instance;
    private Logger logger = Logger.getLogger(getClass().getName());
    private JAXBContext context;

    public static synchronized AppCastManager getInstance() {
        if (instance == null) {
            instance = new AppCastManager();
        }
        return instance;
    }

    private AppCastManager() {
    }

    /**
     * Reads the feed at the given address; returns null if it cannot be loaded or read.
     */
    public AppCast loadAppCast(URL url) {
        try {
            if (context == null) {
                context = JAXBContext.newInstance(AppCast.class);
            }
            return (AppCast) context.createUnmarshaller().unmarshal(url);
        } catch (JAXBException e) {
            logger.log(Level.WARNING, "appcast " + url + " could not be read", e);
            return null;
        }
    }
}
