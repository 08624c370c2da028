/*
 * Callback through which the login requester hands back each success or failure result.
 */
package com.lorrovio.bbapiproxy.AccountManagement.AccountLogin.IsValidLogin;

public interface IsValidLoginResponseCallback
    {
    void IsValidLoginRequestReturned (IsValidLoginResponse response);
    }
