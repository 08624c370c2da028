/*
 * Sink for Intents; LocalBroadcastSender delivers them within the app.
 */
package com.lorrovio.android.broadcasting.interfaces;

import android.content.Intent;

public interface IBroadcastSender {
	void broadcast(Intent intentToBroadcast);
}
