package com.lorrovio.bbapiproxy.Video.RequestToUploadVideo;

/**
 * Base class should inherit this at minimum, then they can use this object to get the multiple calls as requestor
 * has done most of the work
 */
public interface RequestToUploadCallback
{
    //RequestToUploadReturned contains response body
    void RequestToUploadReturned(VideoInfo requestToUploadVideoResponse);
}
