// Stand-in for MediaPipe's AppTextureFrame (com.google.mediapipe:solution-core, not served by any registry here):
// a texture frame owned by the app, marked in use while a consumer holds it and waited on until released.
package com.google.mediapipe.framework;

public class AppTextureFrame implements TextureFrame {
    private final int textureName;
    private final int width;
    private final int height;
    private long timestamp;
    private boolean inUse;

    public AppTextureFrame(int textureName, int width, int height) {
        this.textureName = textureName;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getTextureName() { return textureName; }

    @Override
    public int getWidth() { return width; }

    @Override
    public int getHeight() { return height; }

    @Override
    public long getTimestamp() { return timestamp; }

    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

    public synchronized void setInUse() { inUse = true; }

    public synchronized void waitUntilReleased() throws InterruptedException {
        while (inUse) {
            wait();
        }
    }

    @Override
    public synchronized void release() {
        inUse = false;
        notifyAll();
    }
}
