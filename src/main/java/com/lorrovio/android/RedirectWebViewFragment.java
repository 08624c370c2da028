/*
 * A web view fragment that shows whatever URL was last passed to setUrl; getUrl returns null until
 * then.
 */
package com.lorrovio.android;

import com.lorrovio.android.web.WebViewFragment;

public class RedirectWebViewFragment extends WebViewFragment {

    private String _url;

    public void setUrl(String url) {
        _url = url;
    }

    @Override
    protected String getUrl() {
        return _url;
    }
}
