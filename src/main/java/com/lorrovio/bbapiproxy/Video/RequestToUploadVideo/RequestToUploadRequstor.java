/*
 * Asks the API to start a video upload with a form-encoded POST, and hands the parsed VideoInfo,
 * or null, to a RequestToUploadCallback. The constructor builds one Retrofit client whose Gson
 * uses RequestToUploadDeserializer, so the reply's info object is what becomes the VideoInfo.
 * ExcecutPost then enqueues the request asynchronously, and both outcomes go through
 * onServiceResponse to the callback given at construction.
 */
package com.lorrovio.bbapiproxy.Video.RequestToUploadVideo;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class RequestToUploadRequstor
{
    private Retrofit retrofit;
    /**
     * Sent as the method query parameter on every post.
     */
    private String methodName = "RequestToUploadVideo";
    RequestToUploadCallback callbacks;
    Context appContext;

    public RequestToUploadRequstor(RequestToUploadCallback callingClass, Context context, String baseUrl)
    {
        callbacks = callingClass;
        appContext = context;

        //Create a custom Gson object to pass to the retrofit builder
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The reply's fields sit under info, so without this adapter the top-level reply would map
        // onto VideoInfo with its fields left unset.
        gsonBuilder.registerTypeAdapter(VideoInfo.class, new RequestToUploadDeserializer() );
        Gson gsonObject = gsonBuilder.create();


        Retrofit.Builder builder1 = new Retrofit.Builder();
        builder1.baseUrl(baseUrl);
        GsonConverterFactory factory = GsonConverterFactory.create(gsonObject);
        builder1.addConverterFactory(factory);
        retrofit = builder1.build();
    }


    public void ExcecutPost(String videoId, long lengthInBytes, String auth)
    {
        try
        {
            //Create the service instance
            RequestToUploadService service = retrofit.create(RequestToUploadService.class);
            // The length is sent as a decimal form field: 1048576 bytes becomes "1048576".
            String length = Long.toString(lengthInBytes);
            // method goes in the URL query, videoId and the length go in the form body, and auth
            // goes in the authorization header.
            Call<VideoInfo> responseCall = service.postRequestToUpload(methodName,videoId, length, auth);

            responseCall.enqueue(new Callback<VideoInfo>()
            {
                @Override
                public void onResponse(Call<VideoInfo> call, Response<VideoInfo> response)
                {
                    // response.body() is null for non-2xx replies, so HTTP errors also reach the
                    // callback as null.
                    onServiceResponse(response.body()); //fires event to derived class that instantiated this object
                }

                // On failure null is passed to the callback, as for an empty response.
                @Override
                public void onFailure(Call<VideoInfo> call, Throwable t)
                {
                    onServiceResponse(null);
                }
            });
        }
        catch(Exception ex)
        {
        }
    }

    private void onServiceResponse(VideoInfo requestToUploadVideoResponse)
    {
        callbacks.RequestToUploadReturned(requestToUploadVideoResponse); //call the deriver classes override interface
    }

    public interface RequestToUploadService
    {
        /**
         * Field parameters are only allowed on a FormUrlEncoded method.
         */
        @FormUrlEncoded
        @POST("/app/api/api.php")
        Call<VideoInfo> postRequestToUpload(@Query("method") String method, @Field("videoId") String videoId, @Field("videoLengthInBytes") String videoLengthInBytes, @Header("authorization") String authorization);
    }
}
