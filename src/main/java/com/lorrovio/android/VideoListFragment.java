/*
 * Shows the video list web page in a tab and passes page events on to native code. A video tap in
 * the page reaches onVideoPlay, which forwards the key to every attached IVideoPlayListener.
 * onCreating attaches the host activity when it implements that interface, as MainActivity does.
 * Contact picking works as in the emails tab: the picked contact's email is written into the
 * page's toAddresses field.
 */
package com.lorrovio.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.lorrovio.android.events.IVideoPlayListener;
import com.lorrovio.android.util.ContactsUtil;
import com.lorrovio.android.web.TabbedWebViewFragment;
import com.lorrovio.prod.android.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends TabbedWebViewFragment {
    /**
     * The request code of the contact picker. It only needs to be unique within this fragment.
     */
    private static final int PICK_CONTACT = 1;

    /**
     * Listeners are called in the order they were added, and a listener added twice is called
     * twice.
     */
    List<IVideoPlayListener> _videoPlayListeners = new ArrayList<IVideoPlayListener>();

    public void attachVideoPlayListener(IVideoPlayListener videoPlayListener) {
        _videoPlayListeners.add(videoPlayListener);
    }

    @Override
    protected void onCreating(){

        Activity activity = this.getActivity();

        // A host that does not implement IVideoPlayListener receives no play callbacks.
        if (activity instanceof IVideoPlayListener){
            this.attachVideoPlayListener((IVideoPlayListener) activity);
        }
    }

    @Override
    protected String getUrl() {
        return _urlProvider.getVideoListUrl();
    }

    @JavascriptInterface
    public void onVideoPlay(String videoKey) {
        // With no listeners attached, the tap is ignored.
        for (IVideoPlayListener videoPlayListener : _videoPlayListeners) {
            videoPlayListener.onPlay(videoKey);
        }
    }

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

                    // A missing email, or one of three characters or fewer, is dropped.
                    if (contactEmail != null && contactEmail.length() > 3) { // a@a.co
                        WebView view = (WebView) getView().findViewById(R.id.tab_fragment_webview);

                        // quote escapes the address into a string literal before it is placed in
                        // the script.
                        view.loadUrl("javascript:$('#toAddresses')[0].value = " + JSONObject.quote(contactEmail) + ";");
                    }
                }
                break;
        }
    }
}
