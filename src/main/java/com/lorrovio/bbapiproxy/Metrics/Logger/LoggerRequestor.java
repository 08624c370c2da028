/*
 * Sends log entries as query parameters of a GET to the api.php endpoint. The static
 * ExecuteGetWithoutResult builds a one-off client and ignores the outcome. An instance instead
 * reuses the client built in its constructor, and ExecuteGet reports the HTTP status code and
 * message, or null on failure, through LoggerResponseCallback. Exceptions thrown while building or
 * sending are swallowed.
 */
package com.lorrovio.bbapiproxy.Metrics.Logger;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class LoggerRequestor {

    private LoggerResponseCallback callbacks;
    private Context context;
    private Retrofit retrofit;

    /**
     * Exceptions from the builder, such as a malformed baseUrl, are caught and dropped, leaving
     * retrofit null.
     */
    public LoggerRequestor(LoggerResponseCallback callingClass,
                           Context context,
                           String baseUrl) {
        this.callbacks = callingClass;
        this.context = context;

        try {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            builder.addConverterFactory(GsonConverterFactory.create());

            this.retrofit = builder.build();
        } catch (Exception ignored) {
        }
    }

    /**
     * A new Retrofit client is built on every call and both callbacks are empty, so the request is
     * sent and its result discarded.
     */
    public static void ExecuteGetWithoutResult(String baseUrl, String logSeverity, String logFeature, String logMessage, String logDetails) {
        try {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            builder.addConverterFactory(GsonConverterFactory.create());

            Retrofit retrofit = builder.build();

            LoggerService service =
                    retrofit.create(LoggerService.class);

            Call<LoggerResponse> responseCall = service.getLogger(logSeverity, logFeature, logMessage, logDetails);

            responseCall.enqueue(new Callback<LoggerResponse>() {
                @Override
                public void onResponse(Call<LoggerResponse> call, Response<LoggerResponse> response) {
                }

                @Override
                public void onFailure(Call<LoggerResponse> call, Throwable t) {
                }
            });
        } catch (Exception ignored) {
        }
    }

    public void ExecuteGet(String logSeverity, String logFeature, String logMessage, String logDetails) {
        try {
            LoggerService service =
                    this.retrofit.create(LoggerService.class);

            Call<LoggerResponse> responseCall = service.getLogger(logSeverity, logFeature, logMessage, logDetails);

            responseCall.enqueue(new Callback<LoggerResponse>() {
                @Override
                public void onResponse(Call<LoggerResponse> call, Response<LoggerResponse> response) {
                    // The code and message come from the raw OkHttp network response, not from a
                    // parsed body, so a plain 200 with message "OK" yields LoggerResponse(200,
                    // "OK").
                    int errorCode = response.raw().networkResponse().code();
                    String message = response.raw().networkResponse().message();
                    LoggerResponse loggerResponse = new LoggerResponse(errorCode, message);
                    onServiceResponse(loggerResponse);
                }

                @Override
                public void onFailure(Call<LoggerResponse> call, Throwable t) {
                    // Transport failures reach the callback as a null response.
                    onServiceResponse(null);
                }
            });
        } catch (Exception ignored) {
        }
    }

    private void onServiceResponse(LoggerResponse fullResponse) {
        this.callbacks.LoggerRequestReturned(fullResponse);
    }

    public interface LoggerService {
        /**
         * Each argument becomes a query parameter of the same name; Retrofit URL-encodes the
         * values.
         */
        @GET("/app/api/api.php")
        Call<LoggerResponse> getLogger(@Query("logSeverity") String logSeverity,
                                       @Query("logFeature") String logFeature,
                                       @Query("logMessage") String logMessage,
                                       @Query("logDetails") String logDetails);
    }
}
