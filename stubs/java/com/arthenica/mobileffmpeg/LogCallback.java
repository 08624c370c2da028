// Stand-in for mobile-ffmpeg's log callback (com.arthenica:mobile-ffmpeg, native, not served by any registry here).
package com.arthenica.mobileffmpeg;

public interface LogCallback {
    void apply(LogMessage message);
}
