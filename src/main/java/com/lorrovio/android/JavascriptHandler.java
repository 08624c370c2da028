/*
 * Bridges JavaScript in a web view to the native app: the page calls the @JavascriptInterface
 * methods to show toasts, start quick sends, share links, open or close the in-app browser and
 * play videos. Native code queues script with executeJavascript, and the page pulls it as one
 * javascript: string through getPendingCommands, with LOCK guarding the shared buffer between
 * those threads. Bridge calls arrive off the UI thread, so the methods that touch views post their
 * work with runOnUiThread. Several methods act only when the host activity is a MainActivity.
 */
package com.lorrovio.android;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.lorrovio.android.camera.CameraUtil;
import com.lorrovio.android.classes.NavigationManager;
import com.lorrovio.android.classes.UrlProvider;
import com.lorrovio.android.util.HttpDownloadUtil;
import com.lorrovio.android.util.tasks.SearchContactsTask;
import com.lorrovio.prod.android.R;

import java.io.File;
import java.io.IOException;

public class JavascriptHandler {
    private Activity _activity;
    private final Object LOCK = new Object();
    /**
     * Script statements queued for the page, each ending with a semicolon; getPendingCommands
     * empties it.
     */
    private StringBuilder pendingCommands;

    public JavascriptHandler(Activity activity){
        _activity = activity;
        pendingCommands = new StringBuilder();
    }

    public void executeJavascript(String javascript) {
        synchronized (LOCK) {
            // Example: queuing "a()" and then "b()" leaves "a();b();" in the buffer.
            pendingCommands.append(javascript).append(';');
        }
    }

    public void onSendTweet(String tweetThisMessage, String tweetUrl) {
    }


    // ==================================================
    // Callable Methods from Web View (Javascript)
    // ==================================================

    @JavascriptInterface
    public void alert(String str){
        Toast.makeText(_activity, str, Toast.LENGTH_LONG).show();
    }

    @JavascriptInterface
    public void closedActionSheet(){
        if(_activity instanceof MainActivity){
            MainActivity mainActivity = (MainActivity)_activity;
            mainActivity.closedActionSheet();
        }
    }

    @JavascriptInterface
    public void openedActionSheet(){
        if(_activity instanceof MainActivity){
            MainActivity mainActivity = (MainActivity)_activity;
            mainActivity.openedActionSheet();
        }
    }

