/*
 * Gson body model mapping the eight trial signup values onto server keys; for example, the
 * password goes out as pw and the company as companyName.
 */
package com.lorrovio.bbapiproxy.AccountManagement.TrialAccountSetup;

import com.google.gson.annotations.SerializedName;

public class TrialSetupBody
    {
    @SerializedName("companyName")
    public String companyName;

    @SerializedName("firstname")
    public String firstname;

    @SerializedName("lastname")
    public String lastname;

    @SerializedName("email")
    public String email;

    @SerializedName("pw")
    public String pw;

    @SerializedName("phone")
    public String phone;

    @SerializedName("industry")
    public String industry;

    @SerializedName("title")
    public String title;

    /**
     * Arguments map by position in the same order as TrialCredentials, so two swapped String
     * arguments still compile and send the wrong fields.
     */
    public TrialSetupBody (String company, String first, String last, String emailAddr, String password, String phoneNum, String industry, String title)
        {
        this.companyName = company;
        this.firstname = first;
        this.lastname = last;
        this.email = emailAddr;
        this.pw = password;
        this.phone = phoneNum;
        this.industry = industry;
        this.title = title;
        }
    }
