/*
 * Posts a password-grant token request through Retrofit and reports the outcome to one callback
 * object. The constructor builds the Retrofit client with a Gson converter, turning builder
 * failures into LoginException. ExecutePost sends the call asynchronously, and every path ends in
 * onServiceResponse with a parsed response, a response carrying only error fields, or null.
 */
package com.lorrovio.bbapiproxy.AccountManagement.AccountLogin;

import android.content.Context;
import android.util.Log;

import com.lorrovio.bbapiproxy.Exceptions.LoginException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * An asynchronous login request that sends the user's credentials and
 * returns the response to the calling class.
 */

public class AccountLoginRequestor {

    private AccountLoginResponseCallback callbacks;
    private Retrofit retrofit;
    private Context context;
    private String baseUrl;
    private String clientId;
    private String clientSec;

    /**
     * Retrofit's baseUrl rejects a malformed URL, and one not ending in "/", by throwing, which
     * surfaces here as LoginException.
     */
    public AccountLoginRequestor(AccountLoginResponseCallback callingClass, Context context, String apiBaseUrl, String clientId, String clientSecret) throws LoginException
    {
        callbacks = callingClass;
        this.context = context;
        baseUrl = apiBaseUrl;
        this.clientId = clientId;
        clientSec = clientSecret;
        try {

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(apiBaseUrl);
            builder.addConverterFactory(GsonConverterFactory.create());
            retrofit = builder.build();
        }
        catch(Exception ex)
        {
            throw new LoginException("Retrofit.Builder failed", ex);
        }
    }

    public void ExecutePost(LoginCredentials userAccount)
    {
        try {
            // Grant type "password" and scope "all:manage" are fixed, and the client credentials
            // come from the constructor.
            AccountLoginBody body = new AccountLoginBody("password", clientId, clientSec, "all:manage", userAccount.getEmailAddress(), userAccount.getPassword());
            AccountLoginService service = retrofit.create(AccountLoginService.class);
            Call<AccountLoginResponse> httpCall = service.postRequestLoginToken(body);
            Log.d("BBApiProxi_Login:", "Attempting Retrofit login");
            httpCall.enqueue(new Callback<AccountLoginResponse>() {
                @Override
                public void onResponse(Call<AccountLoginResponse> call, Response<AccountLoginResponse> response) {
                    // isSuccessful covers HTTP codes 200 to 299; the body is parsed into
                    // AccountLoginResponse.
                    if (response.isSuccessful()) {
                        onServiceResponse(response.body());
                    } else {
                        AccountLoginResponse failureRespone = new AccountLoginResponse();
                        // The status code and message come from the raw HTTP response, and the
                        // token fields stay null.
                        failureRespone.errorCode = response.raw().networkResponse().code();
                        failureRespone.errorMessage = response.raw().networkResponse().message();
                        onServiceResponse(failureRespone);
                    }
                }

                @Override
                public void onFailure(Call<AccountLoginResponse> call, Throwable t) {
                // No HTTP status exists here, so errorCode stays 0.
                AccountLoginResponse failureRespone = new AccountLoginResponse();
                failureRespone.errorMessage = "Network call failed";
                onServiceResponse(failureRespone);

                }
            });
        }
        catch(Exception e)
        {
            // Setup failures before enqueue report null to the callback rather than a response
            // object.
            onServiceResponse(null);
        }
    }
    private void onServiceResponse(AccountLoginResponse fullResponse)
    {
        callbacks.AccountLoginRequestReturned(fullResponse);
    }

    public interface AccountLoginService {
        @Headers("Content-type: application/json")
        @POST("auth/access_token")
        Call<AccountLoginResponse> postRequestLoginToken(@Body AccountLoginBody requestBody);
    }



}
