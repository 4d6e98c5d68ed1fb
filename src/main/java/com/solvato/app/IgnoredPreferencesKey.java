package com.solvato.app;

/**
 * A preferences key that an export leaves out and keeps: its name, the type of its value (Byte,
 * Integer, Double, Boolean, Float, Long or String) and whether the value is an array of that type.
 */
public class IgnoredPreferencesKey {

    final String name;
    final Class type;
    final boolean isArray;

    public IgnoredPreferencesKey(String name, Class type, boolean isArray) {
        this.name = name;
        this.type = type;
        this.isArray = isArray;
    }
}
