// Stand-in for MediaPipe's TextureFrame (com.google.mediapipe:solution-core, not served by any registry here):
// a GL texture with its size and timestamp, released by its consumer.
package com.google.mediapipe.framework;

public interface TextureFrame {
    int getTextureName();

    int getWidth();

    int getHeight();

    long getTimestamp();

    void release();
}
