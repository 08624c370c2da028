/*
 * Holds the two fields Gson reads from the push-token reply; Gson skips any other JSON keys.
 */
package com.lorrovio.android.Notifications;

public class BBNotificationResponse {
	public String status;
	public String methodName;
}