    @JavascriptInterface
    public void onInitiateQuickSendForContact(final String emailAddress) {
        if(_activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) _activity;
            CameraUtil.selectOrRecordVideo(mainActivity, emailAddress);
        }
    }

    @JavascriptInterface
    public void onInitiateQuickSendForVideo(final String videoId) {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NavigationManager.navigateToQuickSendWithVideo(_activity, videoId);
            }
        });
    }

    @JavascriptInterface
    public void onInitiateQuickSendForEmail(final String emailId) {
        NavigationManager.navigateToEmailSend(_activity, emailId);
    }

    /**
     * Shares through the activity recorded in ApplicationState rather than the one this handler
     * holds, so a state must have been set before the page calls this.
     */
    @JavascriptInterface
    public void onSendMessage(final String videoShortUrl) {
        ApplicationState applicationState = ApplicationState.getCurrentState();
        Activity activity = applicationState.getActivity();

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, videoShortUrl);
        intent.setType("text/plain");

        activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.title_chooser_share)));
    }

    @JavascriptInterface
    public void onSendMessageWithThumbnail(final String videoShortUrl, final String thumbnailUrl) {
        // An empty thumbnail URL shares the link as plain text; otherwise the full-size image is
        // downloaded first.
        if(thumbnailUrl.length() > 0) {
            // Example: ".../thumb.jpg" becomes ".../thumb_orig.jpg"; every ".jpg" in the URL is
            // replaced.
            final String originalThumbnailUrl = thumbnailUrl.replace(".jpg", "_orig.jpg");
            try {

                // The download runs on the calling bridge thread and is given the app's external
                // "images" directory as its target.
                String imagePath = HttpDownloadUtil.downloadFile(originalThumbnailUrl, _activity.getExternalFilesDir("images").getAbsolutePath());
                File thumbnailImgFile = new File(imagePath);

                MediaScannerConnection.OnScanCompletedListener scanCompletedListener = new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        startShareActivity(videoShortUrl, uri);
                    }
                };

                // Scanning the saved file yields a content URI, and the share chooser opens only
                // from the scan callback.
                MediaScannerConnection.scanFile(_activity, new String[]{thumbnailImgFile.getAbsolutePath()}, null, scanCompletedListener);

            } catch (IOException e) {
                Log.d("ImageManager", "Error: " + e);
            }
        }else{
            startShareActivity(videoShortUrl, null);
        }
    }
 
    private void startShareActivity(String videoShortUrl, Uri thumbnailUri) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, videoShortUrl);

        // With an image, the intent carries it as a JPEG stream and grants the receiving app read
        // access to its URI; without one, it is plain text.
        if(thumbnailUri != null) {
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_STREAM, thumbnailUri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }else{
            shareIntent.setType("text/plain");
        }

        _activity.startActivity(Intent.createChooser(shareIntent, _activity.getResources().getString(R.string.title_chooser_share)));
    }
    
    @JavascriptInterface
    public void openGeneralWebBrowser(final String trackUrl) {
        if(_activity != null && _activity instanceof MainActivity) {
          _activity.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                  // The view for the current section is hidden while the browser panel shows; this
                  // needs ApplicationState to be set.
                  ApplicationContexts applicationContext = ApplicationState.getCurrentState().getCurrentContext();
                  int containerResourceId = MainActivity.getViewIdByApplicationContext(applicationContext);
                  MainActivity.getGeneralBrowserManager().launch(trackUrl, _activity.findViewById(containerResourceId));
              }
          });
        }
    }

    @JavascriptInterface
    public void closeGeneralWebBrowser() {
        ApplicationState applicationState = ApplicationState.getCurrentState();
        Activity activity = applicationState.getActivity();
        // Finishes the recorded activity, then calls navigateToMainScreen with the tab name for
        // its section; NewRecording and NotSet navigate nowhere.
        activity.finish();

        ApplicationContexts applicationContext = applicationState.getCurrentContext();

        if(applicationContext == ApplicationContexts.Videos){
            NavigationManager.navigateToMainScreen(activity, "Videos");
        }else if(applicationContext == ApplicationContexts.Contacts) {
            // The Contacts section's tab is named "Relationships".
            NavigationManager.navigateToMainScreen(activity, "Relationships");
        }else if(applicationContext == ApplicationContexts.Emails) {
            NavigationManager.navigateToMainScreen(activity, "Emails");
        }else if(applicationContext == ApplicationContexts.Settings) {
            NavigationManager.navigateToMainScreen(activity, "Settings");
        }
    }

    @JavascriptInterface
    public void onRequestAllContacts() {
        //Not implemented
    }

    @JavascriptInterface
    public void onSetMobilePageTitle(final String newTitle) {
        final String title = newTitle.toString();
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _activity.getWindow().setTitle(title.toString());
            }
        });

    }   
    
    @JavascriptInterface
    public void onSearchContacts(String searchTerm) {
    	// Each call starts a new SearchContactsTask with the search term as its only argument.
    	SearchContactsTask task = new SearchContactsTask(_activity);
    	task.execute(searchTerm);
    }

    
    @JavascriptInterface
    public void onVideoPlay(String videoCode) {        
        if(_activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) _activity;

            UrlProvider urlProvider = new UrlProvider((_activity));
            // UrlProvider turns the video code into a play URL, which is handed to MainActivity as
            // a URI.
            String videoPlayUrl = urlProvider.getVideoPlayUrl(videoCode);
            Uri videoPlayUri = Uri.parse(videoPlayUrl);
            mainActivity.viewVideoFromURL(videoPlayUri);
        }
    }

    @JavascriptInterface
    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    @JavascriptInterface
    public String getPendingCommands() {
        synchronized (LOCK) {
            String commandsToExecute = pendingCommands.toString();
            // An empty buffer returns the empty string and is left as it is.
            if (commandsToExecute.length() > 0) {
                // Example: "a();b();" is returned as "javascript: a();b();"; a batch that already
                // starts with the prefix is returned unchanged.
                if(!commandsToExecute.startsWith("javascript:")){
                    commandsToExecute = "javascript: " + commandsToExecute;
                }

                // Clearing inside the lock means each queued statement is handed out exactly once.
                pendingCommands.setLength(0);
            }

            return commandsToExecute;
        }
    }
}
