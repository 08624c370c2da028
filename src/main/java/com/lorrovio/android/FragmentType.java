/*
 * Pairs a web fragment kind and a plain fragment kind for each of four sections.
 */
package com.lorrovio.android;

public enum  FragmentType {
    CONTACTS_WEBFRAGMENT,
    CONTACTS_FRAGMENT,
    VIDEOS_WEBFRAGMENT,
    VIDEOS_FRAGMENT,
    EMAILS_WEBFRAGMENT,
    EMAILS_FRAGMENT,
    SETTINGS_WEBFRAGMENT,
    SETTINGS_FRAGMENT;
}
