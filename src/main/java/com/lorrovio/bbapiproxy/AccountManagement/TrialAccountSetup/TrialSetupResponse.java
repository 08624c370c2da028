/*
 * Gson model of the trial signup reply: a status string and the raw info JSON object.
 */
package com.lorrovio.bbapiproxy.AccountManagement.TrialAccountSetup;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class TrialSetupResponse
    {
    @SerializedName("status")
    public String status;
    @SerializedName("info")
    public JsonObject info;
    }
