/*
 * Holds four lowercase string constants that serve as key names, so callers share one spelling.
 */
package com.lorrovio.android.constants;

public class Keys {
    //API keys
    public static final String API_KEY = "apikey";
    public static final String USER_ID = "userid";
    public static final String CLIENT_ID = "clientid";
    public static final String ERROR_LOGIN = "loginerror";
}
