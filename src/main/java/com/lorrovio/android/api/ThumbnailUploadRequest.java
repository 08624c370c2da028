/*
 * Uploads a thumbnail image for one video as a raw POST body to the thumbnail upload URL, naming
 * the file after the video id.
 */
package com.lorrovio.android.api;

import android.content.Context;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

public class ThumbnailUploadRequest extends ApiRequestBase<Response> {
	private String mVideoId;
	private byte[] mImageData;

	private static final MediaType MEDIA_TYPE_JPG = MediaType.parse("application/octet-stream");

	public ThumbnailUploadRequest(Context context, String videoId, byte[] imageData) {
		super(context);
		mVideoId = videoId;
		mImageData = imageData;
	}

	@Override
	protected String getApiRequestUrl() {
		// For video id v1 the URL ends in ?name=v1.jpg, with the id appended as given.
		return _urlProvider.getVideoThumbnailUploadUrl() + "?name=" + mVideoId + ".jpg";
	}

	@Override
	protected RequestBody createRequestBody() {
		return RequestBody.create(MEDIA_TYPE_JPG, mImageData);
	}

	@Override
	protected Request createRequest(Request.Builder builder, RequestBody body) {
		return builder
				.post(body)
				.build();
	}

	@Override
	protected Response translateResponse(Response response) {
		// Always null, so callers judge the upload only through responseSuccessful().
		return null;
	}
}
