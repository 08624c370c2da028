/*
 * Returns the client ID and client secret string resources. It picks the dev pair when
 * DebugUtil.isDebuggable reports a debuggable build and the prod pair otherwise, and an exception
 * from that check is not caught here.
 */
package com.lorrovio.android.util;

import android.content.Context;

import com.lorrovio.prod.android.R;

public class CredUtil {

	
	public static String GetClientId(Context context)
	{
		String value;
		if(DebugUtil.isDebuggable(context))	{			
			value = context.getResources().getString(R.string.client_id_dev);
		}else {
			value = context.getResources().getString(R.string.client_id_prod);
		}
		
		return value;
	}
	public static String GetClientSecret(Context context)
	{
		String clientSec;
		if(DebugUtil.isDebuggable(context))	{			
			clientSec = context.getResources().getString(R.string.client_sec_dev);
		}else {
			clientSec = context.getResources().getString(R.string.client_sec_prod);
		}

		return clientSec;
	}
}
