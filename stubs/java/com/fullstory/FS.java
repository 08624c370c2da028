// Stand-in for the FullStory session-recording SDK's API (not served by any registry).
// Pass-through: nothing is recorded or sent; there is never a session, so its URL is null.
package com.fullstory;

import android.util.Log;

import java.util.Map;

public final class FS {
    private FS() {}

    public enum LogLevel { LOG }

    public static void restart() {}

    public static void shutdown() {}

    /**
     * Always null; FullStory gives the current session's URL once recording has started.
     */
    public static String getCurrentSessionURL() { return null; }

    public static void identify(String uid) {}

    public static void setUserVars(Map<String, ?> userVars) {}

    public static void event(String name, Map<String, ?> properties) {}

    public static void log(LogLevel level, String message) { Log.d("FS", message); }
}
