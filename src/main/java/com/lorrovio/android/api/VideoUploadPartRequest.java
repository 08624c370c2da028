/*
 * Uploads one chunk of a file with a PUT to the absolute URL carried by its FilePart. The part's
 * content type, authorization signature and date are sent as headers, and the result reports the
 * ETag and status code.
 */
package com.lorrovio.android.api;

import android.content.Context;

import com.lorrovio.android.upload.FilePart;
import com.lorrovio.android.upload.FilePartUploadResponse;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

public class VideoUploadPartRequest extends ApiRequestBase<FilePartUploadResponse> {
	private FilePart _filePart;
	private byte[] _fileData;

	public VideoUploadPartRequest(Context context, FilePart filePart, byte[] fileData) {
		super(context);
		_filePart = filePart;
		_fileData = fileData;
	}

	@Override
	protected String getApiRequestUrl() {
		return _filePart.uploadUrl;
	}

	@Override
	protected RequestBody createRequestBody() {
		return RequestBody.create(MediaType.parse(_filePart.contentType), _fileData);
	}

	@Override
	protected Request createRequest(Request.Builder builder, RequestBody body) {
		return builder
				.addHeader("Content-Type", _filePart.contentType)
				.addHeader("Authorization", _filePart.authorizationSignature)
				.addHeader("Date", _filePart.date)
				.put(body)
				.build();
	}

	@Override
	protected FilePartUploadResponse translateResponse(Response response) {
		// The ETag may be null if the server omits that header. The body is closed in finally so
		// the connection is released, and any close error is swallowed so it cannot replace the
		// result.
		try {
			return new FilePartUploadResponse(response.header("ETag"), response.code());
		} finally {
			try {
				response.body().close();
			} catch (Exception ignored) {
			}
		}
	}
}
