package com.lorrovio.android.web;

import android.app.Activity;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorrovio.android.classes.UrlProvider;

/**
 * Base client for hosted WebViews. It hands tel: and mailto: links to other apps and reports
 * finished pages to an optional handler.
 */
public class BBWebViewClient extends WebViewClient {

    protected Activity _activity;
    private onPageFinishedHandler _onPageFinishHandler;

    public interface onPageFinishedHandler{
        void handle(WebView webView, String url);
    }

    public BBWebViewClient(Activity activity){
        _activity = activity;
    }

    public void setOnPageFinishHandler(onPageFinishedHandler onPageFinishHandler){
        _onPageFinishHandler = onPageFinishHandler;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.d(WebViewFragment.class.toString(), "Error: " + errorCode + " Desc: " + description);
    }

    /**
     * Only logs the error. The handler is neither proceeded nor cancelled here.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Log.d(WebViewFragment.class.toString(), "SSL Error: " + error.toString());
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // The handler is optional, so nothing runs until setOnPageFinishHandler has been called.
        if(_onPageFinishHandler != null)
        {
            _onPageFinishHandler.handle(webView, url);
        }
    }

    /**
     * Returns true when the link was handed to a dialer, mail or browser intent, and false so the
     * WebView loads the app's own pages itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean rv = true;

        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            _activity.startActivity(intent);
        }

        else if (url.startsWith("mailto:")) {
            MailTo mt = MailTo.parse(url);

            Intent i = new Intent(Intent.ACTION_SEND);
            // EXTRA_EMAIL takes an array, so the single To value is wrapped. The CC value goes in
            // as the plain string returned by getCc.
            i.putExtra(Intent.EXTRA_EMAIL, new String[] {mt.getTo()});
            i.putExtra(Intent.EXTRA_TEXT , mt.getBody());
            i.putExtra(Intent.EXTRA_SUBJECT, mt.getSubject());
            i.putExtra(Intent.EXTRA_CC, mt.getCc());
            // This type limits the chooser to apps that handle email messages.
            i.setType("message/rfc822");
            _activity.startActivity(i);

        } else if (!openOutsideLink(url)) {
            rv = false;
        }
        return rv;
    }

    /**
     * A page of another site opens in the browser, so it never reaches the JavaScript bridge or
     * the API key that the app's own web views carry. Returns true when it did so.
     */
    protected boolean openOutsideLink(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null || host.equals(new UrlProvider(_activity).getDomain())) {
            return false;
        }
        _activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return true;
    }
}
