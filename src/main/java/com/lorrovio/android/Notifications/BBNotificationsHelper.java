/*
 * Sets up Google Cloud Messaging for the main activity. It first checks Google Play services, then
 * reuses a stored registration ID, or registers with GCM on a background thread when no stored ID
 * is usable. A new ID is sent to the backend through BBNotificationRequest and then saved in
 * UserSettings. MainActivity's gcm and googleCloudMessagingRegId fields carry the state between
 * these steps. getDeviceUniqueId supplies the device identifier used in that request.
 */
package com.lorrovio.android.Notifications;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.lorrovio.android.MainActivity;
import com.lorrovio.android.classes.UserSettings;
import com.lorrovio.android.util.NetworkUtil;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.UUID;

public class BBNotificationsHelper {	
	
	private static final String TAG = "BBNotificationsHelper";
	
	/**
	 * This value is passed to gcm.register in registerInBackground.
	 */
	private static final String SENDER_ID = "YOUR_GCM_SENDER_ID"; // LorroVio GCM Project ID  
	private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	
	/**
	 * Every exception is caught and logged, so a failed setup never reaches the caller.
	 */
	public static void initializeGcmNotifications(MainActivity appMainActivity){
		try{
			if (checkPlayServices(appMainActivity)) {
				appMainActivity.gcm = GoogleCloudMessaging.getInstance(appMainActivity);
				appMainActivity.googleCloudMessagingRegId = getRegistrationId(appMainActivity.applicationContext);

		        // getRegistrationId returns "" instead of null when there is no usable ID, so an
		        // empty string here means register again.
		        if (appMainActivity.googleCloudMessagingRegId.isEmpty()) {
		            registerInBackground(appMainActivity);
		        }        
		    } else {
		        Log.i(TAG, "No valid Google Play Services APK found.");
		    }
		}catch(Exception e){
			Log.i(TAG, "initializeGcmNotifications excepted: "+e.getMessage());
		}
	}
	
	/**
	 * Returns true only when the result is SUCCESS. A user-recoverable error shows the Play
	 * services dialog and returns false. Any other error closes the activity.
	 */
	private static boolean checkPlayServices(MainActivity appMainActivity) {
		boolean retVal = false;
	    int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(appMainActivity);
	    if (resultCode != ConnectionResult.SUCCESS) {
	        if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
	            // The dialog's result comes back to the activity under this request code.
	            GooglePlayServicesUtil.getErrorDialog(resultCode, appMainActivity,
	                    PLAY_SERVICES_RESOLUTION_REQUEST).show();
	        } else {
	            Log.i(TAG, "This device is not supported.");
	            appMainActivity.finish();
	            retVal = false;
	        }
	    }
	    else{
	    	retVal = true;
	    }  
	    return retVal;
	}

	/**
	 * Returns "" when no ID is stored or when the app version has changed since the last known
	 * version.
	 */
	private static String getRegistrationId(Context context) {
		UserSettings settings = new UserSettings(context);
		String registrationId = settings.getGcmRegId();
	    if (registrationId == null) {
	        Log.i(TAG, "Registration not found.");
	        registrationId = "";
	    }
	    else
	    {
	    	String lastKnownVersion = settings.getLastKnownVersion();
	        
	    	int currentVersion = getAppVersion(context);
			String currentVersionNumberString = String.valueOf(currentVersion);
				        
	        // The versionCode is compared as a decimal string. For example, versionCode 12 gives
	        // "12", so a stored "11" or a null last-known version discards the stored ID.
	        if (!currentVersionNumberString.equals(lastKnownVersion)) {
	            Log.i(TAG, "App version changed.");
	            registrationId = "";
	        }         	    	        
	    }
	    return registrationId;
	}

	private static int getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// should never happen
			throw new RuntimeException("Could not get package name: " + e);
		}
	}
	
	private static void registerInBackground(final MainActivity mainActivity) {
		// Without a good connection nothing happens, and the stored ID stays as it was, so the
		// next call to initializeGcmNotifications tries again.
		if(NetworkUtil.hasGoodConnection(mainActivity))
		{		
			new AsyncTask<Object, Object, Object>() {
				@Override
		        protected String doInBackground(Object... params) {
		            String msg = "";
		            try {
		                if (mainActivity.gcm == null) {
		                	mainActivity.gcm = GoogleCloudMessaging.getInstance(mainActivity.applicationContext);
		                }
		                // register blocks on network I/O, which is why this runs inside
		                // doInBackground and not on the main thread.
		                mainActivity.googleCloudMessagingRegId = mainActivity.gcm.register(SENDER_ID);
		                msg = "Device registered, registration ID=" + mainActivity.googleCloudMessagingRegId;
		
		                // The ID is sent to the backend before it is stored. If the backend call
		                // throws, the catch below logs the error and storeRegistrationId is
		                // skipped, so the next start registers again.
		                sendRegistrationIdToBackend(mainActivity);
		
		                storeRegistrationId(mainActivity);
		            } catch (IOException ex) {
		            	Log.i(TAG, "registerInBackground IOexception: "+ex.getMessage());

		            	msg = "Error :" + ex.getMessage();                   
		            }
		            catch(Exception ex2){
		            	Log.i(TAG, "registerInBackground exception: "+ex2.getMessage());
		            }
		            return msg;
		        }			
			}.execute(null, null, null);	 
		}
	}
	
	/**
	 * This runs on the AsyncTask's background thread, and notificationRequest.execute() returns
	 * the response directly.
	 */
	private static void sendRegistrationIdToBackend(MainActivity mainActivity) {
		// Call the UpdateMobileDevicePushToken endpoint on BBAPI
		Log.i(TAG, "got a freaking CODE "+mainActivity.googleCloudMessagingRegId+" sending to BBAPI:UpdateMobileDevicePushToken");
		
		UserSettings settings = new UserSettings(mainActivity);
		BBNotificationRequest notificationRequest = new BBNotificationRequest(mainActivity, mainActivity.googleCloudMessagingRegId, settings.getApiKey());
		
		BBNotificationResponse notificationResponse = notificationRequest.execute();
					
		Log.i(TAG, "sendRegistrationIdToBackend API Response was: "+ notificationResponse.status);
		Log.i(TAG, new Gson().toJson(notificationResponse));		
	}
	
	/**
	 * Saves the ID to UserSettings, which getRegistrationId reads on a later start.
	 */
	private static void storeRegistrationId(MainActivity mainActivity) {
		UserSettings settings = new UserSettings(mainActivity.applicationContext);
		settings.setGcmRegId(mainActivity.googleCloudMessagingRegId);
	}
	
	/**
	 * Combines ANDROID_ID, the telephony device ID and the SIM serial into a UUID, so the same
	 * three values always give the same result.
	 */
	public static String getDeviceUniqueId(Activity activity)
	{
		final TelephonyManager tm = (TelephonyManager) activity.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
		final String tmDevice, tmSerial, androidId;
		// Concatenating with "" turns a null return into the string "null", so the hashCode calls
		// below never receive null.
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId = "" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		// The most significant 64 bits come from the ANDROID_ID hash. In the low 64 bits, the
		// device ID hash is shifted into the upper half and ORed with the SIM serial hash.
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
		return deviceUuid.toString();
	}
}
