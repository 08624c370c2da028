/*
 * Hosts the app's main tabbed screen, with Relationships, Videos, Record, Emails and Settings
 * tabs. In _tabStates, each tab tag maps to a list of per-container states, and changeTab applies
 * that list to show one container, swap tab icons and load web content on first view. onCreate
 * builds the tabs, then routes a launching intent to a tab, a contact page in the redirect
 * browser, or the video recorder. Recorded or picked videos come back through onActivityResult,
 * are queued for upload under a fresh id and handed to quick send. Back presses unwind, in order,
 * the redirect browser, an open action sheet, web view history, then the home screen.
 */
package com.lorrovio.android;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.lorrovio.android.Notifications.BBNotificationsHelper;
import com.lorrovio.android.camera.CameraActions;
import com.lorrovio.android.camera.CameraActivity;
import com.lorrovio.android.camera.CameraUtil;
import com.lorrovio.android.classes.AppTabState;
import com.lorrovio.android.classes.NavigationManager;
import com.lorrovio.android.classes.TabBuilder;
import com.lorrovio.android.classes.UserSettings;
import com.lorrovio.android.core.BBApplication;
import com.lorrovio.android.events.IVideoPlayListener;
import com.lorrovio.android.events.RecordButtonListener;
import com.lorrovio.android.util.DebugUtil;
import com.lorrovio.android.util.DialogUtil;
import com.lorrovio.android.util.NetworkUtil;
import com.lorrovio.android.web.WebViewFragment;
import com.lorrovio.prod.android.R;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Implements IVideoPlayListener so VideoListFragment can attach this activity and forward video
 * taps from the page to onPlay.
 */
public class MainActivity extends BBActionBarActivity implements IVideoPlayListener {

    /**
     * Intent extra naming the tab tag to select at launch; read in onCreate.
     */
    public final static String CURRENT_TAB_TAG_KEY = "CURRENT_TAB_TAG";
    public final static String TAG = MainActivity.class.toString();

    /**
     * Keyed by the tags Relationships, Videos, Emails and Settings. Each list holds one entry per
     * content container, in the same order, and exactly one entry per list is active and VISIBLE
     * while the rest are GONE.
     */
    private final HashMap<String, ArrayList<AppTabState>> _tabStates = new HashMap<String, ArrayList<AppTabState>>();

    /**
     * Static so the tab tag saved in onSaveInstanceState outlives this activity instance; onCreate
     * reselects it when the launching intent names no tab.
     */
    public static String CurrentTab = null;

    public Context applicationContext;

    public GoogleCloudMessaging gcm;
    public String googleCloudMessagingRegId;
    private TabHost _tabHost;
    private TabWidget _tabWidget;
    /**
     * Recipient passed to quick send once a video comes back; it stays empty unless
     * setContactEmailAddress ran first.
     */
    private String _contactEmailAddress = "";
    /**
     * Set and cleared only by openedActionSheet and closedActionSheet. While it is true, back
     * presses and tab changes ask the page to close its sheet.
     */
    private boolean _actionSheetOpen = false;
    /**
     * Static so other classes can reach it through getGeneralBrowserManager; each onCreate
     * replaces it with one bound to the new activity.
     */
    private static GeneralBrowserManager generalBrowserManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The debug flag is stored before any other setup, taken from whether the app is
        // debuggable.
        final UserSettings settings = new UserSettings(this);
        settings.setDebug(DebugUtil.isDebuggable(this));

