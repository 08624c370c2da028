/*
 * Submits a trial signup built from a TrialCredentials as a form-encoded POST and returns the
 * parsed reply through the callback given at construction. The constructor builds a Retrofit
 * instance with a Gson converter. ExecutePost creates the service from it, enqueues the call and
 * later routes the outcome through onServiceResponse. The callback receives null when the call
 * fails in transport, when setup throws, or when the reply is not 2xx, because Retrofit leaves
 * body() null for error replies.
 */
package com.lorrovio.bbapiproxy.AccountManagement.TrialAccountSetup;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class TrialSetupRequestor
    {
    private TrialSetupResponseCallback callbacks;
    private Context appContext;

    private Retrofit retrofit;

    public TrialSetupRequestor(TrialSetupResponseCallback callingClass, Context context, String baseUrl)
        {
        try
            {
            this.callbacks = callingClass;
            this.appContext = context;

            // Initialize Retrofit.
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            builder.addConverterFactory(GsonConverterFactory.create());
            this.retrofit = builder.build();
            }
            catch (Exception ex)
            {
            }
        }

    public void ExecutePost(TrialCredentials credential)
        {
        // Setup errors are reported as a null result synchronously, before ExecutePost returns,
        // rather than thrown.
        try
            {
            // Setup the Retrofit instance to make the call.
            TrialSetupService service = retrofit.create(TrialSetupService.class);

            // Create the data to be sent with the call.
            Call<TrialSetupResponse> responseCall = service.postTrialLogin("CreateEmailOnlyTrial", credential.getCompany(), credential.getFirstName(),
                    credential.getLastName(), credential.getEmail(), credential.getPassword(), credential.getPhone(), credential.getIndustry(), credential.getTitle());

            // Make the asynchronous call.
            responseCall.enqueue(new Callback<TrialSetupResponse>()
                {
                @Override
                public void onResponse(Call<TrialSetupResponse> call, Response<TrialSetupResponse> response)
                    {
                    // Unlike the login requester, the status is not checked; any 2xx reply passes
                    // its parsed body.
                    onServiceResponse(response.body());
                    }

                @Override
                public void onFailure(Call<TrialSetupResponse> call, Throwable t)
                    {
                    // The Throwable is not passed on, so callers cannot tell a transport failure
                    // from other null results.
                    onServiceResponse(null);
                    }
                });
            }
            catch (Exception ex)
            {
            onServiceResponse(null);
            }
        }

    // Private Methods
    private void onServiceResponse(TrialSetupResponse fullResponse)
        {
        callbacks.TrialSetupResponseReturned(fullResponse);
        }

    // Retrofit service definition
    public interface TrialSetupService
        {
        /**
         * The eight values go out as form fields with the password under the name password, and
         * method=CreateEmailOnlyTrial goes in the query string.
         */
        @FormUrlEncoded
        @POST("/app/api/api.php")
        Call<TrialSetupResponse> postTrialLogin(@Query("method") String method, @Field("companyName") String company, @Field("firstname") String firstName,
                                                @Field("lastname") String lastName, @Field("email") String email, @Field("password") String password, @Field("phone") String phone,
                                                @Field("industry") String industry, @Field("title") String title);
        }
    }
