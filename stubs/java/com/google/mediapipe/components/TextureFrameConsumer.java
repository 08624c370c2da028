// Stand-in for MediaPipe's TextureFrameConsumer (com.google.mediapipe:solution-core, not served by any registry here).
package com.google.mediapipe.components;

import com.google.mediapipe.framework.TextureFrame;

public interface TextureFrameConsumer {
    void onNewFrame(TextureFrame frame);
}
