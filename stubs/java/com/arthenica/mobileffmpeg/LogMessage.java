// Stand-in for mobile-ffmpeg's log line (com.arthenica:mobile-ffmpeg, native, not served by any registry here).
package com.arthenica.mobileffmpeg;

/**
 * Holds only the text; mobile-ffmpeg's also carries a level and execution id.
 */
public class LogMessage {
    private final String text;

    public LogMessage(String text) {
        this.text = text;
    }

    public String getText() { return text; }
}
