/*
 * Maps a fixed set of Android runtime permissions to their permission strings, each with its own
 * request code, and wraps the AndroidX calls that check or request them. Each request asks for a
 * single permission and passes that permission's code, so the result callback can tell which
 * permission was answered.
 */
package com.lorrovio.android.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionsUtil 
{
    public enum PERMISSIONS 
    {		
		/**
		 * Request codes are distinct multiples of 1000. toString returns the permission string,
		 * not the constant name.
		 */
		CALENDER("android.permission.READ_CALENDAR", 1000),
		CAMERA("android.permission.CAMERA", 2000),
		CONTACTS("android.permission.READ_CONTACTS", 3000),
		LOCATION("android.permission.ACCESS_FINE_LOCATION", 4000),
		MICROPHONE("android.permission.RECORD_AUDIO", 5000),
		PHONE("android.permission.READ_PHONE_STATE", 6000),
		SENSORS("android.permission.BODY_SENSORS", 7000),
		SMS("android.permission.SEND_SMS", 8000),
		STORAGE("android.permission.READ_EXTERNAL_STORAGE", 9000);

		private final String name;
        private final int request;

        private PERMISSIONS(String name, int req){
            this.name = name;
            this.request = req;
        }

        @Override
        public String toString(){
            return this.name;
        }
        public int requestCode(){
            return this.request;
        }
    }
    
    /**
     * Keeps the input order, so {CAMERA, SMS} gives the camera string followed by the send-SMS
     * string.
     */
    public static String[] CreatePermissions(PERMISSIONS[] toCreate){
        String[] ret = new String[toCreate.length];
        for(int x = 0; x < toCreate.length; x++){
            ret[x] = toCreate[x].toString();
        }
        return ret;
		
    }

    public static void RequestPermission(Activity activity, PERMISSIONS perm){
        ActivityCompat.requestPermissions(activity, new String[]{perm.toString()},
				perm.requestCode());
    }

    public static boolean CheckPermission(Activity activity, PERMISSIONS perm){
        return ContextCompat.checkSelfPermission(activity, perm.toString()) == PackageManager.PERMISSION_GRANTED;
    }
}
