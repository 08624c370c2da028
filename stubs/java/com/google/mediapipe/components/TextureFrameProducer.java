// Stand-in for MediaPipe's TextureFrameProducer (com.google.mediapipe:solution-core, not served by any registry here).
package com.google.mediapipe.components;

public interface TextureFrameProducer {
    void setConsumer(TextureFrameConsumer next);
}
