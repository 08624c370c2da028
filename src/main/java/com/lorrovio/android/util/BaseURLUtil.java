package com.lorrovio.android.util;

import android.content.Context;

import com.lorrovio.prod.android.R;

public class BaseURLUtil 
{
	public static String GetURL(Context context)
	{
		String value;
		try {
			if(DebugUtil.isDebuggable(context))				
				value = context.getResources().getString(R.string.url_app_base_dev);
			else
				value = context.getResources().getString(R.string.url_app_base);
		}catch(Exception e) {
			// Any exception in the try falls back to the development host here, while GetURLS
			// falls back to the production host.
			value = context.getResources().getString(R.string.url_app_base_dev);
		}	
		
		return value;
	}
    // Base URL including the scheme
	public static String GetURLS(Context context)
    {
    	String value;
	
		try {
			if (DebugUtil.isDebuggable(context))
	    		value = "https://" +  context.getResources().getString(R.string.url_app_base_dev);
	    	else
	    		value = "https://" +  context.getResources().getString(R.string.url_app_base);
		} catch(Exception e){
			value = "https://" + context.getResources().getString(R.string.url_app_base);
		}    		
    	
    	return value;
    }
}
