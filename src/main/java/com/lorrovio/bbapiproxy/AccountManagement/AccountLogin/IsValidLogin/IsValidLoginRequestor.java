package com.lorrovio.bbapiproxy.AccountManagement.AccountLogin.IsValidLogin;

import android.content.Context;

import com.lorrovio.bbapiproxy.AccountManagement.AccountLogin.LoginCredentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Wraps the IsValidLogin API call; results go to the callback, not a return value.
 */
public class IsValidLoginRequestor
    {
    // Private Properties
    private IsValidLoginResponseCallback callback;
    private Retrofit retrofit;
    private Context appContext;

    // Constructor
    public IsValidLoginRequestor(IsValidLoginResponseCallback callingClass, Context context, String baseUrl)
        {
        // Any failure here is rethrown to the caller rather than leaving retrofit null.
        try
            {
            this.callback = callingClass;
            this.appContext = context;

            // Initialize Retrofit.
            Retrofit.Builder builder = new Retrofit.Builder();
            // Retrofit requires a non-null base URL; a relative path ending without a slash
            // resolves differently against the leading-slash endpoint below.
            builder.baseUrl(baseUrl);
            builder.addConverterFactory(GsonConverterFactory.create());
            this.retrofit = builder.build();
            }
            catch (Exception ex)
            {
            throw new IllegalArgumentException(ex);
            }
        }

    /**
     * Sends email and password as form fields; the outcome arrives later on the callback, and only
     * for HTTP responses.
     */
    public void executePost(LoginCredentials credential)
        {
        // A null credential or uninitialized retrofit ends here with no callback at all.
        try
            {
            // Setup the Retrofit instance to make the call.
            IsValidLoginService service = retrofit.create(IsValidLoginService.class);

            // Create the data to be sent with the call.
            Call<IsValidLoginResponse> responseCall = service.postIsValidLogin("IsValidLogin", credential.getEmailAddress(), credential.getPassword());

            // Make the asynchronous call.
            responseCall.enqueue(new Callback<IsValidLoginResponse>()
                {
                @Override
                public void onResponse(Call<IsValidLoginResponse> call, Response<IsValidLoginResponse> response)
                    {
                    // If the status of the call was positive, then get the body (inner strings from json)
                    // Plus, add the api_key to the root container object.
                    if (response.isSuccessful())
                        {
                        IsValidLoginResponse fullResponse = response.body();
                        // Copies api_key out of the info object to the top level; a missing key or
                        // missing info throws here inside the callback.
                        fullResponse.apiKey = fullResponse.info.get("api_key").getAsString();

                        // Send out the response to the caller through our callback.
                        onServiceResponse(fullResponse);
                        }
                        // The call was not successful, so set the error field and send the IsValidLoginResponse to the caller.
                        else
                        {
                        IsValidLoginResponse failureRespone = new IsValidLoginResponse();
                        // Reads the status from the network response; a response served without a
                        // network leg would make networkResponse() null.
                        failureRespone.errorCode = response.raw().networkResponse().code();
                        failureRespone.errorMessage = response.raw().networkResponse().message();
                        onServiceResponse(failureRespone);
                        }
                    }

                // Transport failures are reported to the caller with the error message set.
                @Override
                public void onFailure(Call<IsValidLoginResponse> call, Throwable t)
                    {
                    IsValidLoginResponse failureResponse = new IsValidLoginResponse();
                    failureResponse.errorMessage = t.getMessage();
                    onServiceResponse(failureResponse);
                    }
                });
            }
            catch (Exception ex)
            {
            }
        }

    // Private Methods
    private void onServiceResponse(IsValidLoginResponse fullResponse)
        {
        // Callback is whatever the constructor received; a null callingClass fails here.
        callback.IsValidLoginRequestReturned(fullResponse);
        }

    // Retrofit service definition
    public interface IsValidLoginService
        {
        /**
         * The method name travels in the query string while credentials go in the form body.
         */
        @FormUrlEncoded
        @POST("/app/api/api.php")
         Call<IsValidLoginResponse> postIsValidLogin(@Query("method") String method, @Field("email") String email, @Field("pw") String password);
        }
    }
