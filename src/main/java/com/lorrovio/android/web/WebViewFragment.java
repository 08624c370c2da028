/*
 * Hosts a JavaScript-enabled WebView whose content page comes from each subclass's getUrl, loaded
 * by POST with the stored API key. onAttach must run first to read settings and build the
 * JavaScript handler, and onCreateView must run before navigate or sendJavascript, because only it
 * creates the WebView. Subclasses may swap the WebViewClient through createWebViewClient and run
 * setup in onCreating before the layout is inflated.
 */
package com.lorrovio.android.web;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.lorrovio.android.JavascriptHandler;
import com.lorrovio.android.classes.UrlProvider;
import com.lorrovio.android.classes.UserSettings;
import com.lorrovio.android.util.UrlUtil;
import com.lorrovio.prod.android.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.util.EncodingUtils;

/**
 * Used to create and host standard WebViews.
 */

public abstract class WebViewFragment extends Fragment{

    protected String _apiKey = null;
    protected UserSettings _settings;
    protected UrlProvider _urlProvider;
    private WebView _webView = null;
    private JavascriptHandler _javascriptHandler = null;

    /**
     * Does nothing before onCreateView; afterwards it drops back history and shows a blank page.
     */
    public void reset(){
        if(_webView != null){
            _webView.clearHistory();
            _webView.loadUrl("about:blank");
        }
    }

    @Override
    public void onAttach(Activity parentActivity){
        super.onAttach(parentActivity);
        _urlProvider = new UrlProvider(parentActivity);
        _settings = new UserSettings(parentActivity);
        // Read once per attach, so a key changed later is not picked up until the fragment is
        // attached again.
        _apiKey = _settings.getApiKey();
        _javascriptHandler = new JavascriptHandler(parentActivity);
    }
    protected void onCreating(){ }
    /**
     * The key and agent travel in the POST body rather than in the URL.
     */
    public void navigate() {
        Map<String, String> params = new HashMap<>();
        params.put("api_key", _apiKey);
        params.put("agent", "Android");

        String queryString = UrlUtil.createQueryParametersFromMap(params);

            try {
                // Exposes the handler to page scripts under the name BB_Android; registered before
                // the load so the new page can see it.
                _webView.addJavascriptInterface(_javascriptHandler, "BB_Android");
                String urlToLoad = getUrl();
                _webView.postUrl(urlToLoad, EncodingUtils.getBytes(queryString, "BASE64"));
                Log.d(getClass().toString(),"Redirecting to " + urlToLoad);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Bundle args = getArguments();
        if(args != null)
        {
            Toast.makeText(getActivity(), args.getString("IP"),Toast.LENGTH_SHORT).show();
        }
        onCreating();
        View rootView = inflater.inflate(R.layout.fragment_webview, container, false);

        _webView = (WebView)rootView.findViewById(R.id.tab_fragment_webview);
        _webView.requestFocus(View.FOCUS_DOWN);

        // The listener only requests focus on press and release, and returning false leaves the
        // touch for the WebView to handle as usual.
        _webView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                }
                return false;
            }
        });

        final Activity activity = getActivity();
        WebViewClient webViewClient = createWebViewClient();

        _webView.setWebViewClient(webViewClient);
        _webView.getSettings().setJavaScriptEnabled(true);
        _webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // WebChromeClient reports 0 to 100 while Activity.setProgress takes 0 to 10000, so
                // 50 becomes 5000.
                activity.setProgress(progress * 100);
            }});

        return rootView;

    }
    /**
     * Default client; subclasses override this to change link handling.
     */
    protected WebViewClient createWebViewClient(){
        return new BBWebViewClient(this.getActivity());
    }
    protected abstract String getUrl();

    public void sendJavascript(final String javascript){
        final Activity activity = getActivity();
        // Once the fragment is detached getActivity is null and the script is silently dropped.
        if(activity != null)
        {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // evaluateJavascript exists from KitKat on; the null callback discards any
                    // result, and older devices delegate to the JavaScript handler.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        _webView.evaluateJavascript(javascript, null);
                    }else {
                        _javascriptHandler.executeJavascript(javascript);
                    }

                }
            });
        }
    }

}
