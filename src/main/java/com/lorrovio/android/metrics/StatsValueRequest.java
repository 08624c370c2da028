package com.lorrovio.android.metrics;

import android.content.Context;

import com.lorrovio.android.api.ApiRequestBase;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

/**
 * The API request to set a value for a specific statistic feature
 * <p>
 * <b>should only be used to submit continuous numbers: time, money, etc.</b>
 * </p>
 */
public class StatsValueRequest extends ApiRequestBase<Response> {

	private StatValueFeature _statFeature;
	
	/**
	 * Constructor for the <code>StatsValueRequest</code>
	 * @param context the current context
	 * @param feature the feature that has a value
	 */
	public StatsValueRequest(Context context, StatValueFeature feature) {
		super(context);
		_statFeature = feature;
	}

	@Override
	protected RequestBody createRequestBody() {
		// The value is sent as decimal text; this request is meant only for continuous quantities,
		// not counts.
		return new FormEncodingBuilder().add("method", "StatsValue")
				.add("feature", _statFeature.getName())
				.add("key", _statFeature.getKey())
				.add("value", String.valueOf(_statFeature.getValue()))
				.build();
	}

	@Override
	protected Response translateResponse(Response response) {
		// The response is dropped; callers always get null and cannot tell if the value was
		// stored.
		return null;
	}
}
