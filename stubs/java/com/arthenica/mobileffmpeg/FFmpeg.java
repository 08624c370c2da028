// Stand-in for mobile-ffmpeg's FFmpeg runner (com.arthenica:mobile-ffmpeg, native, not served by any registry
// here). There is no encoder in this build: execute reports that through the log callback and returns a failure
// code, as a failed command does; cancel has nothing running to stop.
package com.arthenica.mobileffmpeg;

public final class FFmpeg {
    private FFmpeg() {}

    /**
     * Always returns 1 and runs nothing; mobile-ffmpeg runs the command and returns its code, 0 on
     * success.
     */
    public static int execute(String[] arguments) {
        Config.log("ffmpeg " + String.join(" ", arguments) + ": no ffmpeg in this build");
        return 1;
    }

    public static void cancel() {}
}
