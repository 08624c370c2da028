/*
 * Tests only the debuggable bit of the app's ApplicationInfo flags, so any other flag bits that
 * are set do not change the result.
 */
package com.lorrovio.android.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtil
{
	/**
	 * True when the installed app is marked debuggable.
	 */
	public static boolean isDebuggable(Context context)
	{
		return 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
	}
}
