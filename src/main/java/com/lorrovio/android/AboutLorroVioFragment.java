/*
 * Builds the About screen's content view. It shows the signed-in email from UserSettings, turns
 * the support phone and email texts into tappable links, and appends the installed app's version
 * name to the version label. Every value is read fresh each time the view is created, so nothing
 * is kept between recreations.
 */
package com.lorrovio.android;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovio.android.classes.UserSettings;
import com.lorrovio.prod.android.R;

public class AboutLorroVioFragment extends Fragment {

    /**
     * A public no-argument constructor lets the framework recreate the fragment after a
     * configuration change or a process restart.
     */
    public AboutLorroVioFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        View returnView = inflater.inflate(R.layout.fragment_about_lorrovio, container, false);

        TextView loggedInAsTextView = (TextView)returnView.findViewById(R.id.signedInEmailAddress);
        UserSettings myUserSettings = new UserSettings(context);
        String emailAddress = myUserSettings.getEmail();
		loggedInAsTextView.setText(emailAddress);

        //Support
        Linkify.addLinks((TextView)returnView.findViewById(R.id.about_support_phone), Linkify.PHONE_NUMBERS);
        Linkify.addLinks((TextView)returnView.findViewById(R.id.about_support_email), Linkify.EMAIL_ADDRESSES);

        // Set version
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(), 0);
            String versionNumber = info.versionName;

            TextView versionTextView = (TextView) returnView.findViewById(R.id.about_version_name);
            // Appends to the label text already in the layout, so a label of "Version" and a
            // versionName of "2.1" give "Version 2.1".
            versionTextView.setText(versionTextView.getText() + " " + versionNumber);
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e(AboutLorroVioFragment.class.toString(), "Failed setting the version number: " + ex.getMessage());
        }

        return returnView;
    }
}
