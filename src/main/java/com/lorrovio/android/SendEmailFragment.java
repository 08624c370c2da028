/*
 * Shows the emails web page in a tab and lets its script pick a recipient from the device
 * contacts. The page calls onRequestContact, which opens the system contact picker.
 * onActivityResult then reads the chosen contact's email and writes it into the page's toAddresses
 * field.
 */
package com.lorrovio.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.lorrovio.android.util.ContactsUtil;
import com.lorrovio.android.web.TabbedWebViewFragment;
import com.lorrovio.prod.android.R;

import org.json.JSONObject;

public class SendEmailFragment extends TabbedWebViewFragment {
    /**
     * Request code for the contact picker, matched in onActivityResult.
     */
    private static final int PICK_CONTACT = 1;

    @Override
    protected String getUrl() {
        return _urlProvider.getEmailsUrl();
    }

    /**
     * Page script can call this once the object is exposed to the WebView as a JavaScript
     * interface.
     */
    @JavascriptInterface
    public void onRequestContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, PICK_CONTACT);
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        switch (reqCode) {
            case (PICK_CONTACT):
                if (resultCode == Activity.RESULT_OK) {
                    Activity activity = getActivity();
                    Uri contactUri = data.getData();
                    String contactEmail = ContactsUtil.getEmailFromContactUri(activity, contactUri);

                    // A missing email, or one of three characters or fewer, is dropped without any
                    // message.
                    if (contactEmail != null && contactEmail.length() > 3) { // a@a.co
                        WebView view = (WebView) getView().findViewById(R.id.tab_fragment_webview);

                        // JSONObject.quote wraps the address in a quoted and escaped string, so
                        // quotes or backslashes in it cannot break the injected script.
                        view.loadUrl("javascript:$('#toAddresses')[0].value = " + JSONObject.quote(contactEmail) + ";");
                    }
                }
                break;
        }
    }

}
