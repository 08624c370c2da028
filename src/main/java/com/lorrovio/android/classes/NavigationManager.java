/*
 * Static helpers that start the app's screens from any Context by building an Intent for the
 * target activity and attaching extras. Login, main, quick-send, email-send and about screens each
 * get their own entry point. The enum overload of navigateToMainScreen turns the context into a
 * tab tag string and passes it to the string overload.
 */
package com.lorrovio.android.classes;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lorrovio.android.AboutLorroVioActivity;
import com.lorrovio.android.ApplicationContexts;
import com.lorrovio.android.MainActivity;
import com.lorrovio.android.login.LoginActivity;
import com.lorrovio.android.quicksend.QuickSendActivity;

public class NavigationManager {

    public static final int ACTION_TAKE_VIDEO = 1;

    public static void navigateToLoginScreen(Context context) {

        Intent intent = new Intent(context, LoginActivity.class);
        // The new-task flag lets the login screen start from a non-Activity context. No other
        // method here sets it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void navigateToMainScreen(Context context) {

        Intent intent = new Intent(context, MainActivity.class);

        context.startActivity(intent);
    }

    public static void navigateToMainScreen(Context context, ApplicationContexts applicationContext) {

        // Any value other than Videos or Emails, null included, falls back to this tag. For
        // example, Emails sends "Emails" as the CURRENT_TAB_TAG extra.
        String contextTag = "Relationships";

        if (applicationContext == ApplicationContexts.Videos) {
            contextTag = "Videos";
        } else if (applicationContext == ApplicationContexts.Emails) {
            contextTag = "Emails";
        }

        NavigationManager.navigateToMainScreen(context, contextTag);

    }

    public static void navigateToMainScreen(Context context, String applicationContext) {

        Intent intent = new Intent(context, MainActivity.class);

        // The string is put as given, so a null tag still adds the extra, with a null value.
        intent.putExtra("CURRENT_TAB_TAG", applicationContext);

        context.startActivity(intent);
    }

    public static void navigateToQuickSendWithVideo(Context context, String guid) {
        // A null email means the ContactEmailAddress extra is left out.
        navigateToQuickSend(context, null, guid);
    }

    public static void navigateToQuickSend(Context context, String emailAddress, String videoId) {
        Intent intent = new Intent(context, QuickSendActivity.class);
        // A null or empty email is skipped, but VideoId below is always put, even when it is null.
        if (emailAddress != null && !emailAddress.isEmpty()) {
            intent.putExtra("ContactEmailAddress", emailAddress);
        }
        intent.putExtra("VideoId", videoId);

        context.startActivity(intent);
        Log.d(NavigationManager.class.toString(), "Navigating to Quick Send (email: " + emailAddress + "  videoId: " + videoId + ")");
    }

    public static void navigateToEmailSend(Context context, String emailId) {
        Intent intent = new Intent(context, QuickSendActivity.class);
        // This opens the same activity as quick send, but it carries an EmailId extra instead of
        // VideoId or a contact email.
        intent.putExtra("EmailId", emailId);

        context.startActivity(intent);
    }

    public static void navigateToAboutScreen(Context context) {
        Intent intent = new Intent(context, AboutLorroVioActivity.class);

        context.startActivity(intent);
    }
}
