// Stand-in for mobile-ffmpeg's FFprobe (com.arthenica:mobile-ffmpeg, native, not served by any registry here).
// There is no prober in this build: execute reports that through the log callback and returns a failure code, and
// getMediaInformation gives an information object with no duration known.
package com.arthenica.mobileffmpeg;

public final class FFprobe {
    private FFprobe() {}

    public static int execute(String[] arguments) {
        Config.log("ffprobe " + String.join(" ", arguments) + ": no ffprobe in this build");
        return 1;
    }

    public static MediaInformation getMediaInformation(String path) {
        Config.log("ffprobe " + path + ": no ffprobe in this build");
        return new MediaInformation();
    }
}
