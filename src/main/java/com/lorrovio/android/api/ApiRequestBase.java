/*
 * Template for API calls over OkHttp, where a subclass supplies translateResponse and may override
 * the URL, body and request-building hooks. execute() builds the body, then the request, runs it
 * synchronously, records whether the HTTP status was successful, and converts the response into
 * the subclass's result type. Failures map to overridable fallback results, which are null by
 * default.
 */
package com.lorrovio.android.api;

import android.content.Context;
import android.util.Log;

import com.lorrovio.android.classes.UrlProvider;
import com.lorrovio.android.metrics.StatsIncrementTask;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public abstract class ApiRequestBase<TResponse> {
	private OkHttpClient _okHttpClient;
	/**
	 * Set only once a response arrives, so an exception leaves the previous value, which is false
	 * for a new instance.
	 */
	private boolean _responseSuccessful;
    private Context _context;

	protected UrlProvider _urlProvider;

	public ApiRequestBase(Context context) {
		_responseSuccessful = false;
		_urlProvider = new UrlProvider(context);
		_okHttpClient = new OkHttpClient();
        _context = context;
	}

	public TResponse execute() {
		RequestBody body = createRequestBody();
		Request.Builder builder = new Request
				.Builder()
				.url(getApiRequestUrl())
				.addHeader("Accept-Encoding", "identity");

		Request request = createRequest(builder, body);

		try {
			Response response = _okHttpClient.newCall(request).execute();

			_responseSuccessful = response.isSuccessful();

			// Translation runs for failed statuses too, so subclasses receive error responses and
			// must check responseSuccessful() themselves when the difference matters.
			TResponse translatedResponse = translateResponse(response);

			// failed API
			if (!responseSuccessful()) {
				Log.e(getClass().toString(), "Failed API Request: " + response.toString());
			}

			return translatedResponse;

		} catch (IOException ex) {
			Log.e(getClass().toString(), "API Request Network Error: " + ex.getMessage());

			return getNetworkErrorResponse();
        } catch (IllegalStateException ex) {
            StatsIncrementTask.ExecuteApiRequestTask(this.getContext(), "exception.illegalStateException");
            Log.e(getClass().toString(), "API Multiple Request Error: "+ ex.getMessage());
            return getMultipleRequestErrorResponse();
        } catch (Exception ex) {
            StatsIncrementTask.ExecuteApiRequestTask(this.getContext(), "exception.unknownException");
            Log.e(getClass().toString(), "API Request Unknown Error: "+ ex.getMessage());
            return getUnknownErrorResponse();
        }

	}

	public boolean responseSuccessful() {
		return _responseSuccessful;
	}

	// Override to provide custom network error responses.
	protected TResponse getNetworkErrorResponse() {
		return null;
	}

    // Override to provide custom responses when the request fails with an illegal state.
    protected TResponse getMultipleRequestErrorResponse(){
        return null;
    }

    protected TResponse getUnknownErrorResponse(){
        return null;
    }

    /**
     * Defaults to an empty form-encoded body so the default POST always carries a body.
     */
    protected RequestBody createRequestBody() {
		return new FormEncodingBuilder().build();
	}

	protected Request createRequest(Request.Builder builder, RequestBody body) {
		return builder.post(body).build();
	}

	protected abstract TResponse translateResponse(Response response);

	protected String getApiRequestUrl() {
		return _urlProvider.getApiBaseUrl();
	}

    protected Context getContext(){ return  _context; }
}
