/*
 * Wraps one PropertiesConfiguration with typed getters and setters, each synchronized on this
 * store. Getters fall back to the caller's default when a key is absent. Setters write through
 * setProperty, so any auto-save set on the configuration applies.
 */
package com.solvato.app;

import org.apache.commons.configuration.PropertiesConfiguration;

/**
 *
 * Wrapper for settings and preferences of application 
 *
 */
public class ConfigStore {
    private PropertiesConfiguration config;


    /**
     * Hands out the wrapped configuration itself; changes made through it bypass this store's
     * lock.
     */
    public synchronized PropertiesConfiguration getConfig() {
        return config;
    }

    /**
     * Swaps the backing configuration; later calls on this store read and write the new one.
     */
    public synchronized void setConfig(PropertiesConfiguration config) {
        this.config = config;
    }

    public ConfigStore(PropertiesConfiguration config)
    {
        this.config = config;
    }

    public synchronized long getLong(String key, long anotherLong)
    {
       // Returns anotherLong when the key is missing, for example getLong("x", 5) gives 5 on an
       // empty configuration.
       return config.getLong(key, anotherLong);
    }

    public synchronized void setLong(String key, long value)
    {
        config.setProperty(key, value);
    }

    public synchronized String getString(String key, String anotherString)
    {
       return config.getString(key, anotherString);
    }

    public synchronized void setString(String key, String value)
    {
        config.setProperty(key, value);
    }

    public synchronized void setInt(String key, int value) {
        config.setProperty(key, value);
    }

    public synchronized boolean getBoolean(String key, boolean anotherBoolean)
    {
       return config.getBoolean(key, anotherBoolean);
    }

    /**
     * Stores the boolean as given, despite the parameter name.
     */
    public synchronized void setBoolean(String key, boolean valueAsString) {
        config.setProperty(key, valueAsString);
    }

    public synchronized double getDouble(String key, double anotherDouble) {
        return config.getDouble(key, anotherDouble);
    }

    public synchronized void setDouble(String key, double valueAsString) {
        config.setProperty(key, valueAsString);
    }

    public synchronized int getInt(String key, int anotherInt) {
        return config.getInt(key, anotherInt);
    }

    public synchronized void setStringValue(String key, String value)
    {
        config.setProperty(key, value);
    }

    public synchronized String getStringValue(String key, String anotherString)
    {
       return config.getString(key, anotherString);
    }

    /**
     * Has no fallback value, so a missing key yields whatever getString returns for an absent key.
     */
    public synchronized String getStringValue(String key)
    {
       return config.getString(key);
    }
}
