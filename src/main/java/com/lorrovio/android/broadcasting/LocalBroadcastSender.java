/*
 * Sends intents through LocalBroadcastManager, so they reach only receivers registered within this
 * app's process.
 */
package com.lorrovio.android.broadcasting;

import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorrovio.android.broadcasting.interfaces.IBroadcastSender;

public class LocalBroadcastSender implements IBroadcastSender {
	
	private Context _context;
	
	public LocalBroadcastSender(Context context) {
		// Rejecting null here means broadcast() never needs its own context check.
		if(context == null) {
			throw new IllegalArgumentException("context cannot be NULL!");
		}
		this._context = context;
	}
	
	@Override
	public void broadcast(Intent intentToBroadcast) {
		LocalBroadcastManager.getInstance(this._context).sendBroadcast(intentToBroadcast);
	}
}
