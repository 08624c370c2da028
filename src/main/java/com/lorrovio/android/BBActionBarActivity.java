/*
 * Base activity for the app's screens: it sets up shared helpers and the action bar, wires the
 * common menu, and reacts to a local LOGOUT broadcast. The preference key names are read from
 * string resources in onCreate, and logout uses them later to blank the stored token values. The
 * logout receiver is registered in onCreate and unregistered in onDestroy, so each live subclass
 * instance finishes itself when the broadcast arrives.
 */
package com.lorrovio.android;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import com.lorrovio.android.classes.NavigationManager;
import com.lorrovio.android.classes.UrlProvider;
import com.lorrovio.android.classes.UserSettings;
import com.lorrovio.android.util.SharedPrefUtil;
import com.lorrovio.prod.android.R;

public abstract class BBActionBarActivity extends Activity {

    protected UrlProvider _urlProvider;
    protected UserSettings _settings;
    protected ActionBar _actionBar;
    private BroadcastReceiver _logoutBroadcastReceiver;

    /**
     * Key names for the stored token values, filled in onCreate; logout depends on them being set.
     */
    private String storageKey;
    private String currentTokenKey;
    private String currentTokenTimeout;
    private String currentTokenType;
    private String currentRefreshToken;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        storageKey = getResources().getString(R.string.shared_pref_storage);
        currentTokenKey = getResources().getString(R.string.shared_pref_current_token);
        currentTokenTimeout = getResources().getString(R.string.shared_pref_token_timeout);
        currentTokenType = getResources().getString(R.string.shared_pref_token_type);
        currentRefreshToken = getResources().getString(R.string.shared_pref_refresh_token);

        // A window feature has to be requested before any content is set, so subclasses call
        // setContentView only after this super.onCreate.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);

        _settings = new UserSettings(this);
        _urlProvider = new UrlProvider(this);
        _actionBar = getActionBar();

        
        // Marks the settings as logged out, opens the login screen and closes this activity; every
        // open activity derived from this class receives the same broadcast.
        _logoutBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                _settings.updateLogoutState();
                NavigationManager.navigateToLoginScreen(context);
                finish();
            }
        };
        
        IntentFilter logoutIntentFilter = new IntentFilter();
        logoutIntentFilter.addAction("LOGOUT");       
        LocalBroadcastManager.getInstance(this).registerReceiver((_logoutBroadcastReceiver), logoutIntentFilter);
        
    }
      
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean success = true;

        int itemId = item.getItemId();
        // Handled items return true; any other item goes to the framework's default handling.
        if (itemId == android.R.id.home) {
            // Go back to MainActivity, clearing the activities above it
            Intent upIntent = new Intent(BBActionBarActivity.this, MainActivity.class);
            // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
            // activities above it are closed.
            upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(upIntent);
        }else if (itemId == R.id.action_logout){
            logout();
        }else if (itemId == R.id.action_about) {
            NavigationManager.navigateToAboutScreen(this);
        }else{
            success = super.onOptionsItemSelected(item);
        }

        return success;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver((_logoutBroadcastReceiver));
    }

    public void logout(){
        // Each of the four token values is overwritten with an empty string rather than removed.
        SharedPrefUtil.WriteString(this, storageKey, currentTokenKey, "");
        SharedPrefUtil.WriteString(this, storageKey, currentTokenTimeout, "");
        SharedPrefUtil.WriteString(this, storageKey, currentTokenType, "");
        SharedPrefUtil.WriteString(this, storageKey, currentRefreshToken, "");

        // Reads the token back after blanking it and opens the login screen only when the value
        // read back is empty.
        String loginToken = SharedPrefUtil.ReadString(this, storageKey, currentTokenKey);

        if(loginToken.isEmpty() || loginToken.length() == 0){
            NavigationManager.navigateToLoginScreen(this);
        }
    }
}
