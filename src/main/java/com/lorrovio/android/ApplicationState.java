/*
 * Keeps one process-wide record of which section is showing and which activity showed it. Each
 * static setter builds a fresh ApplicationState and replaces the single static instance, and
 * getCurrentState returns null until one of them has run. Tab tags are mapped to contexts on the
 * way in, and contexts are mapped back to tab names on the way out.
 */
package com.lorrovio.android;

import android.app.Activity;

public class ApplicationState {

    /**
     * Holds a static reference to the last activity passed in, which stays reachable until the
     * next setter replaces it.
     */
    private static ApplicationState CurrentApplicationState = null;

    private ApplicationContexts _applicationContext = ApplicationContexts.NotSet;
    private Activity _activity = null;

    private ApplicationState(Activity activity, ApplicationContexts applicationContext) {
        _activity = activity;
        _applicationContext = applicationContext;
    }

    public ApplicationContexts getCurrentContext() {
        return _applicationContext;
    }

    public Activity getActivity() {
        return _activity;
    }

    public static void setVideoQuickSendApplicationState(Activity activity) {
        ApplicationState applicationState = new ApplicationState(activity, ApplicationContexts.Videos);
        setCurrentState(applicationState);
    }

    public static void setContactQuickSendApplicationState(Activity activity) {
        ApplicationState applicationState = new ApplicationState(activity, ApplicationContexts.Contacts);
        setCurrentState(applicationState);
    }

    /**
     * Example: the tag "Emails" stores Emails, and getCurrentTabName then returns "Emails".
     */
    public static void setTabViewApplicationState(Activity activity, String tabTag){
        ApplicationContexts context = getContextByTabTag(tabTag);
        ApplicationState applicationState = new ApplicationState(activity, context);
        setCurrentState(applicationState);
    }

    public static ApplicationState getCurrentState() {
        return CurrentApplicationState;
    }

    private static void setCurrentState(ApplicationState applicationState) {
        CurrentApplicationState = applicationState;
    }

     /**
      * Contacts, NewRecording and NotSet all fall through to "Relationships", and so does having
      * no state at all.
      */
     public static String getCurrentTabName() {
            String currentTabName = "Relationships";
            ApplicationState applicationState = getCurrentState();
            if(applicationState != null) {
                ApplicationContexts applicationContext = getCurrentState().getCurrentContext();
                if (applicationContext.equals(ApplicationContexts.Videos)) {
                    currentTabName = "Videos";
                } else if (applicationContext.equals(ApplicationContexts.Emails)) {
                    currentTabName = "Emails";
                } else if (applicationContext.equals(ApplicationContexts.Settings)) {
                    currentTabName = "Settings";
                }

            }

            return  currentTabName;
     }

    /**
     * Any tag not listed, including "Relationships", maps to Contacts; tabTag must not be null,
     * since equals is called on it.
     */
    private static ApplicationContexts getContextByTabTag(String tabTag){
          ApplicationContexts applicationContext;

          if(tabTag.equals("Videos")){
             applicationContext = ApplicationContexts.Videos;
          }else if (tabTag.equals("Emails")){
              applicationContext = ApplicationContexts.Emails;
          }else if (tabTag.equals("Record")) {
             applicationContext = ApplicationContexts.NewRecording;
          }else if (tabTag.equals("Settings")) {
              applicationContext = ApplicationContexts.Settings;
          } else {
              applicationContext = ApplicationContexts.Contacts;
          }

          return  applicationContext;
    }
}
