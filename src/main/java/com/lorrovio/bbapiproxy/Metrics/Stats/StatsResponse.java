/*
 * Holds a stats result as a numeric code and a message; StatsRequestor fills it from the HTTP
 * status code and reason phrase.
 */
package com.lorrovio.bbapiproxy.Metrics.Stats;

import com.google.gson.annotations.SerializedName;

public class StatsResponse
{
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;

    public StatsResponse(int statsCode, String statsMessage)
    {
        code = statsCode;
        message = statsMessage;
    }
}
