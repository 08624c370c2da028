// Stand-in for mobile-ffmpeg's MediaInformation (com.arthenica:mobile-ffmpeg, native, not served by any registry
// here): with no prober in this build, the duration (milliseconds) is never known.
package com.arthenica.mobileffmpeg;

public class MediaInformation {
    public Long getDuration() { return null; }
}
