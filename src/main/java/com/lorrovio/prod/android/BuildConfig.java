package com.lorrovio.prod.android;

/**
 * Build-time flags of the app. The build writes this class by hand here, with the values of the
 * store build.
 */
public final class BuildConfig {
  public static final boolean ISTEST = false;
  public static final boolean ALLOW_COMPRESSION = false;
  public static final boolean ALLOW_RECORDING_RETAKES = true;
  public static final boolean ALLOW_SHORTCUTS = true;
  public static final boolean ALLOW_TEAM_MANAGEMENT = true;
  public static final boolean ALLOW_CLIENT_GROUPS = true;
  public static final boolean FIREBASE_SUBSCRIBE_TO_TESTS = false;
  public static final String THEME = "REBRAND";
}
