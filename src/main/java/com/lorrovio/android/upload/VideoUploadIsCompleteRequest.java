/*
 * Builds the form-encoded API call that reports a finished multipart video upload, sending the
 * video and upload ids, the user's API key, and the session's part numbers with their ETags as
 * JSON. The part list is read from the database when the body is created, so every ETag must
 * already be saved with setETag before the request runs. The raw HTTP response is passed back
 * untranslated.
 */
package com.lorrovio.android.upload;

import android.content.Context;
import android.util.Log;

import com.lorrovio.android.api.ApiRequestBase;
import com.lorrovio.android.classes.UserSettings;
import com.lorrovio.android.upload.data.FilePartContract;
import com.google.gson.Gson;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

public class VideoUploadIsCompleteRequest extends ApiRequestBase<Response> {

    private Context _context;
    private String _sessionId;
    private String _videoId;
    private String _uploadId;
    private Boolean _thumbnailUploaded;

    public VideoUploadIsCompleteRequest(Context context, String sessionId, String videoId, String uploadId, Boolean thumbnailUploaded) {
        super(context);

        _context = context;
        _sessionId = sessionId;
        _videoId = videoId;
        _uploadId = uploadId;
        _thumbnailUploaded = thumbnailUploaded;
    }

    @Override
    protected RequestBody createRequestBody() {
        FilePartDescription[] partDescriptions = FilePartContract.FilePartTable.getFilePartDescriptions(_context, _sessionId);
        Log.i(VideoUploadIsCompleteRequest.class.toString(), "Part Descriptions JSON: " + new Gson().toJson(partDescriptions));

        // The etags field carries the same array that was just logged, ordered by part number.
        // String.valueOf on the Boolean flag yields "true", "false", or "null" when no value was
        // given.
        return new FormEncodingBuilder()
                .add("method", "VideoUploadIsComplete")
                .add("video_id", _videoId)
                .add("upload_id", _uploadId)
                .add("api_key", new UserSettings(_context).getApiKey())
                .add("etags", new Gson().toJson(partDescriptions))
                .add("skipThumbnail", String.valueOf(_thumbnailUploaded))
                .build();
    }

    @Override
    protected Response translateResponse(Response response) {
        return response;
    }

}
