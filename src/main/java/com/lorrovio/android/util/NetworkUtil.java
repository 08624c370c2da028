/*
 * Reports whether the device has a connected active network, read from the ConnectivityManager
 * system service; a missing service or no active network both give false.
 */
package com.lorrovio.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil
{
	/**
	 * True when the device has an active network that is connected.
	 */
	public static boolean hasGoodConnection(Context context)
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null)
			return false;

		NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
		// A network that exists but is still connecting gives false.
		return activeNetwork != null && activeNetwork.isConnected();
	}
}
