// Stand-in for the FullStory session-recording SDK's instrumentation hooks (not served by any registry).
// Pass-through: each hook does what the plain Android call it replaces does, and records nothing.
package com.fullstory.instrumentation;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URLConnection;

import okhttp3.OkHttpClient;

public final class InstrumentInjector {
    private InstrumentInjector() {}

    public static int log_d(String tag, String msg) { return Log.d(tag, msg); }

    public static int log_e(String tag, String msg) { return Log.e(tag, msg); }

    public static int log_i(String tag, String msg) { return Log.i(tag, msg); }

    public static int log_v(String tag, String msg) { return Log.v(tag, msg); }

    public static Drawable Resources_getDrawable(Resources resources, int id) { return resources.getDrawable(id, null); }

    public static void okhttp_addNetworkInterceptor(OkHttpClient.Builder builder) {}

    public static void setWebViewClient(WebView webView, WebViewClient client) { webView.setWebViewClient(client); }

    public static void trackWebView(WebView webView) {}

    public static URLConnection urlconnection_wrapInstance(URLConnection connection) { return connection; }
}
