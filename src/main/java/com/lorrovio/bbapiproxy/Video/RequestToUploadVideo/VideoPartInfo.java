/*
 * Gson-mapped entry of the parts array in an upload-request reply. Each entry carries the part's
 * length, content type, signature, date, part number and upload URL as the server sends them. The
 * numeric fields stay 0 when they are absent.
 */
package com.lorrovio.bbapiproxy.Video.RequestToUploadVideo;

import com.google.gson.annotations.SerializedName;

public class VideoPartInfo
{
    @SerializedName("contentLength")
    public long contentLength;
    @SerializedName("contentType")
    public String contentType;
    @SerializedName("authorizationSignature")
    public String authorizationSignature;
    @SerializedName("date")
    public String date;
    @SerializedName("partNumber")
    public long partNumber;
    @SerializedName("uploadUrl")
    public String uploadUrl;

    public VideoPartInfo()
    {

    }

}
