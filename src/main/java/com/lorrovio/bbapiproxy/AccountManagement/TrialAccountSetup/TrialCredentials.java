/*
 * Immutable holder for the eight values of a trial signup, set once by the constructor and read
 * back through getters when the trial setup requester builds its form fields. No value is checked,
 * so null or empty strings pass straight into the request.
 */
package com.lorrovio.bbapiproxy.AccountManagement.TrialAccountSetup;

public class TrialCredentials
    {
    // Private Fields
    private final String _company;
    private final String _firstName;
    private final String _lastName;
    private final String _email;
    private final String _password;
    private final String _phone;
    private final String _industry;
    private final String _title;

    // Constructor
    public TrialCredentials(String company, String firstName, String lastName, String email, String password, String phone, String industry, String title)
        {
        _company = company;
        _firstName = firstName;
        _lastName = lastName;
        _email = email;
        // The password is kept as a plain String for the object's lifetime and is sent unchanged
        // in the password form field.
        _password = password;
        _phone = phone;
        _industry = industry;
        _title = title;
        }

    public String getCompany()
        {
        return _company;
        }

    public String getFirstName()
        {
        return _firstName;
        }

    public String getLastName()
        {
        return _lastName;
        }

    public String getEmail()
        {
        return _email;
        }

    public String getPassword()
        {
        return _password;
        }

    public String getPhone()
        {
        return _phone;
        }

    public String getIndustry()
        {
        return _industry;
        }

    public String getTitle()
        {
        return _title;
        }
    }
