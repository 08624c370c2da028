package com.lorrovio.android.web;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;

import com.lorrovio.android.GeneralBrowserManager;
import com.lorrovio.android.MainActivity;

/**
 * The WebViewClient used by Tabbed WebViewFragments.  This intercepts
 * links inside an already loaded page and forwards them up to the General Browser Manager; links
 * to other sites open in the browser instead.
 */

public class GeneralBrowserWebViewClient extends BBWebViewClient {

    private WebViewFragment _webViewFragment;

    public GeneralBrowserWebViewClient(WebViewFragment webViewFragment, Activity parentActivity){
        super(parentActivity);
        _webViewFragment = webViewFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url){
        boolean rv = false;

        try{
            if(openOutsideLink(url)){
                rv = true;
            } else if(view.getUrl() != null){
                GeneralBrowserManager generalBrowserManager = MainActivity.getGeneralBrowserManager();
                // The fragment's container is passed on as a View when its parent is one.
                // Otherwise null is passed.
                ViewParent rootView = _webViewFragment.getView().getParent();
                View parent = null;
                if(rootView instanceof View)
                {
                    parent = (View)rootView;
                }
                generalBrowserManager.launch(url, parent);
                // This is true only after launch returns without throwing. Any exception, such as
                // a missing fragment view, leaves it false.
                rv = true;
            }
        } catch(Exception ex){
            // Let the WebView load the url itself if forwarding fails
        }

        return rv;
    }

}
