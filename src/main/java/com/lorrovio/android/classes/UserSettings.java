/*
 * Keeps the user's login state, debug flag, push registration id and last known version in the
 * "settings" file through SettingsManager. The keys for the API key, debug flag and email come
 * from string resources, and the other keys are constants. The camera and recording options are
 * read from the default shared preferences instead, which is a different file. Login checks depend
 * on the cached API key.
 */
package com.lorrovio.android.classes;

import android.content.Context;
import android.preference.PreferenceManager;

import com.lorrovio.prod.android.R;

public class UserSettings {

    public static final String KEY_RECORDING_OPTION = "record_or_select";
    public static final String KEY_CAMERA_RECORDING_OPTION = "camera_recording_options";

    /**
     * These values are compared with the integer parsed from the camera option, which is stored as
     * a string.
     */
    public class CameraRecordingOptions {
        public static final int Default = 0;
        public static final int HighestQuality = 1;
        public static final int DeviceSpecifiedCamera = 2;
    }

    public static final String KEY_LAST_KNOWN_VERSION = "lastknownversion";
    public static final String KEY_GCM_REG_ID = "gcmRegId";

    private String _apiKey;
    private boolean _debug;
    private String _email;
    private SettingsManager _settings;
    private Context _context;

    public UserSettings(Context context) {
        _context = context;
        _settings = new SettingsManager(context);
    }

    public String getApiKey() {
        // The key is cached after the first read that finds a value. A change made through another
        // instance is not seen here, but setApiKey updates this cache.
        if (_apiKey == null) {
            _apiKey = _settings.getString(_context.getString(R.string.api_key));
        }

        return _apiKey;
    }

    public void setApiKey(String apiKey) {
        _apiKey = apiKey;
        _settings.setString(_context.getString(R.string.api_key), apiKey);
    }

    public void clearApiKey() {
        // Storing null removes the key from the preferences, so isLoggedIn then returns false.
        setApiKey(null);
    }

    public boolean getDebug() {
        // The debug flag and the email are read again on every call, unlike the API key, so their
        // fields never serve as a cache.
        _debug = _settings.getBoolean(_context.getString(R.string.debug));
        return _debug;
    }

    public void setDebug(boolean debug) {
        _debug = debug;
        _settings.setBoolean(_context.getString(R.string.debug), debug);
    }

    public String getEmail() {
        _email = _settings.getString(_context.getString(R.string.email));
        return _email;
    }

    public void setEmail(String email) {
        _email = email;
        _settings.setString(_context.getString(R.string.email), email);
    }

    public void updateLoginState(String email, String apiKey){
        setEmail(email);
        setApiKey(apiKey);
    }

    /**
     * Clears both the email and the API key, so isLoggedIn returns false afterwards.
     */
    public void updateLogoutState(){
        setEmail(null);
        setApiKey(null);
    }

    public Boolean getUseFastestVideoQuality() {

        // When the option is unset, "0" is used, which means Default. A stored value that is not
        // an integer makes parseInt throw NumberFormatException.
        String cameraSettings = PreferenceManager.getDefaultSharedPreferences(_context).getString(KEY_CAMERA_RECORDING_OPTION, "0");

        // This is true only for option 0. For example, a stored "1" gives false.
        return Integer.parseInt(cameraSettings) == CameraRecordingOptions.Default;
    }

    public Boolean getUseDeviceSpecifiedCameraApp() {

        String cameraSettings = PreferenceManager.getDefaultSharedPreferences(_context).getString(KEY_CAMERA_RECORDING_OPTION, "0");

        return Integer.parseInt(cameraSettings) == CameraRecordingOptions.DeviceSpecifiedCamera;
    }

    public String getGcmRegId() {
        return _settings.getString(KEY_GCM_REG_ID);
    }

    public void setGcmRegId(String gcmRegId) {
        _settings.setString(KEY_GCM_REG_ID, gcmRegId);
    }

    public String getLastKnownVersion() {
        return _settings.getString(KEY_LAST_KNOWN_VERSION);
    }

    public void setLastKnownVersion(String version) {
        _settings.setString(KEY_LAST_KNOWN_VERSION, version);
    }

    public String getRecordingOption() {

        // When the user has chosen nothing, this returns "ASK".
        return PreferenceManager.getDefaultSharedPreferences(_context).getString(KEY_RECORDING_OPTION, "ASK");

    }

    public boolean isLoggedIn() {
        // The user counts as logged in exactly when an API key is stored or cached.
        return (getApiKey() != null);
    }
}
