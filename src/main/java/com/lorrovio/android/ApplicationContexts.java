/*
 * Sections the app can be in; ApplicationState starts at NotSet.
 */
package com.lorrovio.android;

public enum ApplicationContexts {
    Videos,
    Contacts,
    Emails,
    NewRecording,
    Settings,
    NotSet
}
