/*
 * Builds the form-encoded body that reports this device's push token to the backend method
 * UpdateMobileDevicePushToken, and turns the JSON reply into a BBNotificationResponse with Gson.
 * ApiRequestBase calls the two overridden hooks, createRequestBody and translateResponse.
 */
package com.lorrovio.android.Notifications;

import android.app.Activity;

import com.lorrovio.android.api.ApiRequestBase;
import com.google.gson.Gson;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

public class BBNotificationRequest  extends ApiRequestBase<BBNotificationResponse> {
    
	/**
	 * The activity is kept so that the device ID can be worked out when the body is built, not
	 * when the request is constructed.
	 */
	private Activity _activity;
	private String _gcmRegId;
	private String _apiKey;
	 

	public BBNotificationRequest(Activity activity, String gcmRegId, String apiKey) {
		super(activity);
		
		_activity = activity;
		_gcmRegId = gcmRegId;
		_apiKey = apiKey;
	}

	@Override
	protected RequestBody createRequestBody() {
		
		// mobileAppId is always "Android", and deviceId is computed again from the activity on
		// every call.
		return new FormEncodingBuilder()
	        .add("method", "UpdateMobileDevicePushToken")
	        .add("deviceId", BBNotificationsHelper.getDeviceUniqueId(_activity))
	        .add("pushToken", _gcmRegId)
	        .add("mobileAppId", "Android")
	        .add("api_key", _apiKey)
	        .build();		
	}

	@Override
	protected BBNotificationResponse translateResponse(Response response) {
		// Gson fills status and methodName from JSON keys of the same names, and any key absent
		// from the reply leaves that field null.
		return new Gson().fromJson(response.body().charStream(), BBNotificationResponse.class);
	}
	    
}
