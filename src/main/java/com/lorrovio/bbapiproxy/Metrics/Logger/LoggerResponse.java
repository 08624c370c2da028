/*
 * Holds an HTTP status code and message; LoggerRequestor fills it from the network response
 * through the constructor rather than by Gson parsing.
 */
package com.lorrovio.bbapiproxy.Metrics.Logger;

import com.google.gson.annotations.SerializedName;

public class LoggerResponse {
    public LoggerResponse(int statsCode, String statsMessage) {
        this.code = statsCode;
        this.message = statsMessage;
    }

    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;
}
