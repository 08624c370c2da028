/*
 * Gson target for the info object of an upload-request reply: the upload and video ids, plus one
 * VideoPartInfo for each entry in parts.
 */
package com.lorrovio.bbapiproxy.Video.RequestToUploadVideo;

import com.google.gson.annotations.SerializedName;

public class VideoInfo
{
    @SerializedName("upload_id")
    public String upload_id;
    @SerializedName("video_id")
    public String video_id;
    @SerializedName("parts")
    public VideoPartInfo[] parts;

    public VideoInfo()
    {

    }
}
