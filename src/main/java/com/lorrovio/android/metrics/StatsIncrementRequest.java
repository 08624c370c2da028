/*
 * Posts a "StatsIncrement" form carrying a statistic feature's name and its dot-joined key, so the
 * server counts one more occurrence of that event.
 */
package com.lorrovio.android.metrics;

import android.content.Context;

import com.lorrovio.android.api.ApiRequestBase;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

/**
 * <p>
 * The API request to increment a usage metric for a specific statistic feature
 * </p>
 */
public class StatsIncrementRequest extends ApiRequestBase<Response> {
	private BaseStatFeature _statFeature;
	
	public StatsIncrementRequest(Context context, BaseStatFeature statFeature) {
		super(context);
		_statFeature = statFeature;
	}

	@Override
	protected RequestBody createRequestBody() {
		// For example, createVideoUploadStatFeature("Success") sends feature "Video.Upload" with
		// key "Android.Success".
		return new FormEncodingBuilder()
				.add("method", "StatsIncrement")
				.add("feature", _statFeature.getName())
				.add("key", _statFeature.getKey())
				.build();
	}

	@Override
	protected Response translateResponse(Response response) {
		// The raw Response is passed back unparsed, and StatsIncrementTask discards it.
		return response;
	}

}
