/*
 * Broadcast receiver that checks NetworkUtil.hasGoodConnection on each broadcast it gets. It then
 * writes one debug log line saying whether the connection is up or lost. It only logs and changes
 * no state.
 */
package com.lorrovio.android.filetransfer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lorrovio.android.util.NetworkUtil;

public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtil.hasGoodConnection(context)) {
            Log.d(NetworkStateReceiver.class.toString(), "Just connected");
        } else {
            Log.d(NetworkStateReceiver.class.toString(), "Just lost your connection");
        }
    }
}
