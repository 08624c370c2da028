/*
 * Requests a password reset for an email address and hands each result to the callback given at
 * construction. The request goes either as a GET carrying the address in the query string or as a
 * POST with a JSON body. The constructor checks its dependencies and builds one Retrofit instance
 * with a Gson converter, which both Execute methods reuse to create the service. Calls run
 * asynchronously, so results reach onServiceResponse after the Execute method has returned. A
 * transport failure is turned into a locally built response with status fail.
 */
package com.lorrovio.bbapiproxy.AccountManagement.ResetPassword;

import android.content.Context;

import com.lorrovio.bbapiproxy.Exceptions.ResetPasswordException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ResetPasswordRequestor
    {
    // Private Property
    private ResetPaswordResponseCallback callbacks;
    private Retrofit retrofit;

    // Constructor
    public ResetPasswordRequestor(ResetPaswordResponseCallback callingClass, Context context, String baseUrl) throws ResetPasswordException
        {
        // Missing dependencies are rejected up front before Retrofit is built, each with its own
        // message and no cause.
        if (callingClass == null) throw new ResetPasswordException("PasswordResetRequestor calling class dependancy is null", null);
        if (context == null) throw new ResetPasswordException("PasswordResetRequestor context dependancy is null", null);

        this.callbacks = callingClass;
        if (baseUrl == null) throw new ResetPasswordException("baseUrl is null", null);

        // Retrofit.Builder.baseUrl throws IllegalArgumentException for a malformed URL; it is
        // wrapped here so callers deal with one checked exception type.
        try
            {
            // Initialize Retrofit
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            builder.addConverterFactory(GsonConverterFactory.create());
            this.retrofit = builder.build();
            }
        catch (Exception ex)
            {
            throw new ResetPasswordException("Retrofit.Builder failed", ex);
            }
        }

    // Public Methods
    public void ExecuteGet(String emailAddress) throws ResetPasswordException
        {
        // Only errors raised while creating or enqueuing the call land in this catch; the request
        // itself completes later and reports through the callback.
        try
            {
            // Setup the Retrofit instance to make the call.
            ResetPasswordService service = retrofit.create(ResetPasswordService.class);

            // Create the data to be sent with the call.
            Call<ResetPasswordResponse> responseCall = service.getRequestNewPassword("RequestPasswordReset", emailAddress);

            // Make the asynchronous call.
            responseCall.enqueue(new Callback<ResetPasswordResponse>()
                {
                @Override
                public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response)
                    {
                    // A 2xx reply forwards the Gson-parsed body unchanged.
                    if (response.isSuccessful())
                        {
                        onServiceResponse(response.body());
                        }
                    }

                @Override
                public void onFailure(Call<ResetPasswordResponse> call, Throwable t)
                    {
                    // The failure is shaped like a server reply, with status fail, the exception
                    // message as info and the method name, so callers can read both paths the same
                    // way.
                    ResetPasswordResponse response = new ResetPasswordResponse();
                    response.status = "fail";
                    response.info = t.getMessage();
                    response.methodName = "RequestPasswordReset";

                    onServiceResponse(response);
                    }
                });
            }
            catch (Exception e)
            {
            throw new ResetPasswordException(e.getMessage(), e);
            }
        }

    /**
     * Not wrapped in try, so setup errors propagate unchecked; failures of the call itself come back
     * through the callback as a "fail" result.
     */
    public void ExecutePost(String emailAddress)
        {
        ResetPasswordBody body = new ResetPasswordBody(emailAddress);

        // Setup the Retrofit instance to make the call.
        ResetPasswordService service = retrofit.create(ResetPasswordService.class);

        // Create the data to be sent with the call.
        Call<ResetPasswordResponse> responseCall = service.postRequestNewPassword("RequestPasswordReset", body);

        // Make the asynchronous call.
        responseCall.enqueue(new Callback<ResetPasswordResponse>()
            {
            @Override
            public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response)
                {
                if (response.isSuccessful())
                    {
                    onServiceResponse(response.body());
                    }
                }

            @Override
            public void onFailure(Call<ResetPasswordResponse> call, Throwable t)
                {
                ResetPasswordResponse response = new ResetPasswordResponse();
                response.status = "fail";
                response.info = t.getMessage();
                response.methodName = "RequestPasswordReset";

                onServiceResponse(response);
                }
            });
        }

    // Private Methods
    private void onServiceResponse(ResetPasswordResponse fullResponse)
        {
        // callbacks is never null here because the constructor rejects a null callingClass.
        callbacks.ResetPasswordRequestReturned(fullResponse);
        }

    // Interfaces
    public interface ResetPasswordService
        {
        /**
         * The path starts with a slash, so Retrofit resolves it from the host root and drops any
         * path in the base URL; method and emailAddress both go in the query string.
         */
        @GET("/app/api/api.php")
        @Headers("Content-type: application/json")
        Call<ResetPasswordResponse> getRequestNewPassword(@Query("method") String method, @Query("emailAddress") String emailAddress);


        @POST("/app/api/api.php")
        Call<ResetPasswordResponse> postRequestNewPassword(@Query("method") String method, @Body ResetPasswordBody emailAddressBody);
        }
    }
