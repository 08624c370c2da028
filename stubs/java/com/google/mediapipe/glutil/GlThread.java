// Stand-in for MediaPipe's GlThread (com.google.mediapipe:solution-core, not served by any registry here): a thread
// with its own Looper and Handler that runs prepareGl before its loop and releaseGl after it. No EGL context is
// made here, since there is no GL to make one on.
package com.google.mediapipe.glutil;

import android.os.Handler;
import android.os.Looper;

public class GlThread extends Thread {
    private Handler handler;
    private Looper looper;
    private boolean ready;

    public GlThread(Object parentContext) {}

    public Handler getHandler() { return handler; }

    public void prepareGl() {}

    public void releaseGl() {}

    public synchronized void waitUntilReady() throws InterruptedException {
        while (!ready) {
            wait();
        }
    }

    public boolean quitSafely() {
        if (looper == null) {
            return false;
        }
        looper.quitSafely();
        return true;
    }

    @Override
    public void run() {
        Looper.prepare();
        looper = Looper.myLooper();
        handler = new Handler(looper);
        prepareGl();
        synchronized (this) {
            ready = true;
            notifyAll();
        }
        Looper.loop();
        releaseGl();
    }
}
