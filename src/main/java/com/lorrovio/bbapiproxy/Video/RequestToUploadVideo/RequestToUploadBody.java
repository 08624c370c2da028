/*
 * Empty class with no fields or methods.
 */
package com.lorrovio.bbapiproxy.Video.RequestToUploadVideo;

public class RequestToUploadBody
{
}
