/*
 * Gson maps the token endpoint's snake_case JSON fields; errorCode and errorMessage are filled by
 * the requestor on failure.
 */
package com.lorrovio.bbapiproxy.AccountManagement.AccountLogin;

import com.google.gson.annotations.SerializedName;

public class AccountLoginResponse {

    @SerializedName("access_token")
    public String access_token;

    @SerializedName("expires_in")
    public String expires_in;

    @SerializedName("token_type")
    public String token_type;

    @SerializedName("refresh_token")
    public String refresh_token;

    /**
     * Zero when no HTTP status was recorded.
     */
    public long errorCode;

    public String errorMessage;
}
