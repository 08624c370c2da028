/*
 * Sets up process-wide state when the app starts. It maps the system typeface families to one
 * bundled font file. It starts a single upload worker thread. It then sends a start-up log entry
 * that describes the device and the app build. The upload thread sits in a public static field so
 * any code can reach it, and onTerminate stops it. Web content debugging is switched on only for
 * debuggable builds on API 19 or later.
 */
package com.lorrovio.android.core;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.webkit.WebView;

import com.lorrovio.android.logging.BBLogger;
import com.lorrovio.android.upload.FileUploadThread;
import com.lorrovio.android.util.FontsUtil;

public class BBApplication extends Application {
    private BBLogger mLog;
    public static FileUploadThread UploadThread;

    @Override
    public void onCreate() {
        super.onCreate();
        // All four family names point at the same font file, so text uses it whichever family a
        // view asks for.
        FontsUtil.setDefaultFont(this, "DEFAULT", "fonts/Avenir.ttc");
        FontsUtil.setDefaultFont(this, "MONOSPACE", "fonts/Avenir.ttc");
        FontsUtil.setDefaultFont(this, "SERIF", "fonts/Avenir.ttc");
        FontsUtil.setDefaultFont(this, "SANS_SERIF", "fonts/Avenir.ttc");

        //initialize the uploader thread
        UploadThread = new FileUploadThread(this);
        UploadThread.start();

        mLog = new BBLogger(this, BBApplication.class.getName());
        // The logger must exist before this call; at its INFO threshold the entry also starts a
        // remote send.
        mLog.logInfo("app start info", getAppInstanceInfo());

        // enable debugging on webviews if we are in debug mode
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)))
            WebView.setWebContentsDebuggingEnabled(true);
    }

    @Override
    public void onTerminate() {
        UploadThread.quit(); //TODO: see if need to call this from somewhere else instead
        super.onTerminate();
    }

    /**
     * Builds a CRLF-separated, column-aligned block of device maker, model, OS release and the
     * fixed app version number.
     */
    private String getAppInstanceInfo() {
        String deviceInfo;
        deviceInfo = "Manufacturer:    " + Build.MANUFACTURER + "\r\n" +
                     "Model:           " + Build.MODEL + "\r\n" +
                     "Android Version: " + Build.VERSION.RELEASE + "\r\n" +
                     "App Version:     " + 1172;
        return deviceInfo;
    }
}
