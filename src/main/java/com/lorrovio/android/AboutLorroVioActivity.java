/*
 * Shows the About screen: inflates the activity_about layout, then places a new
 * AboutLorroVioFragment into aboutContainer in one fragment transaction, inheriting menu and
 * logout handling from BBActionBarActivity.
 */
package com.lorrovio.android;

import android.app.FragmentTransaction;
import android.os.Bundle;

import com.lorrovio.prod.android.R;

public class AboutLorroVioActivity extends BBActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.aboutContainer, new AboutLorroVioFragment());
        fragmentTransaction.commit();
    }
}
