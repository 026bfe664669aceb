/*
 * Thin wrapper over one SharedPreferences file that reads boolean flags and hands back an editor
 * for writing them.
 */
package com.belvivia.arch.preference;

import android.content.SharedPreferences;

/**
 * Named flags kept in one SharedPreferences file.
 */
public class Preference {

    private final SharedPreferences preferences;

    /**
     * Package-private, so instances come only from PreferenceFactory.
     */
    Preference(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * False while the key is unset.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * Nothing is stored until apply() or commit() is called on the result.
     */
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        // Each call opens a new editor, so a second flag must be chained on the returned editor or
        // saved with its own apply.
        return preferences.edit().putBoolean(key, value);
    }

}
