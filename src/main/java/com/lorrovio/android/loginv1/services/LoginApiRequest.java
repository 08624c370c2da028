/*
 * Sends an email and password to the API to check whether they are a valid login and parses the
 * JSON reply into a LoginResponse. The form body carries the server method name plus both
 * credentials. Each failure case handled here is turned into an error LoginResponse with a
 * user-facing message rather than thrown, so LoginService gets one result type back from execute.
 */
package com.lorrovio.android.loginv1.services;

import android.content.Context;

import com.lorrovio.android.api.ApiRequestBase;
import com.lorrovio.android.loginv1.LoginCredentials;
import com.lorrovio.android.loginv1.LoginResponse;
import com.lorrovio.android.metrics.StatsIncrementTask;
import com.lorrovio.android.util.GsonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

/**
 * The API request to verify if the provided <code>LoginCredentials</code> are valid
 */
public class LoginApiRequest extends ApiRequestBase<LoginResponse> {
	/**
	 * Set once in the constructor and read only when the form body is built.
	 */
	private LoginCredentials _credentials;

	/**
	 * Constructor for the <code>LoginApiRequest</code>. 
	 * @param context the current context
	 * @param credentials the credentials of the <code>User</code> that is trying to login 
	 */
	public LoginApiRequest(Context context, LoginCredentials credentials) {
		super(context);
		_credentials = credentials;
	}

	@Override
	protected RequestBody createRequestBody() {
		FormEncodingBuilder bodyBuilder = new FormEncodingBuilder();

		// The "method" field names the server operation; the credentials go in the "email" and
		// "pw" fields.
		bodyBuilder.add("method", "IsValidLogin");
		bodyBuilder.add("email", _credentials.getEmailAddress());
		bodyBuilder.add("pw", _credentials.getPassword());
		
		return bodyBuilder.build();
	}

	@Override
	protected LoginResponse translateResponse(Response response) {
		LoginResponse loginResponse;
		
		try {
			Gson loginGson = GsonUtil.newLoginResponseGson();
			loginResponse = loginGson.fromJson(response.body().charStream(), LoginResponse.class);
		}
		catch (JsonSyntaxException e) {
			// The counter is sent from a background task. createApiRequestStatFeature turns
			// "login.syntaxError" into feature "API" with key "Android.login.syntaxError".
			StatsIncrementTask.ExecuteApiRequestTask(getContext(), "login.syntaxError");
			
			loginResponse = LoginResponse.createErrorResponse("Problem parsing login response. Please contact support at support@vendor.example or 555-010-0199." );
		}
		catch(JsonIOException e){
			// Unlike the other two failure branches, a read failure records no stat and asks the
			// user to try again.
			loginResponse = LoginResponse.createErrorResponse("Problem reading login response. Please try again." );
		}
		catch(Exception e){
			// This catch gets any exception other than the two JSON ones. It has to come last,
			// since Java rejects a catch for a subclass placed after one for its superclass.
			StatsIncrementTask.ExecuteApiRequestTask(getContext(), "login.unknownError");
			
			loginResponse = LoginResponse.createErrorResponse("Unknonwn error occurred trying to log in. Please contact support at support@vendor.example or 555-010-0199." );
		}
			
		return loginResponse;
	}

	/**
	 * This and the next two overrides return fixed error responses for a network failure, a second
	 * login attempt while one is running, and an unexpected error. None of them records a stat.
	 */
	@Override
	protected LoginResponse getNetworkErrorResponse(){
		return LoginResponse.createErrorResponse("Network error. Unable to log in." );
	}

	@Override
	protected LoginResponse getMultipleRequestErrorResponse(){
		return LoginResponse.createErrorResponse("Multiple login attempts. Wait for the first attempt to complete." );
	}

	@Override
	protected LoginResponse getUnknownErrorResponse(){
		return LoginResponse.createErrorResponse("Unexpected error logging in.  Please contact support at support@vendor.example or 555-010-0199." );
	}
}
