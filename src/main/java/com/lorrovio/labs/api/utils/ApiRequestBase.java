/*
 * Sends one blocking HTTP POST with OkHttp and turns the reply into a typed result that a subclass
 * supplies. execute gets the URL from getApiRequestUrl and the body from createRequestBody, and
 * createRequest finishes the request. It then sends the request through the New Relic OkHttp
 * wrapper, records whether the status was successful and hands the raw response to
 * translateResponse. Each kind of failure is logged and maps to its own overridable fallback
 * result, which is null by default.
 */
package com.lorrovio.labs.api.utils;

import android.content.Context;

import com.fullstory.instrumentation.InstrumentInjector;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.FormBody;

public abstract class ApiRequestBase <TResponse> {
    /**
     * Set only after a response arrives, so after a network error this keeps the value from this
     * instance's previous execute.
     */
    private boolean _responseSuccessful = false;
    private Context _context = null;
    private okhttp3.OkHttpClient _okHttpClient = new okhttp3.OkHttpClient();

    public ApiRequestBase(Context context) {
        _context = context;
    }

    public boolean responseSuccessful() {
        return this._responseSuccessful;
    }

    /**
     * Blocks the calling thread until the reply is read. An exception thrown by translateResponse
     * reaches the last handler, after _responseSuccessful has already been set.
     */
    public TResponse execute() {

        // there is usually a request body of some sort, but when not we will use an empty form as the body (to make the request a "POST")
        okhttp3.RequestBody reqBody = createRequestBody();

        okhttp3.Call call = null;

        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder()
                .url(getApiRequestUrl(this._context))
                .addHeader("Accept-Encoding", "identity");

        okhttp3.Request request = createRequest(requestBuilder, reqBody);

        try {
            call = OkHttp3Instrumentation.newCall(this._okHttpClient, request);
            okhttp3.Response response = call.execute();
            this._responseSuccessful = response.isSuccessful();
            TResponse responseObj = translateResponse(response);

            // The translated object is returned even for a status outside 200 to 299, so callers
            // use responseSuccessful to tell the two cases apart.
            if(!responseSuccessful()) {
                InstrumentInjector.log_e(this.getClass().toString(), "Failed API Request: " + response.toString());
            }

            return responseObj;
        }
        catch(IOException ex) {
            InstrumentInjector.log_e(this.getClass().toString(), "API Request Network Error: " + ex.getMessage());
            return getNetworkErrorResponse();
        }
        catch (IllegalStateException ex) {
            InstrumentInjector.log_e(this.getClass().toString(), "API Multiple Request Error: " + ex.getMessage());
            return getMultipleRequestErrorResponse();
        }
        catch (Exception ex) {
            InstrumentInjector.log_e(this.getClass().toString(), "API Request Unknown Error: " + ex.getMessage());
            return getUnknownErrorResponse();
        }
    }

    protected okhttp3.RequestBody createRequestBody() {
        return new FormBody.Builder().build();
    }

    protected okhttp3.Request createRequest(okhttp3.Request.Builder builder, okhttp3.RequestBody requestBody) {
        // there is usually a request body of some sort, but when not we will use an empty form as the body (to make the request a "POST")


        return OkHttp3Instrumentation.build(builder
                .post(requestBody));
    }

    protected abstract TResponse translateResponse(okhttp3.Response response);

    protected TResponse getMultipleRequestErrorResponse() {
        return null;
    }

    protected TResponse getUnknownErrorResponse() {
        return null;
    }

    protected TResponse getNetworkErrorResponse() {
        return null;
    }

    /**
     * Subclasses must return a full http or https URL. Request.Builder.url throws
     * IllegalArgumentException for a string it cannot parse, and that call runs before the try
     * block, so the exception goes straight to the caller of execute.
     */
    protected String getApiRequestUrl(Context context) {
        return "";
    }

    protected Context getContext() {
        return this._context;
    }
}
