/*
 * Typed reads and writes over the shared preferences file named "settings". One editor is made in
 * the constructor and reused by every setter. Each setter calls apply right after its put, so the
 * value is visible to reads at once and is written to disk in the background.
 */
package com.lorrovio.android.classes;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsManager {
    private SharedPreferences _preferences;
    private SharedPreferences.Editor _editor;

    public SettingsManager(Context context) {
        _preferences = context.getSharedPreferences("settings", Context.MODE_MULTI_PROCESS);
        _editor = _preferences.edit();
    }

    public String getString(String key) {
        // A missing key returns null here.
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return _preferences.getString(key, defValue);
    }

    public int getInt(String key, int index) {
        return _preferences.getInt(key, index);
    }

    public void setInt(String key, int value) {
        _editor.putInt(key, value);
        _editor.apply();
    }

    public void setString(String key, String value) {
        _editor.putString(key, value);
        _editor.apply();
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return _preferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, Boolean defaultValue) {
        return _preferences.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        _editor.putBoolean(key, value);
        _editor.apply();
    }
}
