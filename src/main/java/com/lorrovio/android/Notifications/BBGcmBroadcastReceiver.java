package com.lorrovio.android.Notifications;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives GCM broadcasts and hands them to BBGcmIntentService while holding a wake lock, so the
 * device stays awake until the service releases it.
 */
public class BBGcmBroadcastReceiver extends WakefulBroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Explicitly specify that BBGcmIntentService will handle the intent.
		ComponentName comp = new ComponentName(context.getPackageName(), BBGcmIntentService.class.getName());
		// Start the service, keeping the device awake while it is launching.
		startWakefulService(context, (intent.setComponent(comp)));
		// Tells the sender the broadcast was handled.
		setResultCode(Activity.RESULT_OK);
	}
}
