/*
 * Sends stats requests as HTTP GETs to a fixed API path through Retrofit with a Gson converter,
 * and reports each result to a StatsResponseCallback. An instance builds its Retrofit client once
 * in the constructor, and ExecuteGet reuses that client. Both ExecuteGet overloads enqueue the
 * call asynchronously and pass a StatsResponse, or null on failure, to onServiceResponse.
 * onServiceResponse forwards it to the callback given at construction. The static
 * ExecuteStatsIncrementWithoutResult builds its own client on each call and ignores whatever comes
 * back.
 */
package com.lorrovio.bbapiproxy.Metrics.Stats;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class StatsRequestor
{
    /**
     * Built in the constructor and reused by every ExecuteGet call, each of which creates a new
     * service proxy from it.
     */
    private Retrofit retrofit;
    private StatsResponseCallback callbacks;

    public StatsRequestor(StatsResponseCallback callingClass, String baseUrl)
    {
        callbacks = callingClass;

        try
        {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);


            //create the converter(deserializer
            builder.addConverterFactory(GsonConverterFactory.create());

            //build
            retrofit = builder.build();
        }
        catch(Exception e)
        {
        }
    }

    //Call this from an object that dose not need to wait for the request to complete or fail
    static public void ExecuteStatsIncrementWithoutResult(String baseUrl, String feature, String key)
    {
        // Builds a new Retrofit client on each call because there is no instance to hold one, and
        // no result is passed back.
        try
        {
            //See instance version fist, this is the same ;)
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            builder.addConverterFactory(GsonConverterFactory.create());
            Retrofit retrofit = builder.build();

            //Create the service instance
            StatsService service = retrofit.create(StatsService.class);
            // The method is fixed to StatsIncrement, so the request carries method=StatsIncrement
            // plus the given feature and key as query parameters.
            Call<StatsResponse> responseCall = service.getStatsIncrement("StatsIncrement", feature, key);

            // Both handlers are empty, so success, HTTP errors and network failures all look the
            // same to the caller.
            responseCall.enqueue(new Callback<StatsResponse>()
            {
                @Override
                public void onResponse(Call<StatsResponse> call, Response<StatsResponse> response)
                {
                    //do nothing
                }
                @Override
                public void onFailure(Call<StatsResponse> call, Throwable t)
                {
                    //Do nothing
                }
            });

        }
            catch(Exception e)
        {
        }
    }

    public void ExecuteGet(String method, String feature, String key)
    {
        try
        {
            //Create the service instance
            StatsService service = retrofit.create(StatsService.class);
            // Sends method, feature and key as query parameters. enqueue returns at once, and the
            // outcome arrives later in one of the handlers below.
            Call<StatsResponse> responseCall = service.getStatsIncrement(method, feature, key);

            responseCall.enqueue(new Callback<StatsResponse>()
            {
                @Override
                public void onResponse(Call<StatsResponse> call, Response<StatsResponse> response)
                {
                    // The result is built from the HTTP status line of the network response, not
                    // from the parsed body, and onResponse also runs for non-2xx replies. A reply
                    // of 404 Not Found becomes StatsResponse(404, "Not Found").
                    int errorCode = response.raw().networkResponse().code();
                    String message = response.raw().networkResponse().message();

                    //put into my own object
                    StatsResponse statsResponse = new StatsResponse(errorCode, message);

                    //send to calling object
                    onServiceResponse(statsResponse);
                }

                @Override
                public void onFailure(Call<StatsResponse> call, Throwable t)
                {
                    // Network errors and body conversion failures land here and are reported as
                    // null, as StatsResponseCallback describes.
                    onServiceResponse(null);
                }
            });

        }
        catch(Exception e)
        {
            // A failure thrown while creating or enqueuing the call is also reported as null.
            onServiceResponse(null);
        }

    }

    public void ExecuteGet(String method, String feature, String key, String value)
    {
        try
        {
            //Create the service instance
            StatsService service = retrofit.create(StatsService.class);
            // Works like the three-argument overload with an extra value query parameter. Retrofit
            // leaves out any query parameter whose value is null.
            Call<StatsResponse> responseCall = service.getStatsValue(method, feature, key, value);

            responseCall.enqueue(new Callback<StatsResponse>()
            {
                @Override
                public void onResponse(Call<StatsResponse> call, Response<StatsResponse> response)
                {
                    int errorCode = response.raw().networkResponse().code();
                    String message = response.raw().networkResponse().message();

                    //put into my own object
                    StatsResponse statsResponse = new StatsResponse(errorCode, message);

                    //send to calling object
                    onServiceResponse(statsResponse);
                }

                @Override
                public void onFailure(Call<StatsResponse> call, Throwable t)
                {
                    onServiceResponse(null);
                }
            });

        }
        catch(Exception e)
        {
        }

    }


    /**
     * The single point where ExecuteGet results reach the caller; it expects callbacks to be
     * non-null.
     */
    private void onServiceResponse(StatsResponse fullResponse)
    {
        callbacks.StatsRequestReturned(fullResponse); //call the deriver classes override interface
    }





    /**
     * Both methods target the same endpoint and differ only in whether a value query parameter is
     * sent.
     */
    public interface StatsService
    {
        @GET("/app/api/api.php")
        Call<StatsResponse> getStatsIncrement(@Query("method")String method, @Query("feature")String feature, @Query("key")String key);

        @GET("/app/api/api.php")
        Call<StatsResponse> getStatsValue(@Query("method")String method, @Query("feature")String feature, @Query("key")String key, @Query("value")String value);

    }





}
