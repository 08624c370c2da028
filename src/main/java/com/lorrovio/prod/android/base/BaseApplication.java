/*
 * Brings up app-wide services once per process in a fixed order, and holds static helpers that
 * start other screens. onCreate stores the application context in a static field and starts
 * BaseController. It then applies the local-server URL override, sets up features, theme,
 * analytics, notification channels and shortcuts, and builds the Api client last. Launchers given
 * no activity fall back to the stored context, so onCreate must have run first.
 */
package com.lorrovio.prod.android.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.lorrovio.labs.api.Api;
import com.lorrovio.labs.common.base.BaseEnvironment;
import com.lorrovio.labs.common.enums.Environment;
import com.lorrovio.labs.common.utils.UrlUtil;
import com.lorrovio.prod.android.activities.MainActivity;
import com.lorrovio.prod.android.activities.PushNotificationPromptActivity;
import com.lorrovio.prod.android.database.LocalTable;
import com.lorrovio.prod.android.managers.Analytics;
import com.lorrovio.prod.android.managers.ThemeManager;
import com.lorrovio.prod.android.utils.NotifUtil;
import com.lorrovio.prod.android.utils.ShortcutUtil;

/**
 * The app's process: starts what every screen relies on (database, managers, features, theme,
 * analytics, notification channels, shortcuts, the API client) and offers the app-wide launchers.
 * Written in Java so that context is reachable both as BaseApplication.context and as
 * BaseApplication.getContext().
 */
public class BaseApplication extends Application {

    /** The application context, set first thing in onCreate. */
    public static Context context;

    /** OAuth client of the app at the login host; the store build puts its own values here. */
    public static String oAuthClientId = "YOUR_OAUTH_CLIENT_ID";
    public static String oAuthClientSecret = "YOUR_OAUTH_CLIENT_SECRET";
    public static String oAuthClientRedirect = "com.lorrovio.android://oauth/callback";

    /** The request code MainActivity's onActivityResult treats as a purchase. */
    private static final int PURCHASE_REQUEST = 5372;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other step, because launchApp and launchSubscriptions(null) call
        // startActivity on this field.
        context = getApplicationContext();

        // The database and managers come first: everything below may read the account.
        BaseController.INSTANCE.start();
        // Must follow BaseController.start, because useLocalUrls reads the database through
        // getAppDB.
        useLocalUrls();
        BaseController.INSTANCE.loadFeatures(null);
        ThemeManager.INSTANCE.init();
        Analytics.INSTANCE.start();
        NotifUtil.Companion.setupChannels();
        new ShortcutUtil(this).createShortcuts();
        // The OAuth values are passed at this moment, so reassigning the static fields afterwards
        // does not change the client built here.
        Api.INSTANCE.build(BaseController.INSTANCE.getAppEnvironment(), oAuthClientId, oAuthClientSecret);
    }

    /**
     * On Environment.LOCAL (the system property lorrovio.server names the server) every service
     * URL points at that server, unless LocalFragment has stored its own row of URLs.
     */
    public static void useLocalUrls() {
        // The override applies only when the property is set and the environment is LOCAL;
        // otherwise BaseEnvironment keeps its URLs.
        String server = System.getProperty("lorrovio.server");
        if (server == null || BaseController.INSTANCE.getAppEnvironment() != Environment.LOCAL) return;
        // A null row sends all five URLs to the server; a stored row is applied field by field
        // below.
        LocalTable row = BaseController.INSTANCE.getAppDB().localDao().get();
        if (row == null) {
            BaseEnvironment.INSTANCE.setUrls(server, server, server, server, server);
        } else {
            // Each URL falls back on its own. For example, a row with only loginUrl filled gives
            // the row's login URL and the server for the other four.
            BaseEnvironment.INSTANCE.setUrls(orElse(row.getBaseUrl(), server), orElse(row.getLoginUrl(), server),
                    orElse(row.getApiUrl(), server), orElse(row.getOutlookStreamUrl(), server), orElse(row.getModuleUrl(), server));
        }
    }

    private static String orElse(String value, String fallback) {
        // An empty string counts as missing, just like null.
        return value == null || value.isEmpty() ? fallback : value;
    }

    /**
     * Opens the purchase page of the current environment; a purchase made there comes back to the
     * activity as request 5372.
     */
    public static void launchSubscriptions(Activity activity) {
        // The URL depends on getAppEnvironment, so each environment opens its own purchase page.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(UrlUtil.Companion.getSubscriptionUrl(BaseController.INSTANCE.getAppEnvironment())));
        if (activity != null) {
            activity.startActivityForResult(intent, PURCHASE_REQUEST);
        } else {
            // A non-activity context can only start an activity with FLAG_ACTIVITY_NEW_TASK, and
            // this path returns no result.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void launchExternalWebsite(Context context, String url) {
        BaseExtensionsKt.launchExternalUrl(context, url);
    }

    public static void launchPushNotificationPrompt(Context context, Activity activity) {
        // The context only builds the explicit intent; the activity starts it and must not be
        // null.
        activity.startActivity(new Intent(context, PushNotificationPromptActivity.class));
    }

    /**
     * The system settings of one notification channel, or of the whole app when channelId is null.
     */
    public static void launchPushNotificationSettings(String packageName, String channelId, Activity activity) {
        Intent intent;
        // Both settings actions and their extras date from API 26, the level that isAndroidO
        // checks.
        if (channelId != null) {
            intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
        } else {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        }
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
        activity.startActivity(intent);
    }

    public static boolean isAndroidO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** Brings up the app from outside an activity, e.g. from the keyboard. */
    public static void launchApp() {
        Intent intent = new Intent(context, MainActivity.class);
        // Needed because the application context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