        // Window features must be requested before any content is added, so this call precedes
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);

        // This sets up the views / fragments / layouts etc.
        setContentView(R.layout.activity_main);

        // Setup tabs and all relative objects
        prepareAppTabs();

        applicationContext = getApplicationContext();

        generalBrowserManager = new GeneralBrowserManager(this,
                R.id.redirectContainer,
                R.id.redirectFragment);

        // Deal with notifications
        Intent intentFromNotification = getIntent();
        if (intentFromNotification != null) {
            // An explicit tab in the intent wins over the tab saved in CurrentTab; an empty string
            // counts as absent.
            String tabToShow = intentFromNotification.getStringExtra(CURRENT_TAB_TAG_KEY);
            if (tabToShow != null && !tabToShow.isEmpty()) {
                _tabHost.setCurrentTabByTag(tabToShow);
            } else {
                if (CurrentTab != null) {
                    _tabHost.setCurrentTabByTag(CurrentTab);
                }
            }

            // Any non-null action, a launcher's included, cancels the notification whose id is in
            // the extras, or a fixed default id when that extra is missing.
            String action = intentFromNotification.getAction();
            if (action != null) {
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                Integer notificationId = intentFromNotification.getIntExtra("notificationId", 42);
                mNotificationManager.cancel(notificationId);

                if (action.equals("ViewContact")) {
                    Log.i(TAG, "View Contact Intent");
                    // The contact page opens over the Relationships tab's container, so that tab
                    // is selected first.
                    _tabHost.setCurrentTabByTag("Relationships");
                    String contactId = intentFromNotification.getStringExtra("contactId");
                    String contactUrl = _urlProvider.getContactDetail(contactId);

                    Log.i(TAG, "Showing contact at url: " + contactUrl);
                    getGeneralBrowserManager().launch(contactUrl, findViewById(R.id.contactsContainer));
                }

                if (action.equals("VideoReply")) {
                    Log.i(TAG, "Video Reply Intent");
                    // The contactId extra is kept as the quick-send recipient, which
                    // onActivityResult uses once the recording returns.
                    setContactEmailAddress(intentFromNotification.getStringExtra("contactId"));
                    CameraUtil.launchVideoRecorder(this);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // Check if there is a network connection available
        super.onResume();

        // Push registration and uploads start only with a good connection; otherwise just an error
        // dialog is shown, and the check repeats on the next resume.
        if (!NetworkUtil.hasGoodConnection(this)) {
            DialogUtil.showErrorDialog(this, R.string.dialog_title_error_network, R.string.dialog_message_error_badNetworkConnection);
        } else {
            BBNotificationsHelper.initializeGcmNotifications(this);

            BBApplication.UploadThread.sendStartFileUploadManagerMessage();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outStates) {
        // The tag goes into the static field, so onCreate can restore the tab without reading the
        // Bundle.
        CurrentTab = _tabHost.getCurrentTabTag();
        super.onSaveInstanceState(outStates);
    }

    @Override
    public void onPlay(String videoKey) {
        // Turns the key sent by the page into a play URL and hands it to an external viewer.
        String viewVideoUrl = _urlProvider.getVideoPlayUrl(videoKey);
        viewVideoFromURL(Uri.parse(viewVideoUrl));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CameraActions.Record:
                case CameraActions.Gallery:
                    // A fresh random id names the upload and is also given to quick send, so the
                    // email and the queued upload refer to the same video. The retake count
                    // defaults to 0 when the result lacks that extra.
                    String videoGuid = UUID.randomUUID().toString();
                    BBApplication.UploadThread.sendUploadMessage(
                            videoGuid,
                            data.getData().toString(),
                            data.getStringExtra("resultThumbnailFilename"),
                            data.getIntExtra(CameraActivity.RESULT_NUM_RETAKES, 0)
                    );
                    // proceed to send an email with this video id
                    NavigationManager.navigateToQuickSend(this, _contactEmailAddress, videoGuid);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Priority order: a visible redirect browser closes first, then an open action sheet, then
        // web history; only after that does the app leave for the home screen.
        if (generalBrowserManager.isVisible()) {
            TabHost tabHost = (TabHost) findViewById(R.id.tabHost);
            String currentTabTag = tabHost.getCurrentTabTag();

            ArrayList<AppTabState> appTabStates = _tabStates.get(currentTabTag);
            // Only the first active state of the current tab counts, and its container is the one
            // the redirect browser is closed from.
            for (AppTabState tabState : appTabStates) {
                if (!tabState.isActive) {
                    continue;
                }
                View containerViewToClose = findViewById(tabState.containerId);
                generalBrowserManager.close(containerViewToClose);
                break;
            }

        } else if (_actionSheetOpen) {
            // This does not clear _actionSheetOpen; only closedActionSheet does.
            sendCloseActionSheetCommand();
        } else {
            WebView currentTabWebView = getWebView();

            // Going back needs a web view that is on screen and has history; otherwise back falls
            // through to the home screen.
            if (currentTabWebView != null
                    && currentTabWebView.isShown()
                    && currentTabWebView.canGoBack()) {
                currentTabWebView.goBack();
            } else {
                // go to the home screen if at top level
                Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                homeIntent.addCategory(Intent.CATEGORY_HOME);
                // Starting the home screen sends the app to the background instead of finishing
                // this activity, so its tabs and loaded pages are kept.
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(homeIntent);
            }
        }
    }

    /**
     * Order matters: tab states, the change listener and _tabWidget must all exist before the
     * first addTab, because adding the first tab selects it and so runs changeTab for
     * Relationships.
     */
    private void prepareAppTabs() {
        _tabHost = (TabHost) findViewById(R.id.tabHost);

        initializeTabStates();

        initializeTabHost();

        _tabWidget = _tabHost.getTabWidget();
        // Hiding the dividers between the tabs
        _tabWidget.setDividerDrawable(null);

        // People
        TabHost.TabSpec peopleTabSpec = TabBuilder.buildTab(this, _tabHost, "Relationships", R.layout.tab, R.drawable.contacts, R.id.contactsContainer);
        // Tabs are added in this order, giving widget indexes 0 Relationships, 1 Videos, 2 Record,
        // 3 Emails and 4 Settings; the tabIndex values in initializeTabStates depend on this
        // order.
        _tabHost.addTab(peopleTabSpec);
        // Videos
        TabHost.TabSpec videosTabSpec = TabBuilder.buildTab(this, _tabHost, "Videos", R.layout.tab, R.drawable.video, R.id.videosContainer);
        _tabHost.addTab(videosTabSpec);

        // Record
        View recordTabView = LayoutInflater.from(this).inflate(R.layout.tab_record, null);
        ImageButton recordButton = (ImageButton) recordTabView.findViewById(R.id.recordButton);
        recordButton.setOnClickListener(new RecordButtonListener(this, this.getFragmentManager()));
        // The Record tab's indicator is its own inflated view, whose button carries the record
        // click listener.
        TabHost.TabSpec recordTabSpec = TabBuilder.buildTab(_tabHost, "Record", recordTabView, R.id.recordContainer);
        _tabHost.addTab(recordTabSpec);

        // Emails
        TabHost.TabSpec emailsTabSpec = TabBuilder.buildTab(this, _tabHost, "Emails", R.layout.tab, R.drawable.email, R.id.emailsContainer);
        _tabHost.addTab(emailsTabSpec);
        // Settings
        TabHost.TabSpec settingsTabSpec = TabBuilder.buildTab(this, _tabHost, "Settings", R.layout.tab, R.drawable.cog, R.id.settingsContainer);
        _tabHost.addTab(settingsTabSpec);
    }

    private void initializeTabHost() {
        _tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabTag) {
                // Any tab switch first asks the page to close an open action sheet.
                if (_actionSheetOpen) {
                    sendCloseActionSheetCommand();
                }
                changeTab(tabTag);
            }
        });
        // setup() is needed before adding tabs to a TabHost that is found by id rather than hosted
        // by a TabActivity.
        _tabHost.setup();
    }

    /**
     * Every tab gets the same four entries, differing only in which one is VISIBLE and active.
     * tabIndex skips 2 because index 2 is the Record tab.
     */
    private void initializeTabStates() {
        // Relationships
        ArrayList<AppTabState> relationshipsTabStates = new ArrayList<AppTabState>();
        relationshipsTabStates.add(
                new AppTabState(FragmentType.CONTACTS_WEBFRAGMENT, 0, R.id.contactsContainer, R.id.contactsFragment, R.id.tabIcon, R.drawable.ic_action_people, R.drawable.ic_action_people_selected, View.VISIBLE, true)
        );
        relationshipsTabStates.add(
                new AppTabState(FragmentType.VIDEOS_WEBFRAGMENT, 1, R.id.videosContainer, R.id.videoListFragment, R.id.tabIcon, R.drawable.ic_action_film, R.drawable.ic_action_film_selected, View.GONE, false)
        );
        relationshipsTabStates.add(
                new AppTabState(FragmentType.EMAILS_WEBFRAGMENT, 3, R.id.emailsContainer, R.id.sendEmailFragment, R.id.tabIcon, R.drawable.ic_action_email, R.drawable.ic_action_email_selected, View.GONE, false)
        );
        relationshipsTabStates.add(
                new AppTabState(FragmentType.SETTINGS_WEBFRAGMENT, 4, R.id.settingsContainer, R.id.settingsFragment, R.id.tabIcon, R.drawable.ic_action_settings, R.drawable.ic_action_settings_selected, View.GONE, false)
        );
        _tabStates.put("Relationships", relationshipsTabStates);

        // Videos
        ArrayList<AppTabState> videosTabStates = new ArrayList<AppTabState>();
        videosTabStates.add(
                new AppTabState(FragmentType.CONTACTS_WEBFRAGMENT, 0, R.id.contactsContainer, R.id.contactsFragment, R.id.tabIcon, R.drawable.ic_action_people, R.drawable.ic_action_people_selected, View.GONE, false)
        );
        videosTabStates.add(
                new AppTabState(FragmentType.VIDEOS_WEBFRAGMENT, 1, R.id.videosContainer, R.id.videoListFragment, R.id.tabIcon, R.drawable.ic_action_film, R.drawable.ic_action_film_selected, View.VISIBLE, true)
        );
        videosTabStates.add(
                new AppTabState(FragmentType.EMAILS_WEBFRAGMENT, 3, R.id.emailsContainer, R.id.sendEmailFragment, R.id.tabIcon, R.drawable.ic_action_email, R.drawable.ic_action_email_selected, View.GONE, false)
        );
        videosTabStates.add(
                new AppTabState(FragmentType.SETTINGS_WEBFRAGMENT, 4, R.id.settingsContainer, R.id.settingsFragment, R.id.tabIcon, R.drawable.ic_action_settings, R.drawable.ic_action_settings_selected, View.GONE, false)
        );
        _tabStates.put("Videos", videosTabStates);

        // Emails
        ArrayList<AppTabState> emailsTabStates = new ArrayList<AppTabState>();
        emailsTabStates.add(
                new AppTabState(FragmentType.CONTACTS_WEBFRAGMENT, 0, R.id.contactsContainer, R.id.contactsFragment, R.id.tabIcon, R.drawable.ic_action_people, R.drawable.ic_action_people_selected, View.GONE, false)
        );
        emailsTabStates.add(
                new AppTabState(FragmentType.VIDEOS_WEBFRAGMENT, 1, R.id.videosContainer, R.id.videoListFragment, R.id.tabIcon, R.drawable.ic_action_film, R.drawable.ic_action_film_selected, View.GONE, false)
        );
        emailsTabStates.add(
                new AppTabState(FragmentType.EMAILS_WEBFRAGMENT, 3, R.id.emailsContainer, R.id.sendEmailFragment, R.id.tabIcon, R.drawable.ic_action_email, R.drawable.ic_action_email_selected, View.VISIBLE, true)
        );
        emailsTabStates.add(
                new AppTabState(FragmentType.SETTINGS_WEBFRAGMENT, 4, R.id.settingsContainer, R.id.settingsFragment, R.id.tabIcon, R.drawable.ic_action_settings, R.drawable.ic_action_settings_selected, View.GONE, false)
        );
        _tabStates.put("Emails", emailsTabStates);

        // Settings
        ArrayList<AppTabState> settingsTabStates = new ArrayList<AppTabState>();
        settingsTabStates.add(
                new AppTabState(FragmentType.CONTACTS_WEBFRAGMENT, 0, R.id.contactsContainer, R.id.contactsFragment, R.id.tabIcon, R.drawable.ic_action_people, R.drawable.ic_action_people_selected, View.GONE, false)
        );
        settingsTabStates.add(
                new AppTabState(FragmentType.VIDEOS_WEBFRAGMENT, 1, R.id.videosContainer, R.id.videoListFragment, R.id.tabIcon, R.drawable.ic_action_film, R.drawable.ic_action_film_selected, View.GONE, false)
        );
        settingsTabStates.add(
                new AppTabState(FragmentType.EMAILS_WEBFRAGMENT, 3, R.id.emailsContainer, R.id.sendEmailFragment, R.id.tabIcon, R.drawable.ic_action_email, R.drawable.ic_action_email_selected, View.GONE, false)
        );
        settingsTabStates.add(
                new AppTabState(FragmentType.SETTINGS_WEBFRAGMENT, 4, R.id.settingsContainer, R.id.settingsFragment, R.id.tabIcon, R.drawable.ic_action_settings, R.drawable.ic_action_settings_selected, View.VISIBLE, true)
        );
        _tabStates.put("Settings", settingsTabStates);
    }

    /**
     * For each entry of tabTag's list, sets its container's visibility and tab icon; only the
     * active entry gets the selected icon, the action bar title and the stored current tab.
     * Example: changeTab("Videos") shows videosContainer, hides the other three containers and
     * switches the film icon at index 1 to its selected form.
     */
    public void changeTab(String tabTag) {
        ArrayList<AppTabState> tabStates = _tabStates.get(tabTag);

        for (AppTabState tabState : tabStates) {
            int iconResourceId = tabState.normalIconId;
            // Make fragment / view active and correct images
            View shownFragment = findViewById(tabState.containerId);
            shownFragment.setVisibility(tabState.visibility);

            // Close the redirect browser if visible
            String previousTabName = ApplicationState.getCurrentTabName();
            // Moving to a different tab closes a visible redirect browser; reselecting the same
            // tab keeps it open.
            if (previousTabName != null && !previousTabName.equals(tabTag)) {
                GeneralBrowserManager gbm = getGeneralBrowserManager();
                if (gbm.isVisible()) {
                    gbm.close(null);
                }
            }

            if (tabState.isActive) {
                // loadedWebContent lives on the stored state object, so each tab's page loads only
                // the first time that tab becomes active; the Settings tab skips this load.
                if (!tabTag.equals("Settings") && !tabState.loadedWebContent) {
                    // load the site content the first time the tab is shown
                    if (tabState.fragmentType == FragmentType.CONTACTS_WEBFRAGMENT
                            || tabState.fragmentType == FragmentType.VIDEOS_WEBFRAGMENT
                            || tabState.fragmentType == FragmentType.EMAILS_WEBFRAGMENT
                            || tabState.fragmentType == FragmentType.SETTINGS_WEBFRAGMENT) {

                        WebViewFragment fragment = (WebViewFragment)getFragmentManager().findFragmentById(tabState.fragmentId);
                        fragment.navigate();
                        tabState.loadedWebContent = true;
                    } else if (tabState.fragmentType == FragmentType.CONTACTS_FRAGMENT
                            || tabState.fragmentType == FragmentType.VIDEOS_FRAGMENT
                            || tabState.fragmentType == FragmentType.EMAILS_FRAGMENT) {
                    } else if (tabState.fragmentType == FragmentType.SETTINGS_FRAGMENT) {
                    }
                }
                iconResourceId = tabState.selectedIconId;

                ActionBar actionBar = getActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(tabTag);
                }

                ApplicationState.setTabViewApplicationState(this, tabTag);
            }

            // A null tab view is skipped. For example, while the first addTab runs only index 0
            // exists, so getChildTabViewAt returns null for the other indexes.
            View tabView = _tabWidget.getChildTabViewAt(tabState.tabIndex);
            if (tabView != null) {
                ImageView tabIconView = (ImageView) tabView.findViewById(tabState.tabIconViewId);
                if (tabIconView != null) {
                    tabIconView.setImageResource(iconResourceId);
                }
            }
        }
    }

    public void setContactEmailAddress(String contactEmailAddress) {
        _contactEmailAddress = contactEmailAddress;
    }

    public static GeneralBrowserManager getGeneralBrowserManager() {
        return generalBrowserManager;
    }

    /**
     * Videos maps to the videos container and Emails to the emails container; every other value,
     * null included, maps to the contacts container.
     */
    public static int getViewIdByApplicationContext(ApplicationContexts applicationContext) {
        if (applicationContext == ApplicationContexts.Videos) {
            return R.id.videosContainer;
        } else if (applicationContext == ApplicationContexts.Emails) {
            return R.id.emailsContainer;
        } else {
            return R.id.contactsContainer;
        }
    }

    /**
     * Returns the root view of the current tab's first active fragment when it is a WebView. A
     * failed cast is logged and yields null, as does a list with no active entry.
     */
    public WebView getWebView() {
        TabHost tabHost = (TabHost) findViewById(R.id.tabHost);
        String currentTabTag = tabHost.getCurrentTabTag();
        ArrayList<AppTabState> appTabStates = _tabStates.get(currentTabTag);
        for (AppTabState tabState : appTabStates) {
            if (!tabState.isActive) {
                continue;
            }

            Fragment webFragment = getFragmentManager().findFragmentById(tabState.fragmentId);
            WebView webView = null;
            try {
                webView = (WebView) webFragment.getView();
            } catch (ClassCastException ex){
                Log.e(MainActivity.class.toString(), "Failed to get webView for tab: "+CurrentTab);
            }

            return webView;
        }

        return null;
    }

    /**
     * Unlike getWebView, looks up the fragment id as a view in the activity, and returns it only
     * for an active entry whose view is itself a WebView.
     */
    public WebView getWebViewForTab(String tabName){
        List<AppTabState> tabStates = _tabStates.get(tabName);
        for (AppTabState state : tabStates) {
            View view = findViewById(state.fragmentId);

            if (state.isActive && view instanceof WebView) {
                return (WebView)view;
            }
        }
        return null;
    }

    public void viewVideoFromURL(Uri videoUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, videoUri);
        // setDataAndType keeps both the URI and the MIME type, whereas setType alone would clear
        // the URI.
        intent.setDataAndType(videoUri, "video/*");
        startActivity(intent);
    }

    public void openedActionSheet() {
        Log.d(MainActivity.class.toString(), "Opening action sheet.");
        _actionSheetOpen = true;
    }

    public void closedActionSheet() {
        Log.d(MainActivity.class.toString(), "Closing action sheet.");
        _actionSheetOpen = false;
    }

    /**
     * Runs the page's killActionSheet function in the current tab's web view; nothing happens when
     * no WebView is found.
     */
    public void sendCloseActionSheetCommand() {
        Log.d(MainActivity.class.toString(), "Sending close action sheet command.");
        String currentTabName = ApplicationState.getCurrentTabName();
        WebView currentWebView = getWebViewForTab(currentTabName);
        if (currentWebView != null) currentWebView.loadUrl("javascript:killActionSheet();");
    }
}
