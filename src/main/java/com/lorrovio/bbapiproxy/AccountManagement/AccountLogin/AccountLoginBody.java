/*
 * Six JSON string fields, all set by the constructor in the same order as they are declared, from
 * grantType first to password last. Each SerializedName key equals its field name, so renaming a
 * Java field keeps its JSON key. With Gson's default settings a null argument leaves its key out
 * of the JSON altogether.
 */
package com.lorrovio.bbapiproxy.AccountManagement.AccountLogin;

import com.google.gson.annotations.SerializedName;

/**
 * JSON body of the auth/access_token request.
 */
public class AccountLoginBody
    {
    @SerializedName("grant_type")
    public String grant_type;

    @SerializedName("client_id")
    public String client_id;

    @SerializedName("client_secret")
    public String client_secret;

    @SerializedName("scope")
    public String scope;

    @SerializedName("username")
    public String username;

    @SerializedName("password")
    public String password;

    public AccountLoginBody(String grantType, String clientId, String clientSecret, String scope, String username, String password)
        {
        this.grant_type = grantType;
        this.client_id = clientId;
        this.client_secret = clientSecret;
        this.scope = scope;
        this.username = username;
        this.password = password;
        }
    }
