/*
 * Web-view tab whose page address is the contacts URL from UrlProvider.
 */
package com.lorrovio.android;

import com.lorrovio.android.web.TabbedWebViewFragment;

public class ContactsFragment extends TabbedWebViewFragment {
    
    @Override
    protected String getUrl() {
        return _urlProvider.getContactsUrl();
    }
}
