/*
 * Gson model of a reset reply; the requester also builds one locally with status fail on transport
 * failure.
 */
package com.lorrovio.bbapiproxy.AccountManagement.ResetPassword;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordResponse
    {
    @SerializedName("status")
    public String status;

    @SerializedName("methodName")
    public String methodName;

    @SerializedName("info")
    public String info;
    }
