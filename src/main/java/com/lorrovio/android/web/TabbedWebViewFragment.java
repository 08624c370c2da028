/*
 * Makes tabbed web fragments route in-page links through GeneralBrowserWebViewClient.
 */
package com.lorrovio.android.web;

import android.webkit.WebViewClient;

public abstract class TabbedWebViewFragment extends WebViewFragment {
    @Override
    protected WebViewClient createWebViewClient(){
        return new GeneralBrowserWebViewClient(this, getActivity());
    }

}
