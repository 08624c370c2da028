/*
 * JSON body for the reset POST, carrying the single email address under the key emailAddress.
 */
package com.lorrovio.bbapiproxy.AccountManagement.ResetPassword;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordBody
    {
    @SerializedName("emailAddress")
    public String emailAddress;

    public ResetPasswordBody(String emailAddr)
        {
        this.emailAddress = emailAddr;
        }
    }
