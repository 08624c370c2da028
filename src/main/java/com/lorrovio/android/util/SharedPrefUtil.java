/*
 * Reads and writes single values in a named SharedPreferences file opened in private mode. Each
 * write gets a new editor, puts one key, commits it, and returns true once commit returns without
 * throwing. Each read returns the stored value, or the default when the key is missing or anything
 * throws; for ReadString the default is the empty string.
 */
package com.lorrovio.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SharedPrefUtil 
{
	/**
	 * Opens the named file in MODE_PRIVATE and returns a new editor. Changes made on the editor
	 * are saved only after commit.
	 */
	private static SharedPreferences.Editor GetEditor(Context context, String preference_tag)
	{
		SharedPreferences pref_key = 
				context.getSharedPreferences(preference_tag, Context.MODE_PRIVATE);

		return pref_key.edit();
	}

	public static boolean WriteString(Context context, String preference_tag, 
			String key, String data)
	{
		SharedPreferences.Editor editor = GetEditor(context, preference_tag);
		boolean complete = false; 

		try {			
			editor.putString(key, data);
			// commit writes synchronously on the calling thread before the method goes on.
			editor.commit();
			complete = true;
		}catch(Exception e)
		{
		}

		return complete;
	}
	public static boolean WriteInt(Context context, String preference_tag, 
			String key, int data){
		SharedPreferences.Editor editor = GetEditor(context, preference_tag);
		boolean complete = false; 

		try {			
			editor.putInt(key, data);
			editor.commit();
			complete = true;
		}catch(Exception e)
		{
		}

		return complete;
	}
	public static boolean WriteBoolean(Context context, String preference_tag, 
			String key, boolean data)
	{
		SharedPreferences.Editor editor = GetEditor(context, preference_tag);
		boolean complete = false; 
		try {			
			editor.putBoolean(key, data);
			editor.commit();
			complete = true;
		}catch(Exception e)
		{
		}

		return complete;
	}
	public static boolean WriteFloat(Context context, String preference_tag, 
			String key, float data)
	{
		SharedPreferences.Editor editor = GetEditor(context, preference_tag);
		boolean complete = false; 
		try {			
			editor.putFloat(key, data);
			editor.commit();
			complete = true;
		}catch(Exception e)
		{
		}

		return complete;
	}
	public static String ReadString(Context context, String preference_tag, 
			String key)
	{
		// The empty string is the default for a missing key and the value returned on error, so
		// callers cannot tell either case from a stored empty string.
		String value = "";

		try {
			SharedPreferences preferences =
					context.getSharedPreferences(preference_tag, Context.MODE_PRIVATE);

			value = preferences.getString(key, "");
		}catch(Exception e){ }
		
		return value; 
	}
	public static int ReadInt(Context context, String preference_tag, 
			String key, int defaultValue)
	{
		try {
		SharedPreferences preferences =
				context.getSharedPreferences(preference_tag, Context.MODE_PRIVATE);

		// The parameter is reused as the result. It is overwritten only on a successful read, so a
		// missing key or an exception returns the caller's default.
		defaultValue = preferences.getInt(key, defaultValue);
		}catch(Exception e) { }
		
		return defaultValue;
	}
	public static boolean ReadBoolean(Context context, String preference_tag, 
			String key, boolean defaultValue)
	{		
		try {
			SharedPreferences preferences =
					context.getSharedPreferences(preference_tag, Context.MODE_PRIVATE);

			defaultValue = preferences.getBoolean(key, defaultValue);
		}catch(Exception e){ 
			// Only ReadBoolean logs its failure; the other methods drop exceptions without
			// logging.
			Log.d("DSM", "HReader:BOOL_Err=" + e.getMessage());
		}

		return defaultValue;
	}
	public static float ReadFloat(Context context, String preference_tag, 
			String key, float defaultValue)
	{
		try {
		SharedPreferences preferences =
				context.getSharedPreferences(preference_tag, Context.MODE_PRIVATE);

		defaultValue = preferences.getFloat(key, defaultValue);
		}catch(Exception e) { }
		
		return defaultValue;
	}
}
