/*
 * Holds a login reply: status and info come from JSON, while errorCode, errorMessage and apiKey
 * are set after parsing.
 */
package com.lorrovio.bbapiproxy.AccountManagement.AccountLogin.IsValidLogin;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class IsValidLoginResponse
    {
    @SerializedName("status")
    public String status;
    @SerializedName("info")
    public JsonObject info;

    public long errorCode;
    public String errorMessage;
    public String apiKey;
    }
