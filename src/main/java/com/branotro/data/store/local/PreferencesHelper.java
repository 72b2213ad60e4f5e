/*
 * Reads and writes single values by key in the default SharedPreferences of the given context.
 * Each getter returns a fixed default for a missing key. Each writer uses apply(), so the
 * in-memory value changes at once and the disk write follows asynchronously.
 */
package com.branotro.data.store.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Inject;

/**
 * Small values that outlive the process, kept in the app's default SharedPreferences.
 */
public class PreferencesHelper {

    private final SharedPreferences preferences;

    /**
     * Dagger builds this through PreferencesHelper_Factory, passing the Context that its provider
     * yields.
     */
    @Inject
    public PreferencesHelper(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public long getLong(String key) {
        // A missing key reads as 0, so a stored 0 can't be told apart from an absent key.
        return preferences.getLong(key, 0);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as null.
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false, the same as a stored false.
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
