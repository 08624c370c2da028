/*
 * Holds five string constants naming the app's tabs, so every caller that refers to a tab uses the
 * same text.
 */
package com.lorrovio.android.constants;

public class AppTabNames {

    public static final String TAB_VIDEOLIST = "Videos";
    public static final String TAB_EMAILS = "Emails";
    public static final String TAB_PEOPLE = "Relationships";
    public static final String TAB_RECORD = "Record";
    public static final String TAB_SETTINGS = "Settings";
}
