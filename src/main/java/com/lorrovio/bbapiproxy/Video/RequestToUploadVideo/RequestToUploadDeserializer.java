/*
 * Turns an upload-request reply into a VideoInfo by unwrapping the object stored under its info
 * key. RequestToUploadRequstor registers it with Gson for the VideoInfo type.
 */
package com.lorrovio.bbapiproxy.Video.RequestToUploadVideo;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class RequestToUploadDeserializer implements JsonDeserializer<VideoInfo>
{
    @Override
    public VideoInfo deserialize(JsonElement je, Type type, JsonDeserializationContext jdc) throws JsonParseException
    {
        try
        {
            // Expects a JSON object whose info member is itself an object. If info is missing,
            // this gives null, the next line throws, and the catch rethrows it as a
            // JsonParseException.
            JsonElement videoInfoJElement = je.getAsJsonObject().get("info");
            JsonObject videoInfoJObject = videoInfoJElement.getAsJsonObject();
            // Uses a plain Gson rather than jdc, because jdc would send VideoInfo back into this
            // deserializer and recurse. For example,
            // {"info":{"upload_id":"u1","video_id":"v1","parts":[]}} gives upload_id u1, video_id
            // v1 and an empty parts array.
            return new Gson().fromJson(videoInfoJObject, VideoInfo.class);
        }
        catch (Exception ex)
        {
            throw new JsonParseException("RequestToUploadDeserializer failed", ex);
        }
    }
}
