/*
 * Receives the login outcome, which can also be null.
 */
package com.lorrovio.bbapiproxy.AccountManagement.AccountLogin;

public interface AccountLoginResponseCallback {
    public void AccountLoginRequestReturned(AccountLoginResponse response);
}
