// Stand-in for mobile-ffmpeg's Config (com.arthenica:mobile-ffmpeg, native, not served by any registry here): holds
// the log callback that FFmpeg and FFprobe report through.
package com.arthenica.mobileffmpeg;

public final class Config {
    private static LogCallback logCallback;

    private Config() {}

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    static void log(String text) {
        LogCallback callback = logCallback;
        if (callback != null) {
            callback.apply(new LogMessage(text));
        }
    }
}
