package com.lorrovio.android.loginv1.constants;

/**
 * Constants for when a user performs a certain action on the Login activity.
 */
public class LoginActions {
	/**
	 * These strings are compared by value, so renaming the text changes what listeners see; keep
	 * them distinct.
	 */
	public static final String SuccessfulLogin = "Success";
	public static final String FailedLogin = "Failed";
}
