/*
 * An immutable email-and-password pair read through getters; it matches the loginv1 class of the
 * same name but is a separate type, so one cannot be passed where the other is expected.
 */
package com.lorrovio.bbapiproxy.AccountManagement.AccountLogin;

/**
 * The email address and password a user logs in with.
 */
public class LoginCredentials
    {
    private final String _emailAddress;
    private final String _password;

    public LoginCredentials(String emailAddress, String password)
        {
        _emailAddress = emailAddress;
        _password = password;
        }

    public String getEmailAddress()
        {
        return _emailAddress;
        }

    public String getPassword()
        {
        return _password;
        }
    }
