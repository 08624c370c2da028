/*
 * Receives each reset result, either the parsed server reply or a locally built failure.
 */
package com.lorrovio.bbapiproxy.AccountManagement.ResetPassword;

public interface ResetPaswordResponseCallback
    {
    void ResetPasswordRequestReturned(ResetPasswordResponse response);
    }
